package com.solviria.eventsthatflow.ui.component.appointment_checkin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every badge page by the same margin, in px, on its left and right, so the page
 * transformer can pull the neighbouring badges into the gaps.
 */
class HorizontalMarginItemDecoration(private val horizontalMarginPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
