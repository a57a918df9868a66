/*
 * Reads API keys and tokens through native functions of the keys library. The companion's init
 * block loads that library once, before the first getter call, so every getter needs it to be
 * packaged with the app.
 */
package com.evmeria.camfind.utils

class ApiKeys {
    companion object {

        init {
            System.loadLibrary("keys")
        }

        external fun getUberClientId(): String
        external fun getUberServerToken(): String

        external fun getCloudSightApiKey(): String

        external fun getBingApiKey(): String

        external fun getIsbndbApiKey(): String

        external fun getSherlockApiKey(): String

        external fun getYouTubeApiKey(): String

        external fun getTranslateApiKey(): String
    }
}
