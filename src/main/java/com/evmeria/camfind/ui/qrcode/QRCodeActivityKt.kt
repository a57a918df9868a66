/*
 * Intent extra key under which QRCodeActivity reads the text to encode.
 */
package com.evmeria.camfind.ui.qrcode

const val QR_CODE_TEXT_INTENT_KEY = "qr_code"
