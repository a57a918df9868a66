package com.evmeria.camfind.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The OpenGL surface that a Texture draws on.
 */
public class GLRootView extends GLSurfaceView {

    public GLRootView(Context context) {
        super(context);
    }
}
