/*
 * Holds the paging counters for a result page, and any of them may be null.
 */
package com.solviria.eventsthatflow.domain

data class GiphyPaging(
    val offset: Int?,
    val totalCount: Int?,
    val count: Int?
)
