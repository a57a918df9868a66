/*
 * Reports whether a string is an email address as a status string.
 */
package com.evmeria.camfind.utils.validation

import android.util.Patterns

class EmailValidator {

    companion object {
        const val VALID = "VALID"
        const val NOT_VALID = "NOT_VALID"

        fun isValid(value: String): String {
            // matches() requires the whole string to fit the pattern, so padding spaces fail.
            val isValid =  Patterns.EMAIL_ADDRESS
                .matcher(value)
                .matches()

            return if (isValid) VALID else NOT_VALID
        }
    }
}
