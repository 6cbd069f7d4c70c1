/*
 * Shows one page of an attendee list, either a paged list of users for a team or an event's users,
 * and renders whatever the presenter delivers. newInstance packs the configuration into the
 * arguments Bundle, and the lifecycle methods and applyFilter read it back from there.
 * onViewCreated picks one of three loading paths and, for team lists only, attaches a scroll
 * listener that asks for further pages. The presenter answers through the AttendeesGroupView
 * callbacks, which toggle the shimmer placeholder, list and empty view and update the shared
 * paging flags page, isLoading and isLastPage. Item clicks go to the parent fragment through the
 * Action interface.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.components.recycleView.listener.PagingScrollListener
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.attendees.adapter.AttendeesGroupListAdapter
import com.solviria.eventsthatflow.ui.component.attendees.presenter.AttendeesGroupPagePresenter
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesGroupView
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.AddAttendeesToGroupActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.openImage
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.R
import io.supercharge.shimmerlayout.ShimmerLayout

class AttendeesGroupPageFragment : BaseFragment(), AttendeesGroupView, AttendeesGroupListAdapter.ClickListener {

    companion object {
        /**
         * Keys carry the class path as a prefix, so they are unlikely to collide with other
         * entries in the same Bundle.
         */
        private const val EXTRA_TEAM_ID = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#team_id"
        private const val EXTRA_FILTER_QUERY = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#filter_query"
        private const val EXTRA_ARRANGE_BY = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#arrange_by"
        private const val EXTRA_SEMINAR_TEAM = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#seminar_team"
        private const val EXTRA_POSITION = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#position"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#is_company"
        private const val EXTRA_EVENT_ID = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#event_id"
        private const val EXTRA_IS_FROM_SCHEDULE = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#is_from_schedule_all"
        private const val EXTRA_LIST_OF_CONNECTIONS_IDS = "com.solviria.eventsthatflow.ui.component.attendees.AttendeesGroupPageFragment#list_of_connections_ids"
        /**
         * Minimum list size for sticky section headers: a list of 99 users gets none, a list of
         * 100 gets them.
         */
        const val SECTION_HEAD_LIMIT = 100
        /**
         * Request mode handed to AddAttendeesToGroupActivity when the empty view's action starts
         * it.
         */
        private const val MODE_STARTED_FROM_ATTENDEES_ACTIVITY = 5001

        /**
         * Builds the fragment and stores every parameter in its arguments, so the values are still
         * there when the system recreates the fragment.
         */
        fun newInstance(teamId: Long?, filterQuery: String?, arrangeBy: Int?, attendeeTeam: AttendeeTeam? = null, position: Int = 0,
                        isCompany: Boolean = false, isFromSchedule: Boolean = false, eventId: Long? = null, listOfConnectionsIds: List<Long> = emptyList()): AttendeesGroupPageFragment {
            return AttendeesGroupPageFragment().also {
                val bundle = Bundle()
                bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
                // teamId is required here, because the !! assertion throws when it is null.
                bundle.putLong(EXTRA_TEAM_ID, teamId!!)
                bundle.putString(EXTRA_FILTER_QUERY, filterQuery)
                bundle.putParcelable(EXTRA_SEMINAR_TEAM, attendeeTeam)
                bundle.putInt(EXTRA_POSITION, position)
                // When arrangeBy is null the key is left out, and the later
                // getInt(EXTRA_ARRANGE_BY, 0) reads 0.
                arrangeBy?.let {
                    bundle.putInt(EXTRA_ARRANGE_BY, it)
                }
                bundle.putBoolean(EXTRA_IS_FROM_SCHEDULE, isFromSchedule)
                // When eventId is null it is not stored, so Bundle.getLong returns 0 when the
                // event users are loaded.
                eventId?.let {
                    bundle.putLong(EXTRA_EVENT_ID, it)
                }
                bundle.putLongArray(EXTRA_LIST_OF_CONNECTIONS_IDS, listOfConnectionsIds.toLongArray())
                it.arguments = bundle
            }
        }
    }

    /**
     * Created lazily on first use, so it is built after arguments are set and gets the company
     * flag from them.
     */
    private val presenter by lazy {
        AttendeesGroupPagePresenter(this, arguments?.getBoolean(EXTRA_IS_COMPANY) == true)
    }

    private lateinit var userList: RecyclerView
    private lateinit var fakeContent: ShimmerLayout
    private lateinit var emptyView: EmptyView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: AttendeesGroupListAdapter
    private lateinit var appearance: Appearance

    private var teamId: Long? = null
    private var showCompany: Boolean = false
    private var arrangeBy = 0
    private var isLastPage = false
    /**
     * One-based page index: the first load asks for page 1 and each paging refresh increments it
     * before asking for the next page.
     */
    private var page = 1
    /**
     * Set when a further page is requested and cleared by setUserList, setEmpty or
     * allUsersAreLoaded, so only one page request is in flight at a time.
     */
    private var isLoading = false
    private var manageAttendees: ManageAttendees? = null
    private var action: Action? = null
    private val isFromSchedule: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_FROM_SCHEDULE) ?: false
    }
    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Implemented by the parent fragment to receive attendee clicks; onAttach looks it up.
     */
    interface Action {
        fun onAttendeeClick(userId: Long)
    }

    // Items of view type 0 are drawn as sticky headers
    private val headerDecoration: HeaderItemDecoration by lazy {
        // The it >= 0 check keeps negative positions, such as RecyclerView's NO_POSITION of -1,
        // from reaching getItemViewType.
        HeaderItemDecoration(userList, false) {
            it >= 0 && adapter.getItemViewType(it) == 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            teamId = bundle.getLong(EXTRA_TEAM_ID)
            // showCompany is the inverse of the company flag, so the adapter shows company details
            // only on non-company lists.
            showCompany = !bundle.getBoolean(EXTRA_IS_COMPANY, false)
        }
        // The company flag selects which appearance key supplies the colours used for the adapter,
        // the empty view and the add-attendees screen.
        appearance = AppearanceHandler.getAppearance(if (isCompany) "COMPANY_PEOPLE" else "PEOPLE_IPHONE")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts leave these fields null when the parent fragment does not implement the
        // interface, and clicks then go nowhere.
        manageAttendees = (parentFragment as? ManageAttendees)
        action = (parentFragment as? Action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = container!!.inflateView(R.layout.fragment_people_group_page)
        userList = view.findViewById(R.id.recycle_view)
        fakeContent = view.findViewById(R.id.shimmer)
        emptyView = view.findViewById(R.id.empty_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shimmer placeholder covers the list until the presenter delivers users or reports an
        // empty result.
        showProgress(true)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        userList.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider drawable is recoloured before use, and the default divider is kept when the
        // drawable cannot be loaded.
        val override = getResDrawable(R.drawable.divider_with_left_padding_black_69)
        override?.changeColorTo(getResColor(R.color.white_tree))
        if (override != null) {
            dividerItemDecoration.setDrawable(override)
        }
        userList.addItemDecoration(dividerItemDecoration)
        adapter = AttendeesGroupListAdapter(appearance.mainColor, showCompany)
        adapter.setOnClickListener(this)
        userList.adapter = adapter
        // The header decoration is attached at first, and setUserList later keeps or removes it
        // depending on the list size.
        userList.addItemDecoration(headerDecoration)
        // The event-users paths fetch the list in a single request with no scroll listener. teamId
        // 1 additionally passes the stored connection ids to the presenter.
        if (isFromSchedule && teamId == 1L) {
            arguments?.let { presenter.loadEventUsers(it.getLong(EXTRA_EVENT_ID), it.getLongArray(EXTRA_LIST_OF_CONNECTIONS_IDS)?.toList() ?: emptyList(), it.getString(EXTRA_FILTER_QUERY)) }
        } else if (isFromSchedule) {
            arguments?.let { presenter.loadEventUsers(it.getLong(EXTRA_EVENT_ID), filterQuery = it.getString(EXTRA_FILTER_QUERY)) }
        } else {
            scrollListener = object : PagingScrollListener<AttendeesGroupListAdapter>(this.adapter, layoutManager) {

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun refresh() {
                    // The item-count check stops paging from starting before the first page has
                    // arrived or when the list is empty.
                    if (!isLoading && this@AttendeesGroupPageFragment.adapter.itemCount > 0) {
                        isLoading = true
                        // The pre-increment means the first refresh after the initial load of page
                        // 1 requests page 2. The current filter query is read from arguments, so
                        // it reflects any query saved by applyFilter.
                        presenter.loadMoreSeminarUsers(if (teamId == 0L) null else teamId, ++page, arguments!!.getString(EXTRA_FILTER_QUERY))
                    }
                }
            }
            userList.addOnScrollListener(scrollListener!!)
            // A teamId of 0 is sent to the presenter as null, and any other id is sent as it is.
            presenter.loadSeminarUsers(if (teamId == 0L) null else teamId, page, arguments!!.getString(EXTRA_FILTER_QUERY))
            emptyView.setOnActionClickListener {
                // The add-attendees screen opens only when a team was supplied to newInstance.
                // Otherwise tapping the action does nothing.
                val seminarTeam = arguments?.getParcelable<AttendeeTeam>(EXTRA_SEMINAR_TEAM)
                if (seminarTeam != null) {
                    startActivity(AddAttendeesToGroupActivity.getIntent(requireActivity(),
                            emptyList(),
                            SeminarUserSource::class,
                            getString(R.string.attendees_select_users),
                            appearance.mainColor,
                            null,
                            MODE_STARTED_FROM_ATTENDEES_ACTIVITY,
                            seminarTeam, arguments?.getInt(EXTRA_POSITION, 0)))
                }
            }
            emptyView.setActionColor(appearance.mainColor)
        }
        // A missing key, or missing arguments, gives an arrangement of 0.
        arrangeBy = arguments?.getInt(EXTRA_ARRANGE_BY, 0) ?: 0
        emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * An empty result goes straight to setEmpty. Otherwise the users are added to the adapter and
     * the loading flag is cleared so the scroll listener can request the next page.
     */
    override fun setUserList(userList: List<SeminarUser>, withAnimation: Boolean) {
        if (userList.isEmpty()) {
            setEmpty()
        } else {
            // For schedule lists with teamId 0, the parent is cast to AttendeesFragment and
            // receives the user count.
            if (isFromSchedule && teamId == 0L) {
                (parentFragment as AttendeesFragment).setFilterCountFromChild(userList.size)
            }
            // Removing before adding keeps the decoration attached at most once when several pages
            // arrive. A list of 150 users keeps sticky headers, while one of 40 has them removed.
            if (userList.size >= SECTION_HEAD_LIMIT) {
                this.userList.removeItemDecoration(headerDecoration)
                this.userList.addItemDecoration(headerDecoration)
            } else {
                this.userList.removeItemDecoration(headerDecoration)
            }
            showProgress(false)
            // The arrangement is applied to the adapter before the new users are added.
            adapter.sortBy(arrangeBy)
            adapter.add(userList)
            isLoading = false
            emptyView.gone()
        }
    }

    override fun showProgress(isShow: Boolean) {
        fakeContent.show(isShow)
        if (isShow)
            fakeContent.startShimmerAnimation()
        else
            fakeContent.stopShimmerAnimation()
        userList.show(!isShow)
    }

    /**
     * Shows the empty view instead of the list and chooses its image and texts from the tab
     * position.
     */
    override fun setEmpty() {
        showProgress(false)
        isLoading = false
        emptyView.show()
        // Position 0 uses the texts for all attendees. Position 1 opened from the schedule uses
        // the connections texts, and every other case uses the group texts.
        if (arguments?.getInt(EXTRA_POSITION, 0) == 0) {
            emptyView.setImageRes(R.drawable.ic_empty_attendees_all)
            emptyView.setImageMonoRes(R.drawable.ic_empty_mono_people)
            emptyView.setTitle(R.string.attendees_empty_title_all)
            emptyView.setText(R.string.attendees_empty_description_all)
        } else if (arguments?.getInt(EXTRA_POSITION, 0) == 1 && isFromSchedule) {
            emptyView.setImageRes(R.drawable.ic_empty_profile_connections)
            emptyView.setImageMonoRes(R.drawable.ic_empty_profile_connections)
            emptyView.setTitle(R.string.connections_empty_title)
            emptyView.setText(R.string.connections_empty_message)
        } else {
            emptyView.setImageRes(R.drawable.ic_empty_attendees)
            emptyView.setImageMonoRes(R.drawable.ic_empty_mono_groups)
            emptyView.setTitle(R.string.attendees_empty_title)
            emptyView.setText(R.string.attendees_empty_description)
        }
        emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
        // The action button is hidden every time the empty state is shown.
        emptyView.hideAction()
    }

    /**
     * Clears only the loading flag, and isLastPage keeps its value.
     */
    override fun allUsersAreLoaded() {
        isLoading = false
    }

    /**
     * Once this is set, it stays set until applyFilter restarts paging.
     */
    override fun setIsLastPage() {
        isLastPage = true
    }

    override fun onAvatarClick(iconPath: String?, view: View) {
        activity?.openImage(iconPath, view)
    }

    /**
     * Acts only while the fragment is attached to an activity and the user has an id: it passes
     * the id to the parent's Action and logs a user-view analytics event with the id.
     */
    override fun onAttendeeClick(user: SeminarUser) {
        if (activity != null) {
            user.userId?.let {
                ProfileFragment.newInstance(it, arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false, isAttendee = true)
                action?.onAttendeeClick(it)
                AppAnalytics.get().logEvent(LogEventKey.APPLICATION_VIEW_USER, AppLogParams(viewedUserId = it))
            }
        }
    }

    /**
     * Restarts loading with a new query and arrangement, resetting paging to page 1 and clearing
     * the last-page flag so scrolling can request pages again.
     */
    fun applyFilter(filterQuery: String?, arrange: Int) {
        page = 1
        isLastPage = false
        arrangeBy = arrange
        // The query is saved in arguments so later paging refreshes, which read it from there, use
        // the new filter.
        arguments?.putString(EXTRA_FILTER_QUERY, filterQuery)
        if (isFromSchedule && teamId == 1L) {
            arguments?.let { presenter.loadEventUsers(it.getLong(EXTRA_EVENT_ID), it.getLongArray(EXTRA_LIST_OF_CONNECTIONS_IDS)?.toList() ?: emptyList(), filterQuery) }
        } else if (isFromSchedule) {
            arguments?.let { presenter.loadEventUsers(it.getLong(EXTRA_EVENT_ID), filterQuery = filterQuery) }
        } else {
            // Team lists reload from page 1. As in onViewCreated, a teamId of 0 is sent as null.
            presenter.loadSeminarUsers(if (teamId == 0L) null else teamId, page, filterQuery, false)
        }
    }
}
