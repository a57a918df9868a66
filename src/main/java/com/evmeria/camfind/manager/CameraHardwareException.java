/*
 * Checked exception that wraps an underlying cause and passes it on unchanged.
 */
package com.evmeria.camfind.manager;

public class CameraHardwareException extends Exception {
    public CameraHardwareException(Throwable cause) {
        super(cause);
    }
}
