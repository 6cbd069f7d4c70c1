/*
 * Page size; the feed scroll listener loads more only past one page.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

object FeedConfig {
    const val PAGE_SIZE = 50
}
