/*
 * Grades a password by length alone, returning VALID or an error constant string.
 */
package com.evmeria.camfind.utils.validation

import kotlin.text.Regex

class PasswordValidator {
    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
        const val MIN_LETTER_COUNT_ERROR = "MIN_LETTER_COUNT_ERROR"
        const val MIN_SYMBOL_COUNT_ERROR = "MIN_SYMBOL_COUNT_ERROR"
        const val VALID = "VALID"

        /**
         * Only the length check decides: "abc12" (5 chars) gets MIN_SYMBOL_COUNT_ERROR, while
         * "abc123" gets VALID.
         */
        fun isValid(value: String): String {
            return if (passMinLength(value)) {
                    VALID
            } else {
                MIN_SYMBOL_COUNT_ERROR
            }
        }

        private fun passMinLength(value: String) = value.length >= MIN_PASSWORD_LENGTH

        /**
         * True only when the text holds at least one ASCII lowercase and one ASCII uppercase
         * letter.
         */
        private fun passMinLetters(value: String): Boolean {
            return value.contains(Regex("[a-z]")) &&
                    value.contains(Regex("[A-Z]"))

        }
    }
}
