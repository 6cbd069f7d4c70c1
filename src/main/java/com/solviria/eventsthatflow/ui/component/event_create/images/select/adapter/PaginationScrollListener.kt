/*
 * Watches a staggered grid as it scrolls and calls requestMoreItems once the visible items reach
 * the end of the list. The caller must keep isLoading and isLastPage up to date around each
 * request, because either flag being true blocks further requests.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.select.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PaginationScrollListener(
    private val layoutManager: StaggeredGridLayoutManager,
    private val requestMoreItems: () -> Unit,
    private val dataPageSize: Int,
    var isLoading: Boolean = false,
    var isLastPage: Boolean = false
) : RecyclerView.OnScrollListener() {

    private var firstVisibleItems: IntArray? = null
    private var pastVisibleItems: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount

        // Passing in the previous array lets the layout manager refill it. Only the first span's
        // position is used.
        firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems)

        firstVisibleItems?.let {
            if (it.isNotEmpty()) {
                pastVisibleItems = it[0]
            }
        }

        if (!isLoading && !isLastPage) {
            // Example: with 30 items, a page size of 30 and 8 children visible starting at 22, 8 +
            // 22 >= 30, so a page is requested. Below one full page, nothing is requested.
            if (visibleItemCount + pastVisibleItems >= totalItemCount
                && pastVisibleItems >= 0
                && totalItemCount >= dataPageSize) {
                requestMoreItems()
            }
        }
    }
}
