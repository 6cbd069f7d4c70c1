/*
 * Wraps the layout pass in a try. Only IndexOutOfBoundsException is caught and handed to L.e; any
 * other exception still propagates.
 */
package com.solviria.eventsthatflow.components.recycleView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.utils.L

/**
 * A LinearLayoutManager that survives the "inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when an adapter's data changes under a layout pass: the pass is dropped
 * and the next one lays the list out again.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Nothing is rethrown, so a caught exception ends this pass with whatever the partial
            // layout produced.
            L.e(e, "RecyclerView layout skipped")
        }
    }
}
