/*
 * Wraps a book lookup result; book is null when none came back.
 */
package com.evmeria.camfind.model

data class ISBNSearch(
    val book: Book?
)
