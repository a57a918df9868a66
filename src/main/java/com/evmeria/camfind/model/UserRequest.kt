/*
 * Bundles a user profile with untyped bookmarks and a list of collections.
 */
package com.evmeria.camfind.model

data class UserRequest(
    val profile: User,
    val bookmarks: Any,
    val collections: List<Any>
)
