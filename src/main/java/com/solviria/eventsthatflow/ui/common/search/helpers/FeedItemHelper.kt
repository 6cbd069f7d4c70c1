/*
 * Turns a feed item's type string into a localized label read from string resources through the
 * caller's Context.
 */
package com.solviria.eventsthatflow.ui.common.search.helpers

import android.content.Context
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.feed.FeedItem

/**
 * Matching is exact and case-sensitive; "unknown" and any unlisted type give null.
 */
fun FeedItem.getContentTypeString(context: Context): String? = when (type) {
    "Image" -> context.getString(R.string.base_search_feed_item_type_image)
    "Video" -> context.getString(R.string.base_search_feed_item_type_video)
    "Gif" -> context.getString(R.string.base_search_feed_item_type_gif)
    "Audio" -> context.getString(R.string.base_search_feed_item_type_audio)
    "Location" -> context.getString(R.string.base_search_feed_item_type_location)
    "unknown" -> null
    else -> null
}
