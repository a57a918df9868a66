package com.evmeria.camfind.ui.discovery

/**
 * Shared key name for a category id within this package.
 */
const val CATEGORY_ID = "category_id"
