/*
 * Tags that tell ListCallback.onItemClick which part of a comment row was tapped.
 */
@file:JvmName("CommentPostListAdapterKt")

package com.evmeria.camfind.ui.postactivity

const val USERNAME = "USERNAME"
const val ANSWER = "ANSWER"
