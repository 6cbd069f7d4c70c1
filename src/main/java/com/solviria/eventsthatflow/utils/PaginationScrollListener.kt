/*
 * Asks for the next page when a RecyclerView with a linear layout is scrolled to its end.
 * Subclasses report loading and last-page state and implement loadMoreItems. Since each scroll
 * event checks again, isLoading must turn true as soon as a load starts.
 */
package com.solviria.eventsthatflow.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

abstract class PaginationScrollListener constructor(var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        Timber.tag("my_tag").d("totalItemCount %s", totalItemCount)

        if (!isLoading() && !isLastPage()) {
            // Example: with 10 items and 4 shown from position 6, 4 + 6 >= 10 starts a load. A
            // position of -1 means nothing is laid out.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                Timber.tag("my_tag").d("loadMoreItems got called")
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems()
}
