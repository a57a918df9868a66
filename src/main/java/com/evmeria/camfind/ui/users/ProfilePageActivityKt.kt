/*
 * Intent extra keys shared by the profile, following and followers screens.
 */
@file:JvmName("ProfilePageActivityKt")

package com.evmeria.camfind.ui.users

const val USER_ID: String = "user_id"


const val COUNT: String = "count"
