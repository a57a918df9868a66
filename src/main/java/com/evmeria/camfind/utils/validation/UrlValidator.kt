/*
 * Reports whether text contains a web URL, as a status string.
 */
package com.evmeria.camfind.utils.validation

import android.util.Patterns

class UrlValidator {
    companion object {
        const val VALID = "VALID"
        const val NOT_VALID = "NOT_VALID"

        fun isValid(value: String): String {
            // Input is lowercased, and find() accepts a match anywhere within it.
            val isValid= Patterns.WEB_URL
                .matcher(value.lowercase())
                .find()
            return if (isValid) VALID else NOT_VALID
        }
    }
}
