/*
 * Whether a user's posts show: none exist, profile private, or visible.
 */
package com.evmeria.camfind.ui.users

enum class PostsVisibility {
    NO_POSTS, PRIVATE_PROFILE, VISIBLE
}
