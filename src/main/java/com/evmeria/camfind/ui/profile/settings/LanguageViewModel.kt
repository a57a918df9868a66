/*
 * Turns a Language into two display strings held in LiveData: its name with a capital first
 * letter, and the language's name in itself.
 */
package com.evmeria.camfind.ui.profile.settings

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.model.Language

import java.util.Locale

class LanguageViewModel {

    val languageTitle: MutableLiveData<String> = MutableLiveData()
    val languageText: MutableLiveData<String> = MutableLiveData()

    fun bind(language: Language) {
        languageTitle.value =
            language.name.replaceFirstChar { it.uppercase() }
        // The code is read as a Locale and displayed in that same locale, so for example "de"
        // yields "Deutsch".
        val loc = Locale(language.language)
        languageText.value =
            loc.getDisplayLanguage(loc)
    }
}
