/*
 * Lists every leaderboard as a tab in a swipeable pager. Once the view exists, the presenter is
 * asked to fetch the leaderboard summaries. Its callbacks toggle the loading shimmer, the empty
 * view and the tab strip, and finally hand over the list. That list becomes a pager adapter that
 * builds a users or teams child fragment per entry from its id. A content reload fetches again,
 * and the presenter is told when the fragment is destroyed.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityLeaderboardsAllBinding
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardType
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.model.LeaderboardInfoSimple
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter.LeaderboardsAllPresenter
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardsAllView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.show

class LeaderboardsAllFragment : MainNavigationFragment(), LeaderboardsAllView {

  private lateinit var binding: ActivityLeaderboardsAllBinding

  private val presenter by lazy { LeaderboardsAllPresenter(this) }

  override fun getNavDrawerItem(): String {
      // Defaults to true when arguments or the key are missing; for example, `newInstance(false)`
      // yields "COMPETE_LEADERBOARD".
      val isCompeteSection = arguments?.getBoolean(EXTRA_IS_COMPETE, true) ?: true
      return if (isCompeteSection) "COMPETE" else "COMPETE_LEADERBOARD"
    }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // Assigns the `lateinit` binding that every show* callback relies on, so those must not run
    // before this.
    binding = DataBindingUtil.inflate(inflater,
        R.layout.activity_leaderboards_all,
        container,
        false)
    binding.toolbar.title = getString(R.string.all_leaderboard)
    setNavigationClick(binding.toolbar)
    binding.tabLayoutLeaderboardsAllCompetitionTabs.setBackgroundColor(appearance.mainColor)
    binding.appBar.setBackgroundColor(appearance.mainColor)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle(binding.toolbar)
    // A monochrome empty-state icon is used whenever the appearance is not the default color
    // scheme.
    binding.leaderboardsAllEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)
    presenter.fetchLeaderboardsInfo()
    // Logged on every view creation, including when the view is recreated.
    OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_COMPETE)
  }

  override fun onContentReloadRequest() {
    super.onContentReloadRequest()
    presenter.fetchLeaderboardsInfo()
  }

  /**
   * The presenter is notified before the fragment's own teardown.
   */
  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun showLoading(isLoading: Boolean) {
    binding.shimmerFrameLayoutLeaderboardsAllTabsLoading.show(isLoading)
    binding.appProgressBarLeaderboardMain.show(isLoading)

    // The shimmer animation is started or stopped together with its visibility, so it does not
    // keep running while hidden.
    if (isLoading) {
      binding.shimmerFrameLayoutLeaderboardsAllTabsLoading.startShimmerAnimation()
    } else {
      binding.shimmerFrameLayoutLeaderboardsAllTabsLoading.stopShimmerAnimation()
    }
  }

  override fun showNoLeaderboards(enabled: Boolean) {
    binding.leaderboardsAllEmptyView.show(enabled)
  }

  override fun showLeaderboardNavigation(enabled: Boolean) {
    binding.tabLayoutLeaderboardsAllCompetitionTabs.show(enabled)
  }

  override fun showScoreboards(scoreboardList: List<LeaderboardInfoSimple>) {
    // Each call installs a fresh adapter over the whole list. It uses the child fragment manager,
    // so the page fragments belong to this fragment.
    binding.viewPagerLeaderboardsAll.adapter = LeaderboardsAdapter(childFragmentManager, scoreboardList)
    // Bound after the adapter is set, so the tabs take their labels from `getPageTitle`.
    binding.tabLayoutLeaderboardsAllCompetitionTabs.setViewPager(binding.viewPagerLeaderboardsAll)
  }

  /**
   * Because this is a state pager adapter, off-screen page fragments can be destroyed with their
   * state saved, so pages may be rebuilt through `getItem`.
   */
  class LeaderboardsAdapter(manager: FragmentManager,
      private val scoreboards: List<LeaderboardInfoSimple>) :
      FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
      // The `when` is used as an expression, so it must be exhaustive; these two branches cover
      // every `ScoreboardType`. Pages receive only the scoreboard id, not a full leaderboard
      // object.
      return when (scoreboards[position].type) {
        ScoreboardType.USER -> LeaderboardUsersFragment.instantiate(scoreboards[position].id)
        ScoreboardType.TEAM -> LeaderboardTeamsFragment.instantiate(scoreboards[position].id)
      }
    }

    override fun getPageTitle(position: Int): CharSequence? {
      return scoreboards[position].name
    }

    override fun getCount(): Int = scoreboards.size
  }

  companion object {
    private const val EXTRA_IS_COMPETE =
        "com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardsAllActivity#is_compete"
    /**
     * The flag is read back only by `getNavDrawerItem`.
     */
    fun newInstance(isCompete: Boolean): LeaderboardsAllFragment {
      return LeaderboardsAllFragment().apply {
        arguments = Bundle().apply {
          putBoolean(EXTRA_IS_COMPETE, isCompete)
        }
      }

    }
  }
}
