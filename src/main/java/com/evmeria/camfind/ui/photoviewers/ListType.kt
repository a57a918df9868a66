/*
 * Enumerates the two kinds of photo list, GALLERY and SCOOPS.
 */
package com.evmeria.camfind.ui.photoviewers

enum class ListType {
    GALLERY,
    SCOOPS
}
