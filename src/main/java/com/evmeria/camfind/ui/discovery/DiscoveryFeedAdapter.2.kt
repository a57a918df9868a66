package com.evmeria.camfind.ui.discovery

const val LOADING: String = "LOADING"
const val BOOKMARK: String = "BOOKMARK"
const val SHARE: String = "SHARE"
const val COMMENTS: String = "COMMENTS"
const val PROFILE: String = "PROFILE"

const val SIMPLE_ITEM = 0
const val QUESTION_ITEM = 1
