/*
 * Looks up the schedule page's views once from an inflated layout and keeps them in fields: the
 * list, loading shimmer, progress, empty and update views.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.widget.AppUpdateView
import com.solviria.eventsthatflow.ui.widget.EmptyView
import io.supercharge.shimmerlayout.ShimmerLayout

class SchedulePageBinding private constructor() {
    lateinit var container: FrameLayout
    lateinit var list: RecyclerView
    lateinit var progress: View
    lateinit var emptyView: EmptyView
    lateinit var shimmerFrameLayout: ShimmerLayout
    lateinit var updateView: AppUpdateView

    private fun assignViews(view: View) {
        container = view.findViewById(R.id.content_container)
        // These casts throw if the ID is missing from the layout or names another view type.
        list = view.findViewById<View>(R.id.recycler) as RecyclerView
        emptyView = view.findViewById<View>(R.id.empty) as EmptyView
        shimmerFrameLayout = view.findViewById<View>(R.id.list_loading) as ShimmerLayout
        updateView = view.findViewById(R.id.update_view_schedule_update)
        progress = view.findViewById(R.id.progress)
    }

    companion object {
        /**
         * The private constructor makes this the only way to get an instance, and every field is
         * filled before it returns, so no lateinit field is read unset.
         */
        fun bind(view: View): SchedulePageBinding {
            val binding = SchedulePageBinding()
            binding.assignViews(view)
            return binding
        }
    }
}
