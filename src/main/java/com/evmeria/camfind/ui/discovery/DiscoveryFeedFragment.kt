package com.evmeria.camfind.ui.discovery

const val INTERESTS_SETTINGS = 567
