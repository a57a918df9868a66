/*
 * Plain paging data: how many results each page holds and the total count.
 */
package com.evmeria.camfind.model

data class PageInfoVideoStatistic(
    val resultsPerPage: Int,
    val totalResults: Int
)
