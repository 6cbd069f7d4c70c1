/*
 * Feed filter choices, each tying an API name and a numeric value to a string resource used as its
 * label.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import androidx.annotation.StringRes
import com.solviria.eventsthatflow.R

enum class FeedsRefineModel(val textApi: String, val value: Int, @StringRes val textRes: Int) {
    MY_POSTS("MyPosts", 1, R.string.feed_refine_my_posts),
    MY_CONNECTIONS("MyConnections", 2, R.string.feed_refine_my_connections)
}
