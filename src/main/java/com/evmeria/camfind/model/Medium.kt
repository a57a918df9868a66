/*
 * Plain value holder for one image variant, with its pixel height, width and URL.
 */
package com.evmeria.camfind.model

data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)
