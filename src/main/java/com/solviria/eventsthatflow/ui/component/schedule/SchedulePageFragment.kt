/*
 * The page gets its day, elective flag and refine settings from its arguments, and gets its events
 * as a plain field that newInstance or updateEventsList sets. onViewCreated builds the adapter and
 * gives the stored events to the presenter. The presenter then answers through the
 * SchedulePageView calls: setEvents, the empty view, the loading shimmer, dialogs and row updates.
 * Row actions arrive through OnEventActionDelegate. Subscription clicks stay with this page's
 * presenter, and everything else goes to the parent ScheduleFragment or its presenter. Calls from
 * the parent may come before the view exists, so those that touch views first check whether the
 * adapter or binding has been initialised.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.ui.component.schedule.adapter.OnEventActionDelegate
import com.solviria.eventsthatflow.ui.component.schedule.adapter.ScheduleEventsAdapter
import com.solviria.eventsthatflow.ui.component.schedule.adapter.SchedulePageDiff
import com.solviria.eventsthatflow.ui.component.schedule.presenter.SchedulePagePresenter
import com.solviria.eventsthatflow.ui.component.schedule.view.SchedulePageView
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertWaitList
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

/**
 * One day of the schedule in ScheduleFragment's pager: the day's sessions, registration to
 * electives, and the banner that offers newly published sessions. Clicks that open other screens
 * go to the parent ScheduleFragment.
 */
class SchedulePageFragment : BaseFragment(), SchedulePageView, OnEventActionDelegate {

    companion object {
        private const val EXTRA_IS_ELECTIVE = "com.solviria.eventsthatflow.ui.component.schedule.SchedulePageFragment#is_elective"
        private const val EXTRA_DAY = "com.solviria.eventsthatflow.ui.component.schedule.SchedulePageFragment#day"
        private const val EXTRA_REFINE = "com.solviria.eventsthatflow.ui.component.schedule.SchedulePageFragment#refine"

        /**
         * events is set as a field rather than put into the arguments, so it is lost if the system
         * later recreates the fragment.
         */
        fun newInstance(
            isElective: Boolean,
            events: List<Event>,
            day: DateTime,
            refine: ScheduleRefine?
        ) = SchedulePageFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_ELECTIVE, isElective)
                putSerializable(EXTRA_DAY, day)
                // refine may be null, in which case the adapter is built with a null refine.
                putParcelable(EXTRA_REFINE, refine)
            }
            this.events = events
        }
    }

    /**
     * Events are not parcelable, so a page the pager restores by itself starts empty until the
     * schedule pushes its list through updateEventsList.
     */
    private var events: List<Event> = emptyList()

    private lateinit var binding: SchedulePageBinding
    private lateinit var adapter: ScheduleEventsAdapter

    /**
     * The presenter lives as long as the fragment, not its view, so each new view calls initialize
     * on the same instance again.
     */
    private val presenter by lazy { SchedulePagePresenter(this) }

    /**
     * A page created without arguments counts as not elective.
     */
    private val isElective: Boolean
        get() = arguments?.getBoolean(EXTRA_IS_ELECTIVE) ?: false

    private val scheduleFragment: ScheduleFragment?
        get() = parentFragment as? ScheduleFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_schedule_page, container, false)
        binding = SchedulePageBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page must sit inside a ScheduleFragment, otherwise this throws; the parent's
        // appearance colors the list, the empty icon and the banner.
        val appearance = scheduleFragment!!.appearance
        adapter = ScheduleEventsAdapter(isElective, arguments?.getParcelable(EXTRA_REFINE), appearance)
        adapter.onEventActionDelegate = this
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.updateView.setColor(appearance.mainColor)
        // The banner brings the queued sessions into the list.
        binding.updateView.setOnClickListener { scheduleFragment?.presenter?.onApplyInsertQueue() }
        // The shimmer stays on until the presenter reports through showLoading.
        showLoading(true)
        // For a page the system restored by itself this list is empty until updateEventsList
        // delivers one.
        presenter.initialize(events)
    }

    /**
     * The presenter is stopped on every view teardown because the presenter outlives the view.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    fun getDayDate(): DateTime? = arguments?.getSerializable(EXTRA_DAY) as? DateTime

    /**
     * The list is always stored; it goes to the presenter only once the view is built, and
     * otherwise onViewCreated passes it on later.
     */
    fun updateEventsList(events: List<Event>) {
        this.events = events
        if (::adapter.isInitialized) presenter.updateEventsList(events)
    }

    /**
     * Before onCreateView this does nothing, and the request is not stored for later.
     */
    fun showUpdateNeedMessage() {
        if (::binding.isInitialized) binding.updateView.show()
    }

    fun hideUpdateNeedMessage() {
        if (::binding.isInitialized) binding.updateView.gone()
    }

    override fun setEvents(events: List<SessionItem>) {
        hideEmptyView()
        // The old items are read from the adapter before setList replaces them, and the diff is
        // sent afterwards so the adapter already reports the new list. For example, going from 3
        // items to 4 animates only the changed rows rather than reloading the whole list.
        val diff = DiffUtil.calculateDiff(SchedulePageDiff((0 until adapter.itemCount).map { adapter.getItem(it) }, events))
        adapter.setList(events)
        diff.dispatchUpdatesTo(adapter)
    }

    /**
     * Only the right-hand Yes button acts; it removes the user from the session at the given row.
     */
    override fun showRemoveDialog(sessionItem: SessionItem, position: Int) {
        alertDialog(
            messageRes = R.string.remove_from_waitlist_info,
            titleRes = R.string.remove_from_waitlist_question,
            titleImage = R.drawable.ic_waitlist,
            leftButtonTextRes = R.string.close,
            leftButtonColor = R.color.scarlet,
            rightButtonTextRes = R.string.yes,
            rightButtonColor = R.color.black,
            rightButtonAction = { presenter.unregisterUserFromEvent(sessionItem, position) }
        )
    }

    override fun showAddToWitelistDialog(sessionItem: SessionItem, position: Int) {
        alertDialog(
            messageRes = R.string.add_to_waitlist_dialog,
            titleRes = R.string.add_to_waitlist,
            titleImage = R.drawable.ic_waitlist,
            leftButtonTextRes = R.string.close,
            leftButtonColor = R.color.scarlet,
            rightButtonTextRes = R.string.yes,
            rightButtonColor = R.color.black,
            rightButtonAction = { presenter.registerUserToEvent(sessionItem, position, true) }
        )
    }

    /**
     * Redraws a single row after the presenter changed that item in place.
     */
    override fun updateListItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Clearing the adapter here means the next setEvents diffs against an empty list, so every row
     * arrives as an insert.
     */
    override fun showEmptyView() {
        adapter.setList(emptyList())
        binding.list.gone()
        binding.emptyView.show()
    }

    override fun hideEmptyView() {
        binding.emptyView.gone()
        binding.list.show()
    }

    override fun showProgress(shown: Boolean) {
        binding.progress.show(shown)
    }

    /**
     * The animation is started and stopped together with the visibility, so a hidden shimmer does
     * not keep animating.
     */
    override fun showLoading(loading: Boolean) {
        binding.shimmerFrameLayout.show(loading)
        if (loading) binding.shimmerFrameLayout.startShimmerAnimation() else binding.shimmerFrameLayout.stopShimmerAnimation()
    }

    override fun showWaitingListAlert() {
        alertWaitList()
    }

    override fun showRemoveWaitingListAlert() {
        alertWaitList(
            messageRes = R.string.schedule_remove_waiting_list_info,
            titleRes = R.string.removed_from_waitlist
        )
    }

    /**
     * If the page is not inside a ScheduleFragment, the click does nothing.
     */
    override fun onEventClick(view: View?, event: SessionItem, isElective: Boolean) {
        scheduleFragment?.goToSessionDetailsActivity(event, isElective)
    }

    override fun onEventSubscriptionButtonClick(position: Int, item: SessionItem) {
        presenter.subscriptionButtonClick(position, item)
    }

    override fun onEventTrackClick(track: Track) {
        scheduleFragment?.onEventTrackClick(track)
    }

    /**
     * In this method, presenter is the FacilitatorItem parameter, not this page's presenter; the
     * call goes to the parent's presenter.
     */
    override fun onEventPresenterClick(view: View?, presenter: FacilitatorItem) {
        scheduleFragment?.presenter?.onPresenterClick(presenter)
    }

    /**
     * Location handling belongs to the parent schedule's presenter, which receives only the
     * session.
     */
    override fun onEventLocationClick(view: View?, event: SessionItem, room: Room) {
        scheduleFragment?.presenter?.onEventLocationClick(event)
    }

    /**
     * Passes the status change on to the parent ScheduleFragment.
     */
    override fun updateRoomReservationAttendeeStatus(status: Int, roomReservationUserID: Long, eventId: Long) {
        scheduleFragment?.updateRoomReservationAttendeeStatus(status, roomReservationUserID, eventId)
    }

    /**
     * A null image opens nothing.
     */
    override fun openAvatar(image: String?, view: View) {
        image?.let { scheduleFragment?.navigator?.openFullScreenImage(it, view) }
    }
}
