/*
 * Shows one leaderboard full-screen, with the challenge name as the toolbar title. A `newInstance`
 * overload puts the name and a parcelable leaderboard into the arguments. `onViewCreated` reads
 * them back, sorts the leaderboard by its runtime type into the matching presenter field, and then
 * calls `prepareView`. The view callbacks below set the title and swap a users or teams child
 * fragment into the container.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter.LeaderboardViewFullPresenter
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardViewFullView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class LeaderboardViewFullFragment :
    MainNavigationFragment(),
    LeaderboardViewFullView {

  /**
   * Both views are `lateinit` and assigned in `onCreateView`, so the view callbacks only work
   * after that has run.
   */
  private lateinit var toolbar: AppToolbar
  private lateinit var appBar: AppBarLayout

  /**
   * Built lazily on first access, which is in `onViewCreated`, with this fragment as its view.
   */
  private val presenter by lazy { LeaderboardViewFullPresenter(this) }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.activity_leaderboard_view_full, container, false)
    toolbar = view.findViewById(R.id.toolbar)
    appBar = view.findViewById(R.id.app_bar)
    setNavigationClick(toolbar)
    appBar.setBackgroundColor(appearance.mainColor)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing arguments bundle or key falls back to an empty name.
    val challengeName = arguments?.getString(EXTRA_CHALLENGE_NAME) ?: ""
    presenter.challengeName = challengeName

    // `getParcelable` gives back an untyped `Parcelable`, so the concrete leaderboard type is
    // recovered by the `is` checks below.
    val leaderboard: Parcelable? = arguments?.getParcelable(EXTRA_LEADERBOARD)

    toolbar.showArrow()

    // If the leaderboard is absent or of another type, neither presenter field is set before
    // `prepareView`.
    if (leaderboard is ScoreboardUsers) {
      presenter.leaderboardUsers = leaderboard
    } else if (leaderboard is ScoreboardTeams) {
      presenter.leaderboardTeams = leaderboard
    }

    // Must run after the name and leaderboard fields are assigned above.
    presenter.prepareView()
  }

  override fun showChallengeName(name: String) {
    toolbar.title = name
  }

  override fun showUsersLeaderboard(leaderboard: ScoreboardUsers) {
    // replace, not add: each call swaps out any child fragment already in the container, so a
    // restored one is not stacked under the new one.
    childFragmentManager.beginTransaction().replace(R.id.frameLayout_leaderboard_view_full_container,
        LeaderboardUsersFragment.instantiate(leaderboard)).commit()
  }

  /**
   * Same replace pattern as the users variant, with the teams fragment instead.
   */
  override fun showTeamsLeaderboard(leaderboard: ScoreboardTeams) {
    childFragmentManager.beginTransaction().replace(R.id.frameLayout_leaderboard_view_full_container,
        LeaderboardTeamsFragment.instantiate(leaderboard)).commit()
  }

  override fun getNavDrawerItem(): String = "COMPETE_LEADERBOARD"

  companion object {
    const val EXTRA_CHALLENGE_NAME =
        "com.solviria.eventsthatflow.EXTRA_CHALLENGE_NAME"
    const val EXTRA_LEADERBOARD = "com.solviria.eventsthatflow.EXTRA_LEADERBOARD"

    /**
     * The two overloads differ only by static parameter type; both store under the same key, and
     * `onViewCreated` tells them apart again by `is` checks.
     */
    fun newInstance(challengeName: String,
        leaderboard: ScoreboardUsers): LeaderboardViewFullFragment {
      return LeaderboardViewFullFragment().apply {
        arguments = Bundle().apply {
          putString(EXTRA_CHALLENGE_NAME, challengeName)
          putParcelable(EXTRA_LEADERBOARD, leaderboard)
        }
      }
    }

    fun newInstance(challengeName: String,
        leaderboard: ScoreboardTeams): LeaderboardViewFullFragment {
      return LeaderboardViewFullFragment().apply {
        arguments = Bundle().apply {
          putString(EXTRA_CHALLENGE_NAME, challengeName)
          putParcelable(EXTRA_LEADERBOARD, leaderboard)
        }
      }
    }
  }
}
