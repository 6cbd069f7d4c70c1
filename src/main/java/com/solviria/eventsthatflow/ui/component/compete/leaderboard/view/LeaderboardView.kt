/*
 * Generic leaderboard screen contract over item type T; no member has a body, so implementers must
 * supply every method.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.base.BaseView

interface LeaderboardView<T> : BaseView {
    fun showLeaderboard(leaderboardId: Long, leaderboardItems: List<T>, showPlaceInScoreboard: Boolean = true)
    fun enablePreviewMode(enabled: Boolean)
    fun useShimmerLoading(enabled: Boolean)
    /**
     * The default true lets callers start loading by calling showLoading().
     */
    fun showLoading(isLoading: Boolean = true)
}
