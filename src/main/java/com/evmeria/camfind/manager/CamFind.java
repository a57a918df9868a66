/*
 * Static entry point that first initializes CamFindApplication with the caller's context and then
 * starts SplashActivity from that same context.
 */
package com.evmeria.camfind.manager;

import android.content.Context;
import android.content.Intent;

import com.evmeria.camfind.ui.SplashActivity;

public class CamFind {

    /**
     * Start Camfind SDK
     *
     * @param context context
     */
    public static void startCamFind(Context context) {
        CamFindApplication.init(context);
        context.startActivity(new Intent(context, SplashActivity.class));
    }
}
