/*
 * Returns a new sorted copy, and items with equal dates keep their input order.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem

import kotlin.comparisons.compareValues

// Newest start date first
internal fun sortFeedItems(feedItems: List<FeedItem>): List<FeedItem> {
    // The swapped arguments reverse the order, so any null date lands last.
    return feedItems.sortedWith(Comparator { feedItem1, feedItem2 ->
        compareValues(feedItem2.startedDate, feedItem1.startedDate)
    })
}
