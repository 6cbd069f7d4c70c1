/*
 * createActionMenu keeps the header at child 0 and adds one row per item after it. The row at
 * child 1 therefore maps to item 0, and the index always follows the row's current position.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.View
import android.widget.LinearLayout

/**
 * Maps a tapped menu row to a zero-based item index for the click callback.
 */
internal class ActionMenuItemClickListener(
    private val linearLayout: LinearLayout,
    private val clickListener: (Int) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A view not in the layout yields -1 from indexOfChild, so the callback gets -2.
        clickListener(linearLayout.indexOfChild(v) - 1)  // offset past the first child
    }
}
