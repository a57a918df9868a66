/*
 * Intent extra key constant for QR content text.
 */
package com.evmeria.camfind.ui.qrcode

const val QR_CONTENT_TEXT_INTENT_KEY = "qr_content"
