/*
 * Intent extra keys and the two reminder type values that CreateReminderActivity writes in its
 * launchers and reads back in onCreate.
 */
package com.evmeria.camfind.ui.reminders

const val REMINDER_IMAGE_URI_INTENT_KEY = "image_uri"
const val POST_ID_INTENT_KEY = "post_id"
const val SCOOP_ID_INTENT_KEY = "scoop_id"
const val REMINDER_TYPE_INTENT_KEY = "type"

const val REMINDER_BY_POST = "post"
const val REMINDER_BY_CAMERA = "camera"
