package com.evmeria.camfind.ui.postactivity

/**
 * Top-level, so code in this package can use it without an activity instance.
 */
const val REMOVE_POST = 100
