/*
 * Callback that receives a zoom index, a progress value and whether the user made the change.
 */
package com.evmeria.camfind.ui;

public interface ZoomControllerListener
{
    public void onZoomChanged(int index, float progress, boolean fromUser);
}
