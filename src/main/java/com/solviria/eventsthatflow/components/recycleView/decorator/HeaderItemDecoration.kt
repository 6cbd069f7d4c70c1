/*
 * Draws section headers above the first item of each section, and can optionally pin the current
 * header to the top. The adapter supplies a section id for every position. getItemOffsets reserves
 * a header-sized gap above each item that starts a section, and onDrawOver paints the headers into
 * those gaps after the items are drawn, so they appear on top. Header holders are created, bound
 * and measured once per section id, then reused from a cache for both sizing and drawing. In
 * sticky mode the topmost visible item also gets its section's header, clamped to the top edge and
 * pushed up by the next section's header.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.components.recycleView.IHeaderAdapter

class HeaderItemDecoration<VH : RecyclerView.ViewHolder, A : IHeaderAdapter<VH>>(
    private val adapter: A,
    private val sticky: Boolean = false
) :
    RecyclerView.ItemDecoration() {
    /**
     * Entries are only ever added, so a header is bound once and is not rebound if its section's
     * data changes while the id stays the same.
     */
    private val sectionCache: MutableMap<Long, RecyclerView.ViewHolder> = HashMap()


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Calling getHeader here creates, measures and lays out the header before its height is
        // read. Items inside a section get a zero top offset.
        val height =
            if (hasSection(position)) getHeader(parent, position).itemView.height else 0
        outRect.set(0, height, 0, 0)
    }

    /**
     * Section header views are cached per section id and reused.
     *
     * @param parent the recycler view
     * @param pos    possible header position
     * @return a viewHolder containing the view that needs to be drawn for the header
     */
    private fun getHeader(parent: RecyclerView, pos: Int): RecyclerView.ViewHolder {
        val key = adapter.getSectionId(pos)
        if (sectionCache.containsKey(key)) {
            return sectionCache[key]!!
        } else {
            val viewType = getSectionViewType(pos)
            val holder = adapter.onCreateSectionViewHolder(parent, viewType)
            val header = holder.itemView
            // The unchecked cast relies on onCreateSectionViewHolder returning the adapter's VH
            // type.
            adapter.onBindSectionViewHolder(holder as VH, pos)
            // Width is the parent's measured width, taken exactly and minus padding. Height is
            // unbounded, so the header takes its fixed or wrapped height. Laying out at the origin
            // makes itemView.height equal the measured height, which both the offsets and the
            // drawing use.
            var widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.measuredWidth,
                View.MeasureSpec.EXACTLY
            )
            var heightSpec = View.MeasureSpec.makeMeasureSpec(
                parent.measuredHeight,
                View.MeasureSpec.UNSPECIFIED
            )
            val childWidth = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                header.layoutParams.width
            )
            val childHeight = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                header.layoutParams.height
            )
            header.measure(childWidth, childHeight)
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
            sectionCache[key] = holder
            return holder
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (sticky) {
            drawSticky(parent, canvas)
        } else {
            drawHeader(parent, canvas)
        }
    }

    private fun drawSticky(parent: RecyclerView, canvas: Canvas) {
        // -1 only means no header has been drawn yet; each section id is drawn at most once per
        // pass, and only for the first visible child or children that start a section.
        var previousHeaderId: Long = -1
        val count = parent.childCount
        for (layoutPos in 0 until count) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            // A child gets a header if it starts a section, or if it is the topmost visible child
            // and its id is not -2. This is what keeps the current section's header pinned while
            // its first item is scrolled off screen.
            if (adapterPos == RecyclerView.NO_POSITION || !(hasSection(adapterPos) ||
                        layoutPos == 0 && adapter.getSectionId(adapterPos) != -2L)) {
                continue
            }
            val headerId = adapter.getSectionId(adapterPos)
            if (headerId != previousHeaderId) {
                val viewHolder = getHeader(parent, adapterPos)
                val header = viewHolder.itemView
                canvas.save()
                val left = child.left
                val top = getHeaderTop(parent, child, header, adapterPos, layoutPos)
                canvas.translate(left.toFloat(), top.toFloat())
                header.translationX = left.toFloat()
                header.translationY = top.toFloat()
                header.draw(canvas)
                canvas.restore()
                previousHeaderId = headerId
            }
        }
    }

    private fun getHeaderTop(
        parent: RecyclerView,
        child: View,
        header: View,
        adapterPos: Int,
        layoutPos: Int
    ): Int {
        val headerHeight = header.height
        // child.y includes translationY, so headers follow items during animations. By default the
        // header sits directly above the child, in the gap reserved by getItemOffsets.
        var top = child.y.toInt() - headerHeight
        if (layoutPos == 0) {
            //待处理的是第一个元素，将他向上
            val count = parent.childCount
            val currentId = adapter.getSectionId(adapterPos)
            var i = 1
            while (i < count) {
                val anotherChild = parent.getChildAt(i)
                val anotherPos = parent.getChildAdapterPosition(anotherChild)
                if (anotherPos == RecyclerView.NO_POSITION) {
                    i++
                    continue
                }
                val anotherId = adapter.getSectionId(anotherPos)
                // the next section's header pushes the current header up
                if (anotherId != currentId) {
                    val nextChildTop = anotherChild.y.toInt()
                    val nextViewHolder = getHeader(parent, anotherPos)
                    val nextHeaderView = nextViewHolder.itemView
                    val nextHeaderHeight = nextHeaderView.height
                    // Example: the next section's first item is at y 150 with a 60 px header, and
                    // the current header is 100 px tall. 150 − 160 = −10, so the current header is
                    // drawn at −10, and its bottom meets the next header's top at 90.
                    val anotherTop = nextChildTop - (nextHeaderHeight + headerHeight)
                    if (anotherTop < 0) {
                        return anotherTop
                    }
                    // Only the nearest visible item of another section is checked. If that item is
                    // low enough, the loop stops and the clamp below applies.
                    break
                }
                i++
            }
            // Header must be visible on screen
            top = Math.max(0, top)
        }
        return top
    }

    private fun drawHeader(parent: RecyclerView, canvas: Canvas) {
        val count = parent.childCount
        for (layoutPos in 0 until count) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            if (adapterPos == RecyclerView.NO_POSITION || !hasSection(adapterPos)) {
                continue
            }

            val viewHolder = getHeader(parent, adapterPos)
            val header = viewHolder.itemView
            canvas.save()
            val left = child.left
            // Non-sticky headers stay directly above their item and scroll away with it.
            val top = child.y.toInt() - header.height

            canvas.translate(left.toFloat(), top.toFloat())
            header.translationX = left.toFloat()
            header.translationY = top.toFloat()
            header.draw(canvas)
            canvas.restore()
        }
    }

    private fun hasSection(position: Int): Boolean {
        val curHeaderId = adapter.getSectionId(position)
        //HeaderId是adapter设置的当前position的值，-2表示不是header，正数则表示是在哪个header中
        return if (position > 0) {
            // Example: ids 5, 5, 7 mean position 2 starts a section and position 1 does not.
            curHeaderId != adapter.getSectionId(position - 1) && curHeaderId != -2L
        } else {
            curHeaderId != -2L
        }
    }

    private fun getSectionViewType(position: Int): Int {
        // Every header is created with view type 0, whatever the position.
        return 0
    }
}
