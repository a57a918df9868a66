/*
 * Wraps one shared TextToSpeech engine created from the application context; its initialization
 * result is only logged. The setters return the helper so rate and language can be chained before
 * say.
 */
package com.evmeria.camfind.utils

import android.speech.tts.TextToSpeech
import android.util.Log
import com.evmeria.camfind.base.App
import java.util.Locale

class TTSHelper : TextToSpeech.OnInitListener{

    /**
     * The engine starts initializing asynchronously at construction, and onInit reports the
     * outcome.
     */
    var tts = TextToSpeech(App.applicationContext(), this)

    companion object {
        @Volatile private var instance: TTSHelper? = null
        fun getInstance(): TTSHelper {
            if (instance == null) {
                synchronized(this) {
                    instance = TTSHelper()
                }
            }
            return instance!!
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS)
            Log.d("TTSHelper", "TextToSpeech initialized.")
        else Log.d("TTSHelper", "Could not initialize TextToSpeech.")
    }

    fun setSpeechRate(value: Float): TTSHelper {
        tts.setSpeechRate(value)
        return this
    }

    fun setLanguage(value: String): TTSHelper {
        // value is used as a language code, e.g. "en" gives Locale("en").
        tts.language = Locale(value)
        return this
    }

    fun say(text: String): Boolean {
        // QUEUE_FLUSH drops any speech still queued or playing; speak's result is not checked.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        return true
    }

    fun stop() {
        tts.stop()
    }
}
