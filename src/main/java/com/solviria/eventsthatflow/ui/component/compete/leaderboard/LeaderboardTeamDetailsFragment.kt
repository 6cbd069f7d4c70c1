/*
 * Shows one team's entry from a leaderboard, with a toolbar titled with the team name and a nested
 * list of its members. newInstance packs the leaderboard ID, team ID, team name, place and score
 * into the fragment's arguments. onCreateView inflates the layout and calls initView, which binds
 * the toolbar and app bar and reads those arguments back to set the title and attach the members
 * list. The view hooks depend on initView having run first, because toolbar and appBar are
 * lateinit and only assigned there.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardTeamDetailsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class LeaderboardTeamDetailsFragment : MainNavigationFragment(), LeaderboardTeamDetailsView {

    /**
     * Assigned in initView; touching it before onCreateView has called initView throws.
     */
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    companion object {
        const val EXTRA_LEADERBOARD_ID = "com.solviria.eventsthatflow.EXTRA_LEADERBOARD_ID"
        const val EXTRA_TEAM_NAME = "com.solviria.eventsthatflow.EXTRA_TEAM_NAME"
        const val EXTRA_TEAM_ID = "com.solviria.eventsthatflow.EXTRA_TEAM_ID"
        const val EXTRA_TEAM_PLACE = "com.solviria.eventsthatflow.EXTRA_TEAM_PLACE"
        const val EXTRA_TEAM_SCORE = "com.solviria.eventsthatflow.EXTRA_TEAM_SCORE"

        /**
         * Values travel in the arguments Bundle, so they are still there when the system recreates
         * the fragment; initView reads them back under the same EXTRA_ keys.
         */
        fun newInstance(
            leaderboardID: Long,
            teamID: Long,
            teamName: String,
            teamPlace: Int,
            teamScore: Int
        ): LeaderboardTeamDetailsFragment {
            val fragment = LeaderboardTeamDetailsFragment()
            val args = Bundle()
            args.putLong(EXTRA_LEADERBOARD_ID, leaderboardID)
            args.putLong(EXTRA_TEAM_ID, teamID)
            args.putString(EXTRA_TEAM_NAME, teamName)
            args.putInt(EXTRA_TEAM_PLACE, teamPlace)
            args.putInt(EXTRA_TEAM_SCORE, teamScore)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_leaderboard_team_details, container, false)
        initView(view)
        // Must follow initView, because that is where appBar is assigned.
        appBar.setBackgroundColor(appearance.mainColor)
        toolbar.setTitle(arguments?.getString(EXTRA_TEAM_NAME))
        toolbar.showArrow(true)
        setNavigationClick(toolbar)
        return view
    }

    override fun getNavDrawerItem(): String {
        return "COMPETE_LEADERBOARD"
    }

    override fun showTeamName(name: String) {
        toolbar.setTitle(name)
    }

    override fun showMembersLeaderboard(
        scoreboardID: Long,
        teamID: Long,
        teamPlace: Int,
        teamScore: Int,
        showMemberPlaces: Boolean
    ) {
        // The child fragment is built on every call but only committed below if none is present
        // yet.
        val fragment = LeaderboardUsersFragment.instantiate(
            scoreboardID,
            teamID,
            teamPlace,
            teamScore,
            showMemberPlaces
        )
        // Add the members list only once; a restored fragment manager already holds it
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(R.id.frameLayout_leaderboard_team_members, fragment)
                .commit()
        }
    }

    fun initView(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        // A missing team name gives an empty title rather than null.
        showTeamName(arguments?.getString(EXTRA_TEAM_NAME) ?: "")
        // Without arguments, every ID, place and score falls back to 0. The last argument is
        // always false here, so member places are not requested.
        showMembersLeaderboard(
            arguments?.getLong(EXTRA_LEADERBOARD_ID, 0) ?: 0,
            arguments?.getLong(EXTRA_TEAM_ID, 0) ?: 0,
            arguments?.getInt(EXTRA_TEAM_PLACE, 0) ?: 0,
            arguments?.getInt(EXTRA_TEAM_SCORE, 0) ?: 0,
            false
        )
    }
}
