/*
 * Callback carrying the code and display name of a newly chosen language.
 */
package com.evmeria.camfind.listeners;

public interface LanguageListener {

    void languageChanged(String languageCode, String languageName);
}
