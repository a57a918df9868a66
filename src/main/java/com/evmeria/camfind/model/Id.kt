/*
 * Holds one video id string, compared by value as a data class.
 */
package com.evmeria.camfind.model

data class Id(val videoId: String)
