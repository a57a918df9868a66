/*
 * Holds only a medium entry; no other thumbnail sizes are modeled.
 */
package com.evmeria.camfind.model

data class Thumbnails(
    val medium: Medium
)
