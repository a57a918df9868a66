/*
 * Helpers for HTTPS setup and for a blocking error dialog. getTLSEnabled adjusts an
 * AsyncHttpClient on older devices and returns that same client, and showPlayStoreError shows a
 * dialog that ends the calling activity.
 */
package com.evmeria.camfind.util.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;

import java.security.KeyStore;

public class TLSUtil
{
    public static final String NO_PLAYSTORE_INSTALLED = "Google Playstore should be installed in order for the app to establish a secure connection with server.";
    public static final String PLAYSTORE_ERROR = "Google Playstore should be working in order for the app to establish a secure connection with server.";

    public static AsyncHttpClient getTLSEnabled(AsyncHttpClient client)
    {
        // Below API 23 the client gets a NoSSLv3SocketFactoryApache built from an empty keystore
        // of the default type; on API 23 and up it is returned untouched.
        if (Build.VERSION.SDK_INT < 23)
        {
            try
            {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                client.setSSLSocketFactory(new NoSSLv3SocketFactoryApache(keyStore));
            } catch (Exception e)
            {
                // A failure is only logged, so the client comes back with its previous socket
                // factory.
                Log.e("TLSUtil", "TLS error = " + e.getMessage());
            }
        }
        return client;
    }

    public static void showPlayStoreError(final Activity activity, String title, String message)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back cannot dismiss the dialog, so OK is the only way out and it finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                activity.finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
