/*
 * Opens the main screen on its settings tab and taps the language row, then waits for the language
 * list served by the local servers. A tap on the German row must store its code and English name,
 * and the settings row must then show the native name. Back must remove the list while the main
 * screen stays open.
 */
package com.evmeria.camfind.activity

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evmeria.camfind.R
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.parser.LanguageParser
import com.evmeria.camfind.persistence.SharedPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings tab of the older version's main screen: its language list, fetched from the local
 * stand-in of the translation service, and the language chosen there.
 */
@RunWith(RobolectricTestRunner::class)
class OldSettingsTabTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    /**
     * Returns null while the list has no adapter, so await keeps polling; each item is read as a
     * LanguageParser.Languages.
     */
    private fun languages(list: ListView): List<String>? = list.adapter?.let { adapter ->
        (0 until adapter.count).map { (adapter.getItem(it) as LanguageParser.Languages).name }
    }

    /** The main screen on the settings tab, with the language list opened. */
    private fun languageScreen(): MainActivity {
        val main = screens.mainScreen().get()
        screens.selectTab(main, Constants.TAB_ID_SETTINGS)
        main.findViewById<View>(R.id.btn_row_language).performClick()
        // Runs the click's queued work on the main looper before the list is looked up.
        screens.idle()
        return main
    }

    @Test
    fun languageListComesFromTheServerAndTheChoiceIsStored() {
        val main = languageScreen()
        val list = main.findViewById<ListView>(R.id.languageListView)
        // takeIf on a non-empty list makes await wait until the server's answer has filled the
        // adapter.
        assertEquals(listOf("English", "Spanish", "French", "German", "Italian", "Portuguese", "Dutch", "Swedish",
            "Japanese", "Chinese"), screens.await { languages(list)?.takeIf { it.isNotEmpty() } })

        // Child 3 is the fourth laid-out row, German in the order asserted above; getChildAt gives
        // null until layout, hence the wait.
        val german = screens.await { list.getChildAt(3) }!!
        german.findViewById<View>(R.id.baseLayout).performClick()
        screens.idle()

        val stored = SharedPersistence(context)
        // The code and the English name are stored, while the settings row shows the language's
        // own name, Deutsch.
        assertEquals("de", stored.language)
        assertEquals("German", stored.languageName)
        assertEquals("Deutsch", main.findViewById<TextView>(R.id.text_language_value).text.toString())
    }

    @Test
    fun backClosesTheLanguageListAndShowsTheSettingsAgain() {
        val main = languageScreen()
        // The main screen handles back by closing the language list, so the activity does not
        // finish and the list's view is gone.
        main.onBackPressed()
        screens.idle()
        assertFalse(main.isFinishing)
        assertNull(main.findViewById(R.id.languageListView))
        assertTrue(main.findViewById<View>(R.id.btn_row_language).isShown)
    }
}
