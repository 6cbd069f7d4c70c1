/*
 * Contract for the screen listing all leaderboards as simple info items, with flags that toggle an
 * empty state and navigation.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.model.LeaderboardInfoSimple

interface LeaderboardsAllView : BaseView {
    fun showNoLeaderboards(enabled: Boolean = true)
    fun showLeaderboardNavigation(enabled: Boolean = true)
    fun showScoreboards(scoreboardList: List<LeaderboardInfoSimple>)
    /**
     * The empty default body lets implementers skip loading handling.
     */
    fun showLoading(isLoading: Boolean = true) {}
}
