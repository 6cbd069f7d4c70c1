/*
 * Scroll listener that asks the subclass to load more feed items when the user nears the end of a
 * list holding at least one full page. It does not ask once the subclass reports the last page.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter

abstract class FeedPagingScrollListener(
    private val adapter: FeedsAdapter,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLastPage()) {
            // With 10 items visible from position 30 and 55 items in total, 40 >= 40 triggers
            // refresh.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 15
                && adapter.itemCount >= FeedConfig.PAGE_SIZE) {
                refresh()
            }
        }
    }

    abstract fun refresh()

    abstract fun isLastPage(): Boolean

}
