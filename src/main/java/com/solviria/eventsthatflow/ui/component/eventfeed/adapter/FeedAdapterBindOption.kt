package com.solviria.eventsthatflow.ui.component.eventfeed.adapter

/**
 * Options to show the specific UI depending on the binding context
 */
data class FeedAdapterBindOption(
    /**
     * Determine show like and comment count UI or not
     */
    var isShowLikeAndComments: Boolean = true,
    var isCompanyMode:Boolean = false
)
