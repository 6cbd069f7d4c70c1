/*
 * Draws a copy of the current section's header over the top of the RecyclerView in onDrawOver. For
 * the first visible row it searches back to the nearest header position, creates and binds a fresh
 * view holder for it through the adapter, lays it out to the list's width, and caches it with its
 * position in currentHeader. The cache is dropped whenever the adapter reports a full change or
 * the list lays out, so a rebound header reflects new data. The touch listener reads the same
 * cache to swallow presses inside the drawn header.
 */
package com.solviria.eventsthatflow.ui.widget

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of the list drawn over it (a sticky header); the
 * next section's header pushes it up as it arrives. [isHeader] tells which adapter positions are
 * header rows; with [shouldFadeOutHeader] the pushed header fades instead of moving. Taps on the
 * drawn header are kept from the rows under it.
 */
class HeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Adapter position and view holder of the header drawn last; null until the first draw and
     * after every reset, which forces a rebind.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Only onChanged is observed here; the layout listener below also clears the cache.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })
        // Every layout of the list clears the cache, so the next draw binds the header again.
        parent.doOnEachLayout { currentHeader = null }
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // A press at or above the cached header's bottom is intercepted, so the rows beneath
            // get no tap; with no cached header the limit is 0. Example: a cached header 48 px
            // tall catches presses with y from 0 to 48.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
                e.action == MotionEvent.ACTION_DOWN && e.y <= (currentHeader?.second?.itemView?.bottom ?: 0)
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when the list has no children.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child with no adapter position, such as one being removed, means no header is drawn
        // this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // With no header at or before the top row, or no adapter, there is nothing to draw.
        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return
        // contactPoint is the y where the drawn header's bottom sits, since it is drawn shifted
        // down by paddingTop; a 48 px header with paddingTop 16 gives 64.
        val contactPoint = headerView.bottom + parent.paddingTop
        // If no child spans that line, the header is drawn in place.
        val childInContact = getChildInContact(parent, contactPoint) ?: run {
            drawHeader(c, headerView, parent.paddingTop)
            return
        }
        // Only a header reaching the line pushes the current one; an ordinary row lets it stay.
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, headerView, childInContact, parent.paddingTop)
        } else {
            drawHeader(c, headerView, parent.paddingTop)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        // Walks back from the top row: with the top row at 7 and headers at 0 and 5 it picks 5.
        // With no header at or before the top row the result is null.
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val current = currentHeader
        // The cached view is reused only for the same header position; otherwise a new holder is
        // created and bound.
        if (current != null && current.first == headerPosition) return current.second.itemView

        // The holder is created only for drawing and is not added to the list, so it must be
        // measured and laid out by hand.
        val headerHolder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition))
        // The unchecked cast lets onBindViewHolder take the generic holder; the adapter must
        // accept the holder type it created.
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(headerHolder, headerPosition)
        fixLayoutSize(parent, headerHolder.itemView)
        currentHeader = headerPosition to headerHolder
        return headerHolder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int) {
        // Drawn at the list's top padding, so the header sits inside the padded area.
        c.save()
        c.translate(0f, paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * As the next header arrives, the current one either slides up or fades, depending on
     * shouldFadeOutHeader.
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        c.save()
        if (shouldFadeOutHeader) {
            // alpha is how far the next header's top still lies below the padding, as a share of
            // its height, clamped to 0..1; top 40, padding 16 and height 48 give 0.5, about 127 of
            // 255.
            val alpha = ((nextHeader.top - paddingTop).toFloat() / nextHeader.height).coerceIn(0f, 1f)
            // saveLayerAlpha adds a second save, matched by the extra restore at the end.
            c.saveLayerAlpha(0f, 0f, c.width.toFloat(), c.height.toFloat(), (alpha * 255).toInt())
            c.translate(0f, paddingTop.toFloat())
        } else {
            // Sliding puts the header's bottom on the next header's top; a next top of 30 and a
            // header height of 48 give -18, so 18 px are pushed off the top.
            c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        }
        currentHeader.draw(c)
        c.restore()
        // This second restore matches the saveLayerAlpha, since restores must balance saves.
        if (shouldFadeOutHeader) c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child counts when its top is at or above the line and its bottom strictly below
            // it; children are checked in layout order and the first match wins.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    /**
     * Measures and lays out the header as wide as the list, since it is drawn, not attached.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // The height is left unspecified, so the header takes its wrapped height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // Without layout params the header defaults to match-parent width and wrap-content height,
        // less the list's padding.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
            parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
            parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(childWidthSpec, childHeightSpec)
        // Laid out at 0,0, so the header's bottom equals its measured height, which the touch
        // check and contactPoint use.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Adapts the nine-argument layout-change listener to an action that takes only the view.
     */
    private inline fun View.doOnEachLayout(crossinline action: (view: View) -> Unit) =
        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> action(view) }
}
