/*
 * Pairs a feed category id, possibly null, with its post count.
 */
package com.solviria.eventsthatflow.firebase

data class FeedsByCategory(
    val category: Long?,
    val count: Int
)
