/*
 * Shows a leaderboard of users, optionally topped by a header row with a team's place and score. A
 * presenter built lazily from the fragment arguments is prepared and asked to fetch once the view
 * exists, and it receives this fragment as its view. Its calls to the show methods sort the items
 * and install a fresh LeaderboardUsersListAdapter, while showLoading and toggleEmptyView drive the
 * loading and empty states. The adapter inserts the team row at position 0 only when both team
 * place and score are given, shifting user rows down by one. Tapping a user opens either a points
 * screen or a profile.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.compete.CompetePointsFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter.LeaderboardUsersPresenter
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardUsersView
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.utils.extention.formatForView
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toStringWithOrdinal

class LeaderboardUsersFragment : LeaderboardFragment<ScoreboardUserRating>(), LeaderboardUsersView {
    /**
     * Built on first access, so arguments must already be set; the leaderboard id and preview flag
     * use non-nullable casts and throw if absent, while team values, limit and the parcelable
     * leaderboard may be missing and arrive as null, and show-place falls back to true.
     */
    private val presenter by lazy {
        val leaderboardId = arguments!!.get("com.solviria.eventsthatflow.KEY_LEADERBOARD_ID") as Long
        val leaderboard = arguments!!.getParcelable<ScoreboardUsers>("com.solviria.eventsthatflow.KEY_LEADERBOARD")
        val teamId = arguments!!.get(KEY_TEAM_ID) as? Long
        val teamPlace = arguments!!.get(KEY_TEAM_PLACE) as? Int
        val teamRating = arguments!!.get(KEY_TEAM_RATING) as? Int
        val showItemPlace = arguments!!.get("com.solviria.eventsthatflow.KEY_SHOW_PLACE") as? Boolean ?: true
        val limit = arguments!!.get("com.solviria.eventsthatflow.KEY_LIMIT") as? Int
        val previewModeEnabled = arguments!!.get("com.solviria.eventsthatflow.KEY_PREVIEW_MODE_ENABLED") as Boolean
        
        LeaderboardUsersPresenter(this, leaderboardId, leaderboard, teamId, teamPlace, teamRating,
                showItemPlace, limit, previewModeEnabled)
    }

    /**
     * Read on every showLoading call: true selects the shimmer layout, false the progress bar, and
     * the presenter may change it through useShimmerLoading.
     */
    private var useShimmerLoading: Boolean = true

    // Users with a details link open their points screen, the rest open their profile
    private val itemClickListener: (Int, ScoreboardUserRating) -> Unit = { _, item ->
        if (!item.detailsUrl.isNullOrBlank()) {
            // The leaderboard appearance colour is looked up at click time, and the user's first
            // name is passed as competeName.
            openScreen(CompetePointsFragment.newInstance (
                    appearanceColor = AppearanceHandler.getAppearance("COMPETE_LEADERBOARD").mainColor,
                    competeName = item.user.firstName, detailsUrl = item.detailsUrl))
        } else {
            openScreen(ProfileFragment.newInstance(item.user.id, false, false, null, true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touching presenter here creates it, so a missing or wrongly typed argument fails at this
        // point rather than when the fragment is constructed.
        presenter.prepareView()
        presenter.fetchLeaderboard()
    }

    override fun showUsersInTeamLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardUserRating>,
                                            teamPlace: Int, teamScore: Int, showPlaceInScoreboard: Boolean) {
        // Highest score first, ties ordered by the first number found in the user's full name
        val sortedItems = leaderboardItems.sortedWith(TeamLeaderboardNameNumberComparator(
                TeamLeaderboardScoreComparator(), Regex("\\d+")))
        // Both team values are non-null here, so the adapter turns on its header row and every
        // user row moves one position down.
        leaderboardRV?.adapter = LeaderboardUsersListAdapter(
                sortedItems,
                showPlaceInScoreboard,
                itemClickListener,
                teamPlace,
                teamScore,
                AppearanceHandler.getAppearance("COMPETE_LEADERBOARD").mainColor
        )
    }

    override fun showLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardUserRating>,
                                 showPlaceInScoreboard: Boolean) {
        // Highest score first, ties ordered by the first number found in the user's full name
        val sortedItems = leaderboardItems.sortedWith(LeaderboardNameNumberComparator(
                LeaderboardScoreComparator(), Regex("\\d+")))
        // Team place and score keep their null defaults, so the list holds only user rows and
        // positions map straight to items.
        leaderboardRV?.adapter = LeaderboardUsersListAdapter(
                sortedItems,
                showPlaceInScoreboard,
                itemClickListener,
                color = AppearanceHandler.getAppearance("COMPETE_LEADERBOARD").mainColor
        )
    }

    override fun showLoading(isLoading: Boolean) {
        // Only the indicator chosen by the flag is shown or hidden; the shimmer animation is
        // started or stopped together with its layout's visibility.
        if (useShimmerLoading) {
            loadingShimmerLayout?.show(isLoading)
            if (isLoading) {
                loadingShimmerLayout?.startShimmerAnimation()
            } else {
                loadingShimmerLayout?.stopShimmerAnimation()
            }
        } else {
            loadingProgressBar?.show(isLoading)
        }
    }

    override fun useShimmerLoading(enabled: Boolean) {
        useShimmerLoading = enabled
    }

    override fun toggleEmptyView(isVisible: Boolean) {
        emptyView?.setVisibleOrGone(isVisible)
    }

    /**
     * Renders already sorted ratings in the given order; color tints each generated default avatar
     * and each row's title, and the click listener, when set, gets the item's index in items
     * rather than the adapter position.
     */
    class LeaderboardUsersListAdapter(private val items: List<ScoreboardUserRating>,
                                      private val showPlace: Boolean = true, private val itemClickListener: ((Int, ScoreboardUserRating) -> Unit)? = null,
                                      private val teamPlace: Int? = null, private val teamScore: Int? = null, private val color: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Taken from the parent in onCreateViewHolder and used while binding to read string
         * resources, so it is set before any bind runs.
         */
        lateinit var ctx: Context

        /**
         * The header exists only if both team values are non-null; getItemCount and the binding
         * check the same pair.
         */
        private val teamHeaderEnabled = teamPlace != null && teamScore != null

        companion object {
            private const val TEAM_PLACE_ITEM = 0
            private const val USER_ITEM = 1
        }

        override fun getItemViewType(position: Int): Int {
            // With the header, position 0 is the team row and position 1 shows items[0]; without
            // it, every position is a user row.
            return if (teamHeaderEnabled && position == 0) TEAM_PLACE_ITEM else USER_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            ctx = parent.context
            return if (viewType != TEAM_PLACE_ITEM)
                RatingVH(parent.inflateView(R.layout.list_item_leaderboard_by_competition), showPlace)
            else
                TeamRatingHeaderVH(parent.inflateView(R.layout.list_item_team_rating_header))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Re-checking both team values lets the compiler treat them as non-null Ints for bind.
            if (holder is TeamRatingHeaderVH && teamPlace != null && teamScore != null) {
                holder.bind(teamPlace, teamScore)
            } else if (holder is RatingVH) {
                val item = items[relativePos(position)]
                val defaultAvatar = DefaultAvatarDrawable.create(color, item.user.firstName, item.user.lastName)
                val userPosition = item.user.position
                val company = item.user.company
                // Description from job position and company: both present are merged through a
                // string pattern, one present is used alone, and blank or null on both gives null;
                // position "Engineer" with a blank company yields "Engineer".
                val chips: String? = when {
                    !userPosition.isNullOrBlank() && !company.isNullOrBlank() -> {
                        String.format(ctx.getString(R.string.leaderboard_user_description_pattern), userPosition, company)
                    }
                    !userPosition.isNullOrBlank() -> userPosition
                    !company.isNullOrBlank() -> company
                    else -> null
                }
                holder.bind(item.rank, item.score, item.user.iconPath, item.user.fullName,
                        chips, defaultAvatar)
                // The last adapter row hides its separator, so the list does not end with a
                // divider.
                if (position == itemCount - 1) {
                    holder.showSeparator(false)
                }
                // The listener captures the bound position and maps it back to an index in items
                // when tapped.
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(relativePos(position), items[relativePos(position)])
                }
                holder.titleView.setTextColor(color)
            }
        }

        // Adapter position shifted back by one when the team header occupies the first row
        private fun relativePos(absPos: Int) = if (teamHeaderEnabled) absPos - 1 else absPos

        override fun getItemCount(): Int {
            // Same condition as teamHeaderEnabled: five items with both team values give six rows,
            // otherwise five.
            return if (teamPlace == null || teamScore == null) items.size else items.size + 1
        }

        inner class TeamRatingHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val teamPlaceView = itemView.findViewById<TextView>(R.id.bpTextView_team_rating_header_place)
            private val teamPointsView = itemView.findViewById<TextView>(R.id.bpTextView_team_rating_header_points)
            private val goldMedalView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_gold_medal)
            private val silverMedalView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_silver_medal)
            private val bronzeMedalView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_bronze_medal)
            private val blackMedalView = itemView.findViewById<TextView>(R.id.bpTextView_leaderboard_black_medal)

            /**
             * Formats points with formatForView and the place with toStringWithOrdinal into their
             * string patterns, then reveals the matching medal.
             */
            fun bind(place: Int, points: Int) {
                teamPointsView.text = String.format(ctx.getString(R.string.leaderboard_team_details_points_pattern),
                        points.formatForView())
                teamPlaceView.text = String.format(ctx.getString(R.string.leaderboard_team_details_place_pattern),
                        place.toStringWithOrdinal())
                showMedal(place)
            }

            /**
             * Places 1 to 3 reveal gold, silver or bronze; any other place, including 0 or
             * negatives, reveals the black medal with the number on it, so place 7 shows "7".
             */
            private fun showMedal(place: Int) {
                when (place) {
                    1 -> goldMedalView.show()
                    2 -> silverMedalView.show()
                    3 -> bronzeMedalView.show()
                    else -> {
                        blackMedalView.show()
                        blackMedalView.text = place.toString()
                    }
                }
            }
        }
    }

    companion object {
        const val PRESENTER_TAG_PREFIX = "USERS_LEADERBOARD"
        const val KEY_TEAM_ID = "com.solviria.eventsthatflow.KEY_TEAM_ID"
        const val KEY_TEAM_PLACE = "com.solviria.eventsthatflow.KEY_TEAM_PLACE"
        const val KEY_TEAM_RATING = "com.solviria.eventsthatflow.KEY_TEAM_RATING"

        /**
         * Team variant: base arguments plus the team id, place and rating, so the presenter
         * receives non-null team values.
         */
        fun instantiate(leaderboardID: Long, teamID: Long, teamPlace: Int, teamRating: Int,
                        showItemPlace: Boolean = true, limit: Int? = null, previewModeEnabled: Boolean = false) =
                LeaderboardUsersFragment().apply {
                    arguments = LeaderboardFragment.baseBundle(leaderboardID, showItemPlace, limit, previewModeEnabled).apply {
                        putLong(KEY_TEAM_ID, teamID)
                        putInt(KEY_TEAM_PLACE, teamPlace)
                        putInt(KEY_TEAM_RATING, teamRating)
                    }
                }

        /**
         * Only the base arguments, so the team values and the leaderboard object are read back as
         * null.
         */
        fun instantiate(leaderboardID: Long, showItemPlace: Boolean = true, limit: Int? = null,
                        previewModeEnabled: Boolean = false) =
                LeaderboardUsersFragment().apply {
                    arguments = LeaderboardFragment.baseBundle(leaderboardID, showItemPlace, limit, previewModeEnabled)
                }

        /**
         * Stores the whole leaderboard as a parcelable next to its id, so the presenter gets the
         * object along with the id.
         */
        fun instantiate(leaderboard: ScoreboardUsers, showItemPlace: Boolean = true, limit: Int? = null,
                        previewModeEnabled: Boolean = false) =
                LeaderboardUsersFragment().apply {
                    arguments = LeaderboardFragment.baseBundle(leaderboard.id, showItemPlace, limit, previewModeEnabled).apply {
                        putParcelable("com.solviria.eventsthatflow.KEY_LEADERBOARD", leaderboard)
                    }
                }
    }
}
