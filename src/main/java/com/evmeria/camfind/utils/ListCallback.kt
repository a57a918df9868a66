package com.evmeria.camfind.utils

/**
 * Click callback of the list adapters. A row reports its item and position, and, where it has
 * several clickable parts, which one as an operation tag ("PROFILE", "SHARE", "COMMENTS" ...).
 * Each user overrides the form its adapter calls.
 */
interface ListCallback<T> {
    fun onItemClick(item: T, position: Int) {}

    fun onItemClick(item: T, position: Int, operation: String) {}
}
