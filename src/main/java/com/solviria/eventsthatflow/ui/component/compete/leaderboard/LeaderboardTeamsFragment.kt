/*
 * Shows one leaderboard as a ranked list of teams. The factories pack the leaderboard settings
 * into the fragment's arguments, and a lazily built presenter reads them the first time it is
 * touched. On view creation the presenter is asked to prepare the view and then fetch data. It
 * reports back through the view callbacks here, and showLeaderboard re-sorts the teams and
 * installs an adapter whose row clicks open a team details screen. Arguments must be set through a
 * factory before the presenter is first used, because the initializer reads them with non-null
 * assertions.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter.LeaderboardTeamsPresenter
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardTeamsView
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class LeaderboardTeamsFragment : LeaderboardFragment<ScoreboardTeamRating>(), LeaderboardTeamsView {

    companion object {
        /**
         * Factory
         */
        fun instantiate(
            leaderboardId: Long,
            showPlace: Boolean = true,
            limit: Int? = null,
            previewModeEnabled: Boolean = false
        ) = LeaderboardTeamsFragment().apply {
            arguments = baseBundle(leaderboardId, showPlace, limit, previewModeEnabled)
        }

        /**
         * Besides the shared bundle, this factory stores the whole leaderboard object as a
         * parcelable, so the presenter receives it directly; the id-only factory leaves that key
         * out and the presenter gets null.
         */
        fun instantiate(
            leaderboard: ScoreboardTeams,
            showPlace: Boolean = true,
            limit: Int? = null,
            previewModeEnabled: Boolean = false
        ) = LeaderboardTeamsFragment().apply {
            arguments = baseBundle(leaderboard.id, showPlace, limit, previewModeEnabled).apply {
                putParcelable("com.solviria.eventsthatflow.KEY_LEADERBOARD", leaderboard)
            }
        }

        const val PRESENTER_TAG_PREFIX = "TEAMS_LEADERBOARD"
    }

    // region Lifecycle
    private val presenter: LeaderboardTeamsPresenter by lazy {
        // The id and preview flag are cast with a plain as, so an absent or differently typed
        // value throws here; show-place falls back to true when absent, and limit may stay null.
        LeaderboardTeamsPresenter(
            this,
            arguments!!["com.solviria.eventsthatflow.KEY_LEADERBOARD_ID"] as Long,
            arguments?.getParcelable("com.solviria.eventsthatflow.KEY_LEADERBOARD"),
            arguments!!["com.solviria.eventsthatflow.KEY_SHOW_PLACE"] as? Boolean ?: true,
            arguments!!["com.solviria.eventsthatflow.KEY_LIMIT"] as? Int,
            arguments!!["com.solviria.eventsthatflow.KEY_PREVIEW_MODE_ENABLED"] as Boolean
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls run on every view creation, so a recreated view triggers a fresh fetch, and
        // prepareView always runs before fetchLeaderboard.
        presenter.prepareView()
        presenter.fetchLeaderboard()
    }
    // endregion

    // region Views
    class LeaderboardTeamsListAdapter(
        private val items: List<ScoreboardTeamRating>,
        private val showPlace: Boolean = true,
        private val itemClickListener: ((Int, ScoreboardTeamRating) -> Unit)? = null,
        @ColorInt private val color: Int
    ) : RecyclerView.Adapter<RatingVH>() {

        override fun getItemCount(): Int = items.size
        /**
         * Set from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
         * onBindViewHolder can read it for string formatting.
         */
        private lateinit var ctx: Context

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingVH {
            ctx = parent.context
            return RatingVH(
                parent.inflateView(R.layout.list_item_leaderboard_by_competition),
                showPlace
            )
        }

        override fun onBindViewHolder(holder: RatingVH, position: Int) {
            // For example, "Red Fox Team" splits into "Red" and "Fox Team", giving "RF"; an empty
            // name yields one empty piece and thus empty initials.
            val ratingItem = items[position]
            // Initials from at most the first two words of the team name
            val teamInitials = ratingItem.team.name.splitToSequence(" ", limit = 2)
                .map { if (it.isEmpty()) "" else it[0].toString().toUpperCase() }.reduce { acc, s -> acc + s }
            // The rank shown comes from the item's own rank field, not from its position in the
            // sorted list.
            holder.bind(
                ratingItem.rank,
                ratingItem.score,
                ratingItem.team.competeIcon,
                ratingItem.team.name,
                String.format(
                    ctx.getString(R.string.members_count_pattern),
                    ratingItem.team.usersCount
                ),
                DefaultAvatarDrawable(
                    color,
                    teamInitials
                )
            )
            holder.itemView.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so the callback gets the row's current layout position and the item at that
                // index.
                itemClickListener?.invoke(holder.layoutPosition, items[holder.layoutPosition])
            }
            holder.titleView.setTextColor(color)
            if (position == itemCount - 1) {
                holder.showSeparator(false)
            } else {
                holder.showSeparator(false)
            }
        }
    }
    // endregion

    override fun showLoading(isLoading: Boolean) {
        // The shimmer view's visibility and its animation are switched together, and nothing
        // happens if the view is absent.
        loadingShimmerLayout?.show(isLoading)
        if (isLoading) loadingShimmerLayout?.startShimmerAnimation()
        else loadingShimmerLayout?.stopShimmerAnimation()
    }

    override fun useShimmerLoading(enabled: Boolean) {}

    override fun showLeaderboard(
        leaderboardId: Long,
        leaderboardItems: List<ScoreboardTeamRating>,
        showPlaceInScoreboard: Boolean
    ) {

        val regex = "\\d+".toRegex()

        // Sorted by score, highest first; ties go by the first run of digits in the team name,
        // compared as numbers, with names lacking digits counted as 0. For example, at equal
        // scores "Alpha" (0) comes before "Team 3", which comes before "Team 12".
        val sortedLeaderboardItems = leaderboardItems.sortedWith(
            compareByDescending<ScoreboardTeamRating> { it.score }.thenBy { regex.find(it.team.name)?.value?.toInt() ?: 0 }
        )

        leaderboardRV?.let {
            // The click handler ignores the position and opens details from the clicked item's
            // fields. The row colour comes from the "COMPETE_LEADERBOARD" appearance, and nothing
            // is shown if the list view is absent.
            it.adapter = LeaderboardTeamsListAdapter(sortedLeaderboardItems, showPlaceInScoreboard, { position, item ->
                openScreen(
                    LeaderboardTeamDetailsFragment.newInstance(
                        leaderboardId,
                        item.team.teamVersionId,
                        item.team.name,
                        item.rank,
                        item.score
                    )
                )
            }, AppearanceHandler.getAppearance("COMPETE_LEADERBOARD").mainColor)
        }
    }
}
