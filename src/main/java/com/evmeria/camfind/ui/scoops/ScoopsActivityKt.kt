/*
 * Declares the intent extra keys from which ScoopsActivity reads its image and mode.
 */
@file:JvmName("ScoopsActivityKt")

package com.evmeria.camfind.ui.scoops

const val IMAGE_SCOOPS_INTENT_KEY = "picture"
const val IMAGE_SCOOPS_FUN ="fun"
