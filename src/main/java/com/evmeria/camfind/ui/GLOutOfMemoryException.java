/*
 * Checked exception with no message or cause, so callers must declare or catch it.
 */
package com.evmeria.camfind.ui;

public class GLOutOfMemoryException extends Exception
{
    public GLOutOfMemoryException()
    {
    }
}
