/*
 * Receives zoom levels and tap coordinates from PreviewFrameLayout's touch handling.
 */
package com.evmeria.camfind.listeners;

public interface PinchZoomListener {
    void zoomValue(int currentZoom);

    void focusValue(int x, int y);
}
