/*
 * Maps push notification type strings to Android notification channel ids and display names, and
 * maps channel ids to channel group ids and group names. NotificationService chains them: the type
 * picks a channel id, and that channel id then picks a group. Every function compares with ==
 * against the constants declared here and returns "default" when nothing matches, including for
 * null input. The name lookups read string resources through App.applicationContext(), so they
 * need the application to be initialised.
 */
package com.evmeria.camfind.notification

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App

/**
 * Android identifies a channel by this id once it is created, so changing a value here creates a
 * separate channel rather than renaming the old one.
 */
val default_chanel_id = "default"
val comments_chanel_id = "comments_chanel"
val answers_chanel_id = "answers_chanel"
val bookmark_chanel_id = "bookmark_chanel"
val user_follow_chanel_id = "user_follow_chanel"
val reminder_chanel_id = "reminder_chanel"
val bans_chanel_id = "bans_chanel"

/**
 * Group ids returned by getChanelGroupId. default_chanel_id doubles as its "no group" result.
 */
val MY_PERSONAL_NOTIFCATION_GROUP = "my_personal_notifications"
val NEW_POSTS_GROUP = "new_posts"
val SYSTEM_GROUP = "system"

/**
 * Type values as they arrive in the "nt" data field of a push message. ActionReceiver also uses
 * user_subscribe as an intent extra key.
 */
val user_subscribe = "user_subscribe"
val user_followed = "user_followed"
val bookmark_created = "bookmark_created"
val new_questions_created = "new_questions_created"
val answer_approved = "answer_approved"
val addressed_in_comment = "addressed_in_comment"
val comment_created = "comment_created"
val follow_request_approved = "follow_request_approved"
val reminder = "reminder"
val user_banned = "user_banned"
val user_unbanned = "user_unbanned"
val post_banned = "post_banned"
val post_created = "post_created"
val report_created = "report_created"

/**
 * Several types share one channel; for example, comment_created and addressed_in_comment both map
 * to comments_chanel. Unknown or null types fall through to "default".
 */
fun getChanelIdByType(notification_type: String?) : String {
    if (notification_type == comment_created) return comments_chanel_id
    if (notification_type == addressed_in_comment) return comments_chanel_id
    if (notification_type == answer_approved) return answers_chanel_id
    if (notification_type == new_questions_created) return answers_chanel_id
    if (notification_type == bookmark_created) return bookmark_chanel_id
    if (notification_type == user_subscribe) return user_follow_chanel_id
    if (notification_type == user_followed) return user_follow_chanel_id
    if (notification_type == follow_request_approved) return user_follow_chanel_id
    if (notification_type == reminder) return reminder_chanel_id
    if (notification_type == user_banned) return bans_chanel_id
    if (notification_type == user_unbanned) return bans_chanel_id
    if (notification_type == post_banned) return bans_chanel_id
    // post_created and report_created have no channel constant of their own, so the type string
    // itself becomes the channel id. getChanelGroupId and getChanelGroupName then match on that
    // same string.
    if (notification_type == post_created) return post_created
    if (notification_type == report_created) return report_created

    return default_chanel_id
}

/**
 * Returns a localized label used as the channel name and the notification title. For an unknown or
 * null type it returns the literal "default", which NotificationService checks to leave the title
 * unset.
 */
fun getChanelNameByType(notification_type: String?) : String {
    if (notification_type == comment_created) return App.applicationContext().getString(R.string.text_comments)
    if (notification_type == addressed_in_comment) return App.applicationContext().getString(R.string.text_comments)
    if (notification_type == answer_approved) return App.applicationContext().getString(R.string.text_answers)
    if (notification_type == new_questions_created) return App.applicationContext().getString(R.string.text_answers)
    if (notification_type == bookmark_created) return App.applicationContext().getString(R.string.favorites)
    if (notification_type == reminder) return App.applicationContext().getString(R.string.reminders)
    if (notification_type == user_subscribe) return App.applicationContext().getString(R.string.text_follows)
    if (notification_type == user_followed) return App.applicationContext().getString(R.string.text_follows)
    if (notification_type == follow_request_approved) return App.applicationContext().getString(R.string.text_follows)
    if (notification_type == user_banned) return App.applicationContext().getString(R.string.text_bans)
    if (notification_type == user_unbanned) return App.applicationContext().getString(R.string.text_bans)
    if (notification_type == post_banned) return App.applicationContext().getString(R.string.text_bans)
    if (notification_type == report_created) return App.applicationContext().getString(R.string.text_reports_created)
    if (notification_type == post_created) return App.applicationContext().getString(R.string.text_new_posts)

    return default_chanel_id
}

/**
 * Takes a channel id from getChanelIdByType, not a notification type. For example, type reminder
 * gives reminder_chanel, which gives MY_PERSONAL_NOTIFCATION_GROUP. Type post_created gives
 * "post_created", which gives NEW_POSTS_GROUP. A result of "default" means no group, and the
 * caller then skips the assignment.
 */
fun getChanelGroupId(chanelId: String?) : String {
    if (chanelId == comments_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == answers_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == bookmark_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == user_follow_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == bans_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == reminder_chanel_id) return MY_PERSONAL_NOTIFCATION_GROUP
    if (chanelId == report_created) return SYSTEM_GROUP
    if (chanelId == post_created) return NEW_POSTS_GROUP

    return default_chanel_id
}

/**
 * Matches the same eight channel ids as getChanelGroupId, so each group id has a corresponding
 * name. Unknown ids yield "default".
 */
fun getChanelGroupName(chanelId: String?) : String {
    if (chanelId == comments_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == answers_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == bookmark_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == user_follow_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == bans_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == reminder_chanel_id) return App.applicationContext().getString(R.string.text_my_personal_notifications)
    if (chanelId == report_created) return App.applicationContext().getString(R.string.text_system)
    if (chanelId == post_created) return App.applicationContext().getString(R.string.text_new_posts)

    return default_chanel_id
}
