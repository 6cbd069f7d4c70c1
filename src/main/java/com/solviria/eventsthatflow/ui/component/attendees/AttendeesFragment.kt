/*
 * Shows people as a tab strip of teams over a pager, as a single list page, or as an empty view,
 * in either the main people section or a schedule-opened, event-scoped mode chosen through
 * arguments. In the main mode AttendeesPresenter loads teams and calls back through the
 * AttendeesView methods, which switch between the pager, the single-list fragment and the empty
 * view. Schedule mode builds its fixed tabs locally. The current AttendeeFilter is the shared
 * state: it comes back from the filter screen, survives recreation through saved state, and is
 * reapplied by rebuilding the pager adapter or by forwarding it to the single-list fragment. Menu
 * and dialog actions open other screens with request codes, and OK results reload the teams.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentPeopleBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchAttendeesConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeActivity
import com.solviria.eventsthatflow.ui.component.attendee_invite.AttendeesInviteActivity
import com.solviria.eventsthatflow.ui.component.attendees.adapter.AttendeesGroupPageAdapter
import com.solviria.eventsthatflow.ui.component.attendees.presenter.AttendeesPresenter
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesView
import com.solviria.eventsthatflow.ui.component.attendees_groups_manage.AttendeesGroupsManageActivity
import com.solviria.eventsthatflow.ui.component.attendees_new_group.create.AttendeesCreateGroupActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.replaceFragment
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.global.extrasKey

class AttendeesFragment : MainNavigationFragment(), AttendeesView, ManageAttendees, AttendeesGroupPageFragment.Action {
    companion object {
        /**
         * Request code for the filter screen; it and the other RESULT_CODE_ values below are
         * passed to startActivityForResult and compared in onActivityResult.
         */
        const val RESULT_CODE_APPLY_FILTER = 3
        const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#title"
        val EXTRA_TAB_POSITION by extrasKey()
        val MODE_FOR_BEHAVIOR by extrasKey()
        const val RESULT_FILTER_COUNT = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#RESULT_FILTER_COUNT"
        const val RESULT_FILTER = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#FILTER"

        private const val STATE_FILTER = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#filter"
        const val DEFAULT_FILTER_COUNT = 0
        const val RESULT_CODE_CREATE_ATTENDEE = 4
        const val RESULT_CODE_CREATE_GROUP = 5
        const val RESULT_CODE_MANAGE_GROUP = 6
        const val RESULT_CODE_INVITE_ATTENDEE = 7
        const val RESULT_CODE_ADD_ATTENDE = 8

        /**
         * Passed as behaviourMode to the user picker when adding members to a group.
         */
        const val MODE_STARTED_FROM_ATTENDEES_ACTIVITY = 5001
        /**
         * Only this mode makes setAllTeams jump to the EXTRA_TAB_POSITION tab after the teams
         * load.
         */
        const val MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY = 5042
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#is_company"
        const val EXTRA_IS_FROM_SCHEDULE = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#is_from_schedule"
        const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#event_id"
        const val EXTRA_CONNECTIONS_LIST = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#conections_list"
        const val EXTRA_SHOW_CONNECTIONS_PAGE = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment#show_connections_page"

        /**
         * A null mode, tabPosition or eventId leaves that key out of the bundle, so later
         * Bundle.getInt and getLong reads get their defaults (0) rather than null; a null
         * showConnectionsPage is stored as false.
         */
        fun newInstance(mode: Int? = null, tabPosition: Int? = null, isCompany: Boolean = false,
                        isFromSchedule: Boolean = false, listOfConnections: List<Long> = listOf(), eventId: Long? = null,
                        title: String? = null, showConnectionsPage: Boolean? = false): AttendeesFragment {
            val fragment = AttendeesFragment()
            val bundle = Bundle()
            mode?.let { bundle.putInt(MODE_FOR_BEHAVIOR, mode) }
            tabPosition?.let { bundle.putInt(EXTRA_TAB_POSITION, tabPosition) }
            with(bundle) {
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putBoolean(EXTRA_IS_FROM_SCHEDULE, isFromSchedule)
                putLongArray(EXTRA_CONNECTIONS_LIST, listOfConnections.toLongArray())
                if (eventId != null) {
                    putLong(EXTRA_EVENT_ID, eventId)
                }
                putString(EXTRA_TITLE, title)
                putBoolean(EXTRA_SHOW_CONNECTIONS_PAGE, showConnectionsPage ?: false)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentPeopleBinding
    /**
     * Lazy so the presenter is built only on first use, after arguments are attached, and it
     * receives the company flag read from them.
     */
    private val presenter: AttendeesPresenter by lazy { AttendeesPresenter(this, isCompany) }
    private lateinit var adapter: AttendeesGroupPageAdapter

    private val isFromSchedule: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false }
    private val isCompany: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }

    /**
     * Null means no filter is active. It is restored from saved state in onViewCreated and
     * replaced by each filter-screen result.
     */
    private var filter: AttendeeFilter? = null
    /**
     * Set by child pages through setFilterCountFromChild and handed to the filter screen on
     * launch; the toolbar badge is driven separately by updateToolbarFilterCount.
     */
    var filterCount: Int = DEFAULT_FILTER_COUNT

    /**
     * Non-null only while setUsers shows a single list page; applyFilter uses it to choose between
     * updating that page and rebuilding the pager.
     */
    private var singleFragment: AttendeesGroupPageFragment? = null

    /**
     * Set by the presenter and forwarded to the invite screen.
     */
    private var withInvite: Boolean = false

    /**
     * This key also selects the appearance colour and the title used for search.
     */
    override fun getNavDrawerItem(): String = if (isCompany) "COMPANY_PEOPLE" else "PEOPLE_IPHONE"

    override fun onAppearanceChange(appearance: Appearance) {
        super.onAppearanceChange(appearance)
        changeAppearance(appearance)
        // Non-default appearances switch the empty-state icon to monochrome.
        binding.emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
    }

    /**
     * Starting colour comes from the stored appearance for the matching nav item; changeAppearance
     * replaces it when a new Appearance is delivered.
     */
    private var appearanceColor: Int = if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) {
        AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
    } else {
        AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
    }

    /**
     * Results that are not RESULT_OK are ignored. After any OK result an active filter is
     * reapplied, so a create-group result with a filter set loads teams once here and then again
     * inside applyFilter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_CODE_APPLY_FILTER && data != null) {
                // If the extra is missing, filter becomes null and the reapply at the end of this
                // method is skipped; a missing count defaults to 0, which hides the badge.
                filter = data.getParcelableExtra(RESULT_FILTER) as AttendeeFilter?
                updateToolbarFilterCount(data.getIntExtra(RESULT_FILTER_COUNT, 0))
            }
            if (requestCode == RESULT_CODE_CREATE_ATTENDEE) {
                presenter.loadSeminarTeams()
            }
            if (requestCode == RESULT_CODE_CREATE_GROUP) {
                presenter.loadSeminarTeams()
            }
            if (requestCode == RESULT_CODE_MANAGE_GROUP) {
                presenter.loadSeminarTeams()
            }
            if (requestCode == RESULT_CODE_ADD_ATTENDE) {
                presenter.loadSeminarTeams()
            }
            filter?.let { applyFilter(filter = it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here, and every other method reads it, so they rely on the view
        // already being created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_people, container, false)
        setNavigationClick(binding.appBar.toolbar)
        binding.appBar.appBar.elevation = 0f

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeAppearance()
        // Restored before the adapter is built below, so the pager's first pages already use the
        // saved query and order.
        filter = savedInstanceState?.getParcelable(STATE_FILTER)
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_PEOPLE)

        binding.appBar.toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            when (menuItem.itemId) {
                R.id.add_menu_item -> showManageAttendeesDialog()
                R.id.filter_menu_item -> activity?.let {
                    // getLong returns 0 when the event id was never put, so null reaches the
                    // filter screen only when there are no arguments at all.
                    startActivityForResult(AttendeesFilterActivity.getStarerIntent(it, filter, isCompany, filterCount, isFromSchedule,
                            arguments?.getLong(EXTRA_EVENT_ID)), RESULT_CODE_APPLY_FILTER)
                }
            }
        }

        binding.appBar.collapsingToolbar.setContentScrimColor(appearanceColor)

        binding.appBar.clSearchFilter.show()
        binding.appBar.tvToolbarRefine.setOnClickListener {
            activity?.let {
                startActivityForResult(AttendeesFilterActivity.getStarerIntent(it, filter, isCompany, filterCount, isFromSchedule, arguments?.getLong(EXTRA_EVENT_ID)), RESULT_CODE_APPLY_FILTER)
            }
        }
        binding.appBar.tvToolbarSearch.setOnClickListener {
            // The search screen receives the section title and current colour, so its look matches
            // this section.
            val config = BaseSearchConfig(
                SearchAttendeesConfig(
                    Source.ATTENDEES,
                    WheelMemoryCache.getTitle(getNavDrawerItem()),
                    isCompany,
                    appearanceColor
                )
            )
            // Redirect to base search screen
            val fragment = BaseSearchFragment.newInstance(config)
            openScreen(fragment, MainNavigator.NavAnimationType.FADE)
        }

        // The menu items depend on schedule mode; the toolbar listener above handles the add and
        // filter items.
        presenter.inflateMenu(isFromSchedule)
        // The first adapter uses the restored filter's query and order, or nulls when there is no
        // filter.
        adapter = AttendeesGroupPageAdapter(childFragmentManager, filter?.filterQuery, filter?.arrange,
                isCompany, arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false,
                arguments?.getLong(EXTRA_EVENT_ID),
                (arguments?.getLongArray(EXTRA_CONNECTIONS_LIST)?.toList() ?: listOf()))
        binding.pager.adapter = adapter

        // Schedule mode never asks the presenter for teams: it builds fixed tabs and takes its
        // title from arguments. The main mode loads teams and falls back to the app name when no
        // title is available.
        if (isFromSchedule) {
            setupScheduleAttendees()
            binding.appBar.toolbar.showArrow()
            arguments?.getString(EXTRA_TITLE)?.let { binding.appBar.toolbar.title = it }
        } else {
            presenter.loadSeminarTeams()
            getTitle({ binding.appBar.toolbar.title = it }, {
                binding.appBar.toolbar.title = getString(R.string.app_name)
            })
        }
        binding.tabLayout.setBackgroundColor(appearanceColor)
        binding.emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.emptyView.setActionColor(appearanceColor)
        binding.appBar.tvFilterCount.setTextColor(appearanceColor)
        // Starts with the plain filter icon; a count badge appears only when a filter result
        // arrives.
        updateToolbarFilterCount(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when set, so a fragment recreated without a filter restores null.
        filter?.let { outState.putParcelable(STATE_FILTER, it) }
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        // Schedule tabs are built locally, so only the main mode asks the presenter to reload.
        if (!isFromSchedule) {
            presenter.reloadAttendeeList()
            L.d("FRAGMENT_RELOADING_TAG: Content reloading :${javaClass.simpleName}")
        }
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Prepends a synthetic team with id 0 for everyone, then applies the group filter. For
     * example, with teams 3 and 7 and filterGroup {0, 7}, the tabs are the all tab and 7; a group
     * filter without 0 also drops the all tab.
     */
    override fun setAllTeams(teams: List<AttendeeTeam>) {
        val list = mutableListOf<AttendeeTeam>()
        val allTeams = arrayListOf(
                AttendeeTeam(0, getString(R.string.attendees_all_team)))

        list.addAll(filter(allTeams + teams))
        adapter.update(list)
        binding.tabLayout.setViewPager(binding.pager)
        binding.emptyView.gone()
        binding.progressContent.gone()
        binding.content.show()
        binding.tabLayout.showIfNeeded()
        binding.tabWrapper.show()
        binding.pager.show()
        binding.appBar.appBar.elevation = 0f
        binding.appBar.appBar.translationZ = 0f
        // Back in pager mode, so a later applyFilter rebuilds the adapter instead of updating a
        // single page.
        singleFragment = null
        binding.progressContent.stopShimmerAnimation()
        // getInt defaults to 0, and a restored position of 0 is skipped, so only a non-zero tab is
        // selected.
        val extraMode = arguments?.getInt(MODE_FOR_BEHAVIOR, 0)
        if (extraMode == MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY) {
            val tabPosition = arguments?.getInt(EXTRA_TAB_POSITION, 0) ?: 0
            if (tabPosition != 0) {
                binding.pager.currentItem = tabPosition
            }
        }
    }

    /**
     * Hides both the content and the loading placeholder so that only the empty view is left.
     */
    override fun showEmpty() {
        binding.content.gone()
        binding.progressContent.gone()
        binding.emptyView.show()
        binding.progressContent.stopShimmerAnimation()
    }

    /**
     * Asks the presenter for the flat user list.
     */
    override fun tryToLoadAllUsers() {
        presenter.loadSeminarUsers()
    }

    /**
     * Single-list mode: the tab strip and pager are hidden, the app bar is raised to elevation 2,
     * and one page for team 0 with the current filter fills the content container.
     */
    override fun setUsers() {
        binding.tabLayout.gone()
        binding.tabWrapper.gone()
        binding.emptyView.gone()
        binding.pager.gone()
        binding.progressContent.gone()
        binding.content.show()
        binding.appBar.appBar.elevation = 2f
        binding.appBar.appBar.translationZ = 2f
        // The fragment is kept so that later filters go straight to it through applyFilter.
        singleFragment = replaceFragment(binding.content.id, AttendeesGroupPageFragment.newInstance(
                teamId = 0L,
                filterQuery = filter?.filterQuery,
                arrangeBy = filter?.arrange,
                isCompany = isCompany)) as AttendeesGroupPageFragment
    }

    override fun withInvite(withInvite: Boolean) {
        this.withInvite = withInvite
    }

    override fun inflateMenu(menuRes: Int) {
        binding.appBar.toolbar.inflateMenu(menuRes)
    }

    override fun addAttendees() {
        goToInviteAttendeeScreen()
    }

    override fun onAttendeeClick(userId: Long) {
        openScreen(
            ProfileFragment.newInstance(
                profileId = userId,
                isCompany = isCompany,
                isAttendee = true
            )
        )
    }

    /**
     * Stores the count only; the toolbar badge is unchanged.
     */
    fun setFilterCountFromChild(count: Int) {
        filterCount = count
    }

    /**
     * Has three paths. Schedule mode rebuilds the adapter and its fixed tabs. A visible single
     * list receives the filter directly. Otherwise the adapter is rebuilt and the teams are
     * reloaded.
     */
    private fun applyFilter(filter: AttendeeFilter) {
        this.filter = filter
        if (isFromSchedule) {
            adapter = AttendeesGroupPageAdapter(childFragmentManager, filter.filterQuery, filter.arrange,
                    isCompany, arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false,
                    arguments?.getLong(EXTRA_EVENT_ID),
                    (arguments?.getLongArray(EXTRA_CONNECTIONS_LIST)?.toList()
                            ?: listOf()))
            binding.pager.adapter = adapter
            setupScheduleAttendees()
        } else {
            // The elvis branch runs only when singleFragment is null, meaning the pager is
            // showing.
            singleFragment?.let { it.applyFilter(filter.filterQuery, filter.arrange) }
                    ?: apply {
                        adapter = AttendeesGroupPageAdapter(childFragmentManager, filter.filterQuery, filter.arrange,
                                isCompany, arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false,
                                arguments?.getLong(EXTRA_EVENT_ID),
                                (arguments?.getLongArray(EXTRA_CONNECTIONS_LIST)?.toList()
                                        ?: listOf()))
                        binding.pager.adapter = adapter
                        // A fresh adapter starts with no teams, so the teams are fetched again and
                        // arrive through setAllTeams.
                        presenter.loadSeminarTeams(true)
                        // After one second the tab strip scrolls back to its start, once the
                        // reload has had time to repopulate it.
                        binding.pager.postDelayed({ binding.tabLayout.scrollTo(0, 0) }, 1000)
                    }
        }
    }

    private fun getCurrentTeam(): AttendeeTeam {
        // Maps the pager's selected position to the adapter's team, so the current tab must be
        // backed by the adapter.
        return adapter.getTeam(binding.pager.currentItem)
    }

    private fun filter(list: List<AttendeeTeam>): Collection<AttendeeTeam> {
        val groupFilter = filter?.filterGroup
        // A null group set keeps every team; otherwise only teams whose id is in the set remain.
        return if (groupFilter == null) list else list.filter { groupFilter.contains(it.teamId) }
    }

    /**
     * The third option depends on the selected tab. On tab 0 it is create group; on any later tab
     * it is add to group. For example, on tab 2 the order is create attendee, invite, add to
     * group, manage groups.
     */
    private fun showManageAttendeesDialog() {
        val options = mutableListOf<Pair<AddMenuItem, Int>>().apply {
            add(Pair(AddMenuItem.CREATE_ATTENDEE, R.string.attendees_create_attendee))
            add(Pair(AddMenuItem.INVITE_ATTENDEE, R.string.attendees_invite_attendee))
            val currentItem = binding.pager.currentItem
            when {
                currentItem > 0 -> add(Pair(AddMenuItem.ADD_TO_GROUP, R.string.attendees_add_to_group))
                currentItem == 0 -> add(Pair(AddMenuItem.CREATE_GROUP, R.string.attendees_create_group))
            }
            add(Pair(AddMenuItem.MANAGE_GROUPS, R.string.attendees_manage_groups))
        }

        // The titles keep the options' order, so the tapped position indexes straight back into
        // options.
        val titles = options.map { getString(it.second) }
        bottomDialog(titles) { position ->
            when (options[position].first) {
                AddMenuItem.CREATE_ATTENDEE -> goToNewAttendeeScreen()
                AddMenuItem.CREATE_GROUP -> goToCreateGroupScreen()
                AddMenuItem.ADD_TO_GROUP -> goToAddToGroup()
                AddMenuItem.MANAGE_GROUPS -> goToManageGroupScreen()
                AddMenuItem.INVITE_ATTENDEE -> goToInviteAttendeeScreen()
            }
        }
    }

    /**
     * Opens the user picker with the current team's members preselected, passing that team and tab
     * position. This uses startActivity, so no result comes back to onActivityResult.
     */
    private fun goToAddToGroup() {
        val currentTeam = getCurrentTeam()
        activity?.let {
            val users = currentTeam.members.map { it.toUserCheckable() }
            startActivity(CheckUsersActivity.getIntent(requireActivity(), users,
                    SeminarUserSource::class, getString(R.string.attendees_select_users), appearanceColor, behaviourMode = MODE_STARTED_FROM_ATTENDEES_ACTIVITY,
                attendeeTeam = currentTeam, tabPosition = binding.pager.currentItem, isCompany = isCompany))
        }
    }

    private fun goToNewAttendeeScreen() {
        activity?.let {
            startActivityForResult(NewAttendeeActivity.getIntent(it), RESULT_CODE_CREATE_ATTENDEE)
        }
    }

    private fun goToCreateGroupScreen() {
        activity?.let {
            startActivityForResult(AttendeesCreateGroupActivity.getIntent(it), RESULT_CODE_CREATE_GROUP)
        }
    }

    private fun goToManageGroupScreen() {
        activity?.let {
            startActivityForResult(AttendeesGroupsManageActivity.getIntent(it), RESULT_CODE_MANAGE_GROUP)
        }
    }

    private fun goToInviteAttendeeScreen() {
        activity?.let {
            startActivityForResult(AttendeesInviteActivity.getIntent(it, withInvite), RESULT_CODE_INVITE_ATTENDEE)
        }
    }

    /**
     * With no appearance the stored colour is kept and only the app bar is repainted; the tab
     * strip and the other views keep the colours set in onViewCreated.
     */
    private fun changeAppearance(appearance: Appearance? = null) {
        appearance?.let { this.appearanceColor = it.mainColor }
        binding.appBar.appBar.setBackgroundColor(this.appearanceColor)
    }

    /**
     * Schedule tabs are the synthetic id 0 all tab plus, when requested, id 1 for connections.
     * They pass through the same group filter, and the first tab is selected.
     */
    private fun setupScheduleAttendees() {
        val teams = mutableListOf<AttendeeTeam>()
        val allTeams = arrayListOf(
                AttendeeTeam(0, getString(R.string.attendees_all_team).toLowerCase()))
        if (arguments?.getBoolean(EXTRA_SHOW_CONNECTIONS_PAGE) == true) {
            allTeams.add(AttendeeTeam(1, getString(R.string.connections).toLowerCase()))
        }
        teams.addAll(filter(allTeams))
        adapter.update(teams)
        binding.tabLayout.setViewPager(binding.pager)
        binding.emptyView.gone()
        binding.progressContent.gone()
        binding.content.show()
        binding.tabLayout.showIfNeeded()
        binding.tabWrapper.show()
        binding.pager.show()
        binding.appBar.appBar.elevation = 0f
        binding.appBar.appBar.translationZ = 0f
        singleFragment = null
        binding.progressContent.stopShimmerAnimation()
        binding.pager.setCurrentItem(0)
    }

    /**
     * Actions listed in the add dialog; showManageAttendeesDialog decides which ones appear.
     */
    private enum class AddMenuItem {
        CREATE_ATTENDEE, INVITE_ATTENDEE, CREATE_GROUP, ADD_TO_GROUP, MANAGE_GROUPS
    }

    /**
     * A count of zero or less shows the filter icon with the search background; a count such as 3
     * shows "3" in place of the icon with the refine background.
     */
    private fun updateToolbarFilterCount(count: Int) {
        if (count <= 0) {
            binding.appBar.tvFilterCount.hideIfNeeded()
            binding.appBar.ivIconFilter.showIfNeeded()
            binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.appBar.tvFilterCount.showIfNeeded()
            binding.appBar.ivIconFilter.hideIfNeeded()
            binding.appBar.tvFilterCount.text = count.toString()
            binding.appBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }

}
