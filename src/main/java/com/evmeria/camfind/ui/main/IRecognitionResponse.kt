/*
 * Lets a recognition result supply a display name and, optionally, an image URL.
 */
package com.evmeria.camfind.ui.main

interface IRecognitionResponse {
    fun getRecognitionImageUrl(): String?

    fun getRecognitionName(): String
}
