/*
 * Base fragment for leaderboard screens of item type T. It inflates a shared leaderboard layout,
 * binds the container, list, progress bar, shimmer and empty view, and gives the list a vertical
 * linear layout. Preview mode switches the list and the container between content height with
 * nested scrolling off and full parent height with scrolling on. The companion builds the argument
 * bundle under its key constants.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.inflateView

import io.supercharge.shimmerlayout.ShimmerLayout

abstract class LeaderboardFragment<T> : MainNavigationFragment(), LeaderboardView<T> {

    //<editor-fold desc="View fields">
    var container: ConstraintLayout? = null
    var leaderboardRV: RecyclerView? = null
    var loadingProgressBar: AppProgressBar? = null
    var loadingShimmerLayout: ShimmerLayout? = null
    var emptyView: EmptyView? = null
    //</editor-fold>

    //<editor-fold desc="Fragment overridden methods">
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
        parent?.inflateView(R.layout.fragment_leaderboard_by_competition)
            .apply {
                // When parent is null, the inflated view is null, so every field here is set to
                // null. The shown code then reaches these fields only through safe calls.
                container = this?.findViewById(R.id.constraintLayout_leaderboard_container)
                leaderboardRV = this?.findViewById(R.id.recyclerView_leaderboard_by_competition)
                loadingProgressBar = this?.findViewById(R.id.bpProgressBar_leaderboard_list_loading)
                loadingShimmerLayout = this?.findViewById(R.id.shimmerFrameLayout_leaderboard_list_loading)
                emptyView = this?.findViewById(R.id.compete_empty_view)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, after onCreateView has bound the fields, so the list already
        // exists when it gets its layout manager.
        leaderboardRV?.layoutManager = LinearLayoutManager(context)
        // The empty view's icon is monochrome only when the appearance is not the default color.
        emptyView?.enableMonochromeIcon(appearance.isDefaultColor.not())
    }
    //</editor-fold>

    override fun enablePreviewMode(enabled: Boolean) {
        leaderboardRV?.apply {
            // The params are assigned back rather than only changed in place, because the setter
            // is what asks the view to lay itself out again.
            layoutParams = layoutParams?.apply {
                height = if (enabled) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // In preview mode, the list sizes to its items and does not scroll on its own. Otherwise
        // it fills its parent and scrolls.
        leaderboardRV?.isNestedScrollingEnabled = enabled.not()
        container?.apply {
            layoutParams = layoutParams?.apply{
                height = if (enabled) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    companion object {
        /**
         * Each key is prefixed with the app package name.
         */
        const val KEY_LEADERBOARD_ID = "com.solviria.eventsthatflow.KEY_LEADERBOARD_ID"
        const val KEY_SHOW_PLACE = "com.solviria.eventsthatflow.KEY_SHOW_PLACE"
        const val KEY_LEADERBOARD = "com.solviria.eventsthatflow.KEY_LEADERBOARD"
        const val KEY_LIMIT = "com.solviria.eventsthatflow.KEY_LIMIT"
        const val KEY_PREVIEW_MODE_ENABLED = "com.solviria.eventsthatflow.KEY_PREVIEW_MODE_ENABLED"

        /**
         * KEY_LIMIT is written only when a limit is given, so a reader can tell "no limit" apart
         * from any number. For example, baseBundle(5L) holds id 5, show place true and preview
         * false, and has no limit key.
         */
        fun baseBundle(leaderboardID: Long, showItemPlace: Boolean = true, limit: Int? = null, previewModeEnabled: Boolean = false) =
            Bundle().apply {
                putLong(KEY_LEADERBOARD_ID, leaderboardID)
                putBoolean(KEY_SHOW_PLACE, showItemPlace)
                if (limit != null) putInt(KEY_LIMIT, limit)
                putBoolean(KEY_PREVIEW_MODE_ENABLED, previewModeEnabled)
            }
    }
}
