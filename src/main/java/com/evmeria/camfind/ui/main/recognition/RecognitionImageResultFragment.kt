package com.evmeria.camfind.ui.main.recognition

/**
 * Top-level constant, so senders and readers share one key without referring to a fragment.
 */
const val IMAGE_URL_INTENT_KEY = "image_url"
