/*
 * Plain holder for book data in which every field is nullable, with the equality, copy and
 * toString that a data class provides.
 */
package com.evmeria.camfind.model

data class Book(
    val authors: List<String>?,
    val dimensions: String?,
    val format: String?,
    val image: String?,
    val isbn: String?,
    val isbn13: String?,
    val language: String?,
    val publisher: String?,
    val subjects: List<String>?,
    val synopsys: String?,
    val title: String?,
    val title_long: String?
)
