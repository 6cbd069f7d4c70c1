/*
 * Sets span sizes for the saved slides grid: position 0 and any empty placeholder get size 2, and
 * every other item gets 1. The type is read from the adapter's current items, so the sizes follow
 * each submitItems.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.saved

import androidx.recyclerview.widget.GridLayoutManager
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListParams

class PresentationSavedListSpanLookup(
    private val adapter: PresentationSavedAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The title and the empty placeholder take the full row
        return if (position == 0 || adapter.getItemViewType(position) == SlideListParams.ITEM_TYPE_EMPTY) {
            2
        } else {
            1
        }
    }
}
