package com.solviria.eventsthatflow.components.recycleView.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PagingScrollListener<T : RecyclerView.Adapter<out RecyclerView.ViewHolder>>(
    private val adapter: T,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * Fires on every scroll event, so refresh() can run repeatedly while the end stays in view;
     * implementations must tolerate repeated calls.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Triggers only when the last item is visible, the adapter holds at least one item and
        // isLastPage() is false.
        if (!isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            adapter.itemCount > 0) {

            refresh()
        }
    }

    abstract fun isLastPage(): Boolean;

    abstract fun refresh()
}
