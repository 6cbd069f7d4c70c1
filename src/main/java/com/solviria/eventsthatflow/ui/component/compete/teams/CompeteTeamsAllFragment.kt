/*
 * Shows competition teams in a two-tab pager, one tab for the user's teams and one for all teams,
 * driven by a presenter that calls back through the view interface. The presenter loads data and
 * calls showUserTeams or showAllTeams, which sort each list and hand it to the pager adapter; the
 * adapter then rebuilds its page fragments. Adding a team runs from the toolbar menu item to the
 * presenter, to goToAddTeamScreen, and back through onActivityResult to presenter.onTeamAdded.
 * Child list fragments ask for reloads through onReload. All view callbacks need binding, which
 * exists only after onCreateView.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompeteTeamsAllBinding
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.component.compete.teams.model.AllTeamsTab
import com.solviria.eventsthatflow.ui.component.compete.teams.model.CompeteTeamTabModel
import com.solviria.eventsthatflow.ui.component.compete.teams.model.UserTeamsTab
import com.solviria.eventsthatflow.ui.component.compete.teams.presenter.CompeteTeamsAllPresenter
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamsAllView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.show

class CompeteTeamsAllFragment : MainNavigationFragment(), CompeteTeamsAllView, CompeteTeamsListFragment.OnReloadDataRequestListener {

    companion object {
        /**
         * onActivityResult passes a result to the presenter only when this code comes back
         * together with RESULT_OK.
         */
        const val REQUEST_CODE_ADD_TEAM = 1
    }

    override fun getNavDrawerItem(): String = "COMPETE_TEAMS"

    private val presenter by lazy { CompeteTeamsAllPresenter(this) }
    /**
     * Set in onCreateView; any view callback from the presenter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCompeteTeamsAllBinding
    /**
     * childFragmentManager throws if this runs while the fragment is not attached; the lazy adapter
     * is first created in onViewCreated, when a manager is present.
     */
    private val pagerAdapter by lazy { CompeteTeamsPagerAdapter(requireContext(), childFragmentManager) }
    private var isFirstLaunch: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_compete_teams_all, container , false)
        binding.toolbar.setTitle(R.string.all_teams)
        binding.appBar.setBackgroundColor(appearance.mainColor)

        setNavigationClick(binding.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(binding.toolbar)

        // Only the add-team item is handled, and it exists only after showAddTeamFeature inflates
        // that menu.
        binding.toolbar.setOnToolbarMenuItemSelectedListener{ _, item ->
            when(item.itemId){
                R.id.menu_item_compete_teams_all_add->{
                    presenter.onAddTeamClick()
                }
            }
        }

        // This is the same entry point that onContentReloadRequest uses, so a first display and a
        // reload take the same path.
        presenter.prepareView()

        binding.tabLayoutCompeteTeamsAllTabs.setBackgroundColor(appearance.mainColor)
        binding.viewPagerCompeteTeamsAllLists.adapter = pagerAdapter
        // The tab strip reads its labels from the adapter's getPageTitle.
        binding.tabLayoutCompeteTeamsAllTabs.setViewPager(binding.viewPagerCompeteTeamsAllLists)

        // The empty view's icon becomes monochrome whenever the appearance uses a non-default
        // color.
        binding.emptyViewCompeteTeamsAll.enableMonochromeIcon(!appearance.isDefaultColor)

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_COMPETE_TEAMS)
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.prepareView()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${javaClass.simpleName}")
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when{
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_TEAM -> {
                presenter.onTeamAdded()
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Visibility follows isLoading, and the shimmer animation runs only while the view is
        // shown.
        binding.shimmerFrameLayoutCompeteTeamsAllTabsLoading.show(isLoading)
        binding.appProgressBarCompeteTeamsAll.show(isLoading)

        when{
            isLoading -> binding.shimmerFrameLayoutCompeteTeamsAllTabsLoading.startShimmerAnimation()
            else -> binding.shimmerFrameLayoutCompeteTeamsAllTabsLoading.stopShimmerAnimation()
        }
    }

    override fun showAddTeamFeature() {
        binding.toolbar.inflateMenu(R.menu.compete_teams_all_menu_admin)
    }

    override fun showUserTeams(userTeams: List<CompeteTeam>) {
        // Teams are ordered by teamOrdinal, then by the first run of digits in the name read as an
        // Int, with 0 when there are no digits. With equal ordinals, "Team 10" and "Team 2" come
        // out as 2 then 10 instead of in string order.
        val pattern = Regex("\\d+")
        val teams = userTeams.sortedWith( compareBy<CompeteTeam>{
            it.teamOrdinal
        }.thenBy {
            pattern.find(it.name)?.value?.toInt() ?: 0
        })
        pagerAdapter.setUserTeamsTab(teams)
        binding.tabLayoutCompeteTeamsAllTabs.show()
        // The pager is linked again so the tab strip rebuilds after the adapter's data changes.
        binding.tabLayoutCompeteTeamsAllTabs.setViewPager(binding.viewPagerCompeteTeamsAllLists)
    }

    override fun showAllTeams(allTeams: List<CompeteTeam>) {
        val pattern = Regex("\\d+")
        val teams = allTeams.sortedWith( compareBy<CompeteTeam>{
            it.teamOrdinal
        }.thenBy {
            pattern.find(it.name)?.value?.toInt() ?: 0
        })

        pagerAdapter.setAllTeamsTab(teams)
        binding.tabLayoutCompeteTeamsAllTabs.show()
        binding.tabLayoutCompeteTeamsAllTabs.setViewPager(binding.viewPagerCompeteTeamsAllLists)
    }

    override fun showNoTeams(enabled: Boolean) {

    }

    /**
     * Called by child list fragments through OnReloadDataRequestListener.
     */
    override fun onReload() {
        presenter.onReloadRequest()
    }

    override fun goToAddTeamScreen() {
        // The result returns to onActivityResult with REQUEST_CODE_ADD_TEAM.
        startActivityForResult(CompeteNewTeamActivity.getIntent(requireActivity()),
            REQUEST_CODE_ADD_TEAM)
    }

    /**
     * Holds a fixed list of two tabs: position 0 is the user's teams and position 1 is all teams.
     */
    class CompeteTeamsPagerAdapter(private val ctx: Context, manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        private val teamsTabs: List<CompeteTeamTabModel> = listOf(UserTeamsTab(), AllTeamsTab())

        override fun getItem(position: Int): Fragment {
            // A page fragment receives the teams the tab model held when the page was created.
            // Later data reaches it only because getItemPosition forces pages to be recreated.
            return CompeteTeamsListFragment.instantiate(teamsTabs[position].teams)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ctx.getString(teamsTabs[position].titleRes)
        }

        override fun getCount() = teamsTabs.size

        fun setUserTeamsTab(userTeams: List<CompeteTeam>){
            // Matches by type. Since teamsTabs always holds one UserTeamsTab, this branch runs and
            // notifies the pager.
            teamsTabs.find { it is UserTeamsTab }?.apply {
                teams = userTeams
                notifyDataSetChanged()
            }
        }

        fun setAllTeamsTab(allTeams: List<CompeteTeam>){
            teamsTabs.find { it is AllTeamsTab }?.apply {
                teams = allTeams
                notifyDataSetChanged()
            }
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy the existing pages and call
         * getItem again, so the pages are rebuilt with the new team lists.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
