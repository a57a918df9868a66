/*
 * Taps the main screen's voice button and builds the VoiceActivity that it starts. The Robolectric
 * speech recognizer is then fed two candidates. The first candidate must become the search text
 * for SearchListsActivity, and it must be the only history entry.
 */
package com.evmeria.camfind.activity

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import com.evmeria.camfind.R
import com.evmeria.camfind.activity.search.SearchListsActivity
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.provider.history.HistoryProviderHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The older version's voice search: opened from its main screen's menu, a spoken query is
 * searched and kept in the history.
 */
@RunWith(RobolectricTestRunner::class)
class OldVoiceSearchTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    @Test
    fun spokenQueryIsSearchedAndKeptInTheHistory() {
        val main = screens.mainScreen().get()
        main.findViewById<View>(R.id.rl_voice).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VoiceActivity::class.java.name, started.component!!.className)
        val voice = Robolectric.buildActivity(VoiceActivity::class.java, started).setup().get()

        val heard = Bundle()
        // Two candidates are given so the test shows that only the first one, "red apple", is
        // searched and kept.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("red apple", "read apple"))
        // This calls onResults on the listener of the recognizer that VoiceActivity created during
        // setup.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        screens.idle()

        val search = shadowOf(voice).nextStartedActivity
        assertEquals(SearchListsActivity::class.java.name, search.component!!.className)
        assertEquals("red apple", search.getStringExtra(Constants.BUNDLE_SEARCHTEXT))
        // Exactly one history entry shows the second candidate was not stored.
        assertEquals(listOf("red apple"), HistoryProviderHelper.getAllHistory(context).map { it.description })
    }
}
