/*
 * Intent extra keys and values; MainActivity reads FRAGMENT_INTENT_KEY and compares it with
 * DISCOVERY_FRAGMENT.
 */
@file:JvmName("MainActivityKt")

package com.evmeria.camfind.ui.main

const val FRAGMENT_INTENT_KEY = "FRAGMENT_INTENT_KEY"
const val DISCOVERY_FRAGMENT = "DISCOVERY_FRAGMENT"
const val IMAGE_INTENT_KEY = "picture"
const val IMAGE_URL_INTENT_KEY = "picture_url"
