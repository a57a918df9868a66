/*
 * Pairs an Id with a Snippet as one plain data record.
 */
package com.evmeria.camfind.model

data class ItemYouTube(
        val id: Id,
        val snippet: Snippet
)
