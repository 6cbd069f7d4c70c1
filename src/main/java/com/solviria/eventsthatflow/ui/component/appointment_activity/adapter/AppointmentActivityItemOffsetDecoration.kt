package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.utils.extention.getDip

/**
 * Keeps the activity list off the list edges: space above the first row and below the last. Rows
 * in between get none, so ConnectionLineItemDecoration's timeline runs on without gaps.
 */
class AppointmentActivityItemOffsetDecoration : RecyclerView.ItemDecoration() {

    private val edgeOffset = getDip(16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) edgeOffset else 0
        outRect.bottom = if (position == last) edgeOffset else 0
    }
}
