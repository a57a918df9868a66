/*
 * Holds one unread notification count typed Long, whereas User uses Int.
 */
package com.evmeria.camfind.model

data class UnreadNotificationsResult(
    val unread_notifications_count: Long
)
