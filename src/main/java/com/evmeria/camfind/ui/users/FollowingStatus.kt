/*
 * Follow states, each carrying a status string equal to its name.
 */
package com.evmeria.camfind.ui.users

enum class FollowingStatus(val status: String) {
    NOT_AVALIBLE("NOT_AVALIBLE"),
    NOT_FOLLOWED("NOT_FOLLOWED"),
    FOLLOWED("FOLLOWED"),
    PENDING("PENDING")
}
