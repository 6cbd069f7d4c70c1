/*
 * Hosts the event schedule screen and keeps a horizontal date picker in step with the event
 * content, shown either as a vertical image list or as a ViewPager of days. A presenter, built
 * lazily with this fragment as both its view and its router, is configured in onViewCreated and
 * then calls back through ScheduleView to set up a layout, fill it with days and events, and
 * toggle loading, empty and dialog states. Fragment arguments from newInstance decide the mode:
 * the elective flag picks the loading placeholders, menus and offline rules, and the track id goes
 * to the presenter. Navigation goes through openScreen or startActivityForResult, and
 * onActivityResult applies refine results or reloads the list.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityScheduleBinding
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchScheduleConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.eventlocation.EventLocationActivity
import com.solviria.eventsthatflow.ui.component.facilitator.FacilitatorFragment
import com.solviria.eventsthatflow.ui.component.schedule.adapter.SchedulePagerAdapter
import com.solviria.eventsthatflow.ui.component.schedule.adapter.date_picker.ScheduleDatePickerAdapter
import com.solviria.eventsthatflow.ui.component.schedule.adapter.date_picker.ScheduleDatePickerSmoothScroller
import com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list.ScheduleEventsImageListScrollListener
import com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list.ScheduleEventsImageListSmoothScroller
import com.solviria.eventsthatflow.ui.component.schedule.adapter.images_list.ScheduleEventsImagesAdapter
import com.solviria.eventsthatflow.ui.component.schedule.presenter.SchedulePresenter
import com.solviria.eventsthatflow.ui.component.schedule.view.ScheduleView
import com.solviria.eventsthatflow.ui.component.session_create.NewSessionActivity
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.component.sessionrefine.ScheduleRefineActivity
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.ui.widget.Background
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertWaitList
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getScreenSize
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import java.util.Timer
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class ScheduleFragment : MainNavigationFragment(), ScheduleView, ScheduleRouter {

    companion object {
        /**
         * Not used by any code shown here.
         */
        internal const val TOOLTIP_ID = 201
        const val EXTRA_TRACK =
            "com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment#track"
        private const val EXTRA_TITLE =
            "com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment#extra_title"
        private const val EXTRA_IS_FROM_TRACK =
            "com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment#is_from_track"
        private const val EXTRA_IS_ELECTIVE = "com.solviria.eventsthatflow.EXTRA_IS_ELECTIVE"
        /**
         * The four request codes differ from one another, so onActivityResult can tell which
         * screen returned.
         */
        private const val REQUEST_CODE_FILTER = 16
        private const val REQUEST_CODE_APPOINTMENT_DETAILS = 13
        private const val REQUEST_CODE_SESSION_DETAILS = 17
        private const val REQUEST_CODE_NEW = 19
        /**
         * Passed to the date picker adapter in image-list mode; page mode passes
         * DATE_PIKER_FOR_PAGE_LIST_DATE_COUNT instead.
         */
        private const val DATE_PIKER_FOR_IMAGE_LIST_DATE_COUNT = 4
        private const val DATE_PIKER_FOR_PAGE_LIST_DATE_COUNT = 7
        /**
         * Initial value for the toolbar filter badge; any value of 0 or less shows the filter icon
         * instead of a number.
         */
        private const val DEFAULT_FILTER_COUNT = 0

        /**
         * Builds the fragment and its arguments. Title, track and from-track are stored only when
         * isElective is non-null, so newInstance(title = "X") gives an empty bundle, and every
         * lookup then falls back to its default: -1 for the track and false or null for the flags.
         */
        fun newInstance(
            isElective: Boolean? = null,
            title: String? = null,
            trackId: Long = -1L,
            isFromTrack: Boolean = false
        ) = ScheduleFragment().apply {
            val args = Bundle()
            if(isElective != null){
                args.putBoolean(EXTRA_IS_ELECTIVE, isElective)
                args.putString(EXTRA_TITLE, title)
                args.putLong(EXTRA_TRACK, trackId)
                args.putBoolean(EXTRA_IS_FROM_TRACK, isFromTrack)
            }
            arguments = args
        }
    }

    /**
     * Copied from the arguments in onCreate, before onViewCreated hands it to the presenter, the
     * search config and the pager adapters.
     */
    private var isElectiveEvents = false

    /**
     * Picks a navigation key. A track id other than -1 wins first. Otherwise a missing elective
     * flag, as in an empty bundle, gives the generic key, and true or false pick the remaining
     * two. Example: newInstance(isElective = false) keeps trackId at -1 and returns
     * "SCHEDULE_MY_SCHEDULE".
     */
    override fun getNavDrawerItem(): String {
        if (arguments?.getLong(EXTRA_TRACK, -1) != -1L) {
            return "SCHEDULE_IPHONE_TRACK_LOCAL"
        }

        val isElective = arguments?.get(EXTRA_IS_ELECTIVE) ?: return "SCHEDULE_IPHONE"
        if (isElective == true) {
            return "SCHEDULE_SCHEDULE_AT_A_GLANCE"
        }
        return "SCHEDULE_MY_SCHEDULE"
    }

    private lateinit var datePickerLayoutManager: LinearLayoutManager
    private lateinit var datePickerSmoothScroller: LinearSmoothScroller

    private lateinit var eventsImageListAdapter: ScheduleEventsImagesAdapter
    private lateinit var eventsImageListScrollListener: ScheduleEventsImageListScrollListener
    private lateinit var eventsImageListLayoutManager: LinearLayoutManager
    private lateinit var eventsImageListSmoothScroller: LinearSmoothScroller
    private lateinit var imagesListItemsDecorator: RecyclerView.ItemDecoration

    /**
     * Set by setupPageListViewState and replaced on every setEventsListToDayPager call, so it is
     * only initialized after page mode has been set up. The update-message methods check for that.
     */
    internal lateinit var daysPagerAdapter: SchedulePagerAdapter

    /**
     * Holds the repeating timer from startUpdateTimer. It is cancelled and cleared in onDestroy,
     * so no timer outlives the fragment.
     */
    private var updateTimer: Timer? = null

    private lateinit var binding: ActivityScheduleBinding

    /**
     * Replaced by whichever setup method the presenter calls. Methods that use it fail with an
     * uninitialized lateinit error if neither setup method has run.
     */
    private lateinit var datePickerAdapter: ScheduleDatePickerAdapter

    /**
     * Built on first access, which is normally postInitialization in onViewCreated. It gets this
     * fragment twice, as ScheduleView and as ScheduleRouter, plus the track id, or -1 when it is
     * missing.
     */
    val presenter: SchedulePresenter by lazy {
        SchedulePresenter(
            this,
            this,
            arguments?.getLong(EXTRA_TRACK, -1) ?: -1
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so isElectiveEvents is set by the time postInitialization
        // passes it to the presenter.
        extractDataFromIntent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_schedule, container, false)
        setNavigationClick(binding.toolbar)

        // The elective screen uses its own loading placeholders. The same flag test in
        // showScheduleLoading and hideScheduleLoading must pick the same pair that is made visible
        // here.
        if (arguments?.getBoolean(EXTRA_IS_ELECTIVE, false) == true) {
            binding.scheduleDayPageLoadingElective.root.showIfNeeded()
            binding.includeWeekLoadingElective.root.showIfNeeded()
            binding.scheduleDayPageLoading.root.goneIfNeeded()
            binding.includeWeekLoading.root.goneIfNeeded()
        }

        return binding.root
    }

    /**
     * Recolors the app bar, the date picker background, both week-loading strips and the picker
     * frame with the appearance's main color. Icons in the empty state go monochrome whenever the
     * appearance is not the default color.
     */
    private fun updateAppearance(appearance: Appearance) {
        binding.emptyState.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.appBar.setBackgroundColor(appearance.mainColor)

        binding.listScheduleDatePicker.background = Background(
            context = requireContext(),
            color = appearance.mainColor
        )
        binding.includeWeekLoading.weekLoading.setBackgroundColor(appearance.mainColor)
        binding.includeWeekLoadingElective.weekLoading.setBackgroundColor(appearance.mainColor)

        binding.frameScheduleDatePickerBg.setBackgroundColor(appearance.mainColor)
    }

    /**
     * Reapplies colors when the appearance changes after the view exists. It relies on binding, so
     * it must not run before onCreateView.
     */
    override fun onAppearanceChange(appearance: Appearance) {
        super.onAppearanceChange(appearance)
        updateAppearance(appearance)
    }

    override fun getTransitionViews(): List<View> =
        listOf(binding.appBar, binding.contentContainer)


    /**
     * Order matters: colors first, then title, picker setup and presenter start-up, and the filter
     * badge is reset at the end. The presenter may call back into the setup methods only after the
     * date picker layout manager has been attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAppearance(appearance)

        (arguments?.getString(EXTRA_TITLE)?.takeIf { it.isNotEmpty() })?.run {
            binding.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } ?: kotlin.run {
            getTitle(
                getTitleSuccess = { binding.toolbar.title = it },
                getTitleFail = { binding.toolbar.title = getString(R.string.app_name) }
            )
        }

        var dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_schedule_image)!!
        imagesListItemsDecorator = DividerItemDecoration(dividerDrawable)
        datePickerSmoothScroller = ScheduleDatePickerSmoothScroller(requireContext())
        datePickerLayoutManager = LinearLayoutManager(requireContext(), LinearLayout.HORIZONTAL, false)

        // The cast assumes the RecyclerView keeps its default item animator. Turning off change
        // animations lets the picker rebind when the selection moves without cross-fading items.
        binding.listScheduleDatePicker.layoutManager = datePickerLayoutManager
        (binding.listScheduleDatePicker.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        postInitialization()
        setupTooltip()

        // Both refine entry points, the menu item and the tvToolbarRefine label, lead to
        // presenter.onFilterClick. The add item only exists in the admin menu that userRoleKnown
        // inflates.
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            when (menuItem.itemId) {
                R.id.add_menu_item ->
                    presenter.onCreateNewSessionClick()
                R.id.filter_menu_item ->
                    presenter.onFilterClick()
            }
        }

        binding.tvFilterCount.setTextColor(appearance.mainColor)
        binding.collapsingToolbar.setContentScrimColor(appearance.mainColor)

        binding.clSearchFilter.show()
        binding.tvToolbarRefine.setOnClickListener {
            presenter.onFilterClick()
        }
        // Opens search with the current screen's title key, track id, elective flag and accent
        // color, so results are scoped to this schedule.
        binding.tvToolbarSearch.setOnClickListener {
            val configSource = SearchScheduleConfig(
                Source.SCHEDULE,
                WheelMemoryCache.getTitle(getNavDrawerItem()),
                arguments?.getLong(EXTRA_TRACK, -1) ?: -1,
                isElectiveEvents,
                appearance.mainColor
            )
            openScreen(BaseSearchFragment.newInstance(BaseSearchConfig(configSource)), MainNavigator.NavAnimationType.FADE)
        }
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    /**
     * A count of 0 or less hides the number and shows the filter icon on the plain background. For
     * example, 3 shows "3" on the refine background and hides the icon.
     */
    private fun updateToolbarFilterCount(count: Int) {
        binding.tvFilterCount.text = count.toString()
        if (count <= 0){
            binding.tvFilterCount.hideIfNeeded()
            binding.ivIconFilter.showIfNeeded()
            binding.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.tvFilterCount.showIfNeeded()
            binding.ivIconFilter.hideIfNeeded()
            binding.tvFilterCount.text = count.toString()
            binding.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored. A refine result updates the filter, the selected
     * session and the badge. The new-session, appointment and session detail screens all just
     * trigger a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_FILTER) {
            // These extra keys must match the ones ScheduleRefineActivity puts into its result
            // intent. A missing parcelable is skipped by the null-safe let.
            data?.extras?.getParcelable<ScheduleRefine>("com.solviria.eventsthatflow.ui.component.sessionrefine.ScheduleRefineActivity##RESULT_EXTRA_REFINE_MODEL")?.let {
                presenter.updateFilter(it)
            }
            data?.extras?.getLong("com.solviria.eventsthatflow.ui.component.sessionrefine.ScheduleRefineActivity##RESULT_EXTRA_SESSION_ID")?.let {
                presenter.applyRefineSearchResult(it)
            }
            data?.extras?.getInt("com.solviria.eventsthatflow.ui.component.sessionrefine.ScheduleRefineActivity##RESULT_FILTER_COUNT")?.let {
                updateToolbarFilterCount(it)
            }
        }

        if (requestCode == REQUEST_CODE_NEW) {
            presenter.reloadEventList()
        }

        if (requestCode == REQUEST_CODE_APPOINTMENT_DETAILS) {
            presenter.reloadEventList()
        }

        if (requestCode == REQUEST_CODE_SESSION_DETAILS) {
            presenter.reloadEventList()
        }
    }

    /**
     * Reloads whenever the host asks for fresh content, and logs the fragment's class name under a
     * fixed tag.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.reloadEventList()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + this::class.java.simpleName)
    }


    /**
     * The timer and presenter are released before super.onDestroy, so neither calls back into a
     * fragment that is being torn down.
     */
    override fun onDestroy() {
        stopUpdateTimer()
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Sets up the vertical image list mode: a layout manager, a smooth scroller, and a scroll
     * listener that moves the date picker to the date of the first visible item, with a picker
     * that passes 4 as its date count.
     */
    override fun setupImageListViewState() {
        //list
        eventsImageListLayoutManager = LinearLayoutManager(requireContext())
        eventsImageListSmoothScroller = ScheduleEventsImageListSmoothScroller(requireContext())
        eventsImageListScrollListener = object : ScheduleEventsImageListScrollListener() {
            override fun processScroll() {
                val firstVisibleItem = eventsImageListLayoutManager.findFirstVisibleItemPosition()

                // NO_POSITION means nothing is laid out, for example an empty list, so there is no
                // date to sync.
                if (firstVisibleItem == RecyclerView.NO_POSITION) {
                    return
                }
                val itemDate = eventsImageListAdapter.getItemDate(firstVisibleItem)
                selectDatePikerDate(itemDate)
            }
        }
        binding.listEvents.layoutManager = eventsImageListLayoutManager
        // Removing before adding keeps a repeat call from stacking a second divider decoration on
        // the list.
        binding.listEvents.removeItemDecoration(imagesListItemsDecorator)
        binding.listEvents.addItemDecoration(imagesListItemsDecorator)
        binding.listEvents.addOnScrollListener(eventsImageListScrollListener)

        //datePiker
        val screenSize = requireActivity().getScreenSize()
        // Tapping a date clears the scroll listener's active flag before moving the list, then
        // selects the date in the picker directly.
        datePickerAdapter = ScheduleDatePickerAdapter(screenSize.x, screenSize.y, DATE_PIKER_FOR_IMAGE_LIST_DATE_COUNT, appearance) { date ->
            eventsImageListScrollListener.isScrollListenerActive = false
            selectImageListDate(date)
            selectDatePikerDate(date)
        }

        binding.listScheduleDatePicker.adapter = datePickerAdapter
    }

    /**
     * Sets up page mode: a picker with a date count of 7 whose taps move the pager, and a pager
     * whose page changes select the matching picker date.
     */
    override fun setupPageListViewState() {
        val screenSize = requireActivity().getScreenSize()
        datePickerAdapter = ScheduleDatePickerAdapter(screenSize.x, screenSize.y,DATE_PIKER_FOR_PAGE_LIST_DATE_COUNT, appearance){ date ->
            selectPageListDate(date)
            selectDatePikerDate(date)
        }
        binding.listScheduleDatePicker.adapter = datePickerAdapter

        daysPagerAdapter = SchedulePagerAdapter(childFragmentManager, isElectiveEvents)
        binding.daysPager.adapter = daysPagerAdapter
        binding.daysPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The listener reads the daysPagerAdapter field each time it fires, so it follows
            // whichever adapter setEventsListToDayPager installed last. A page with no date leaves
            // the picker as it is.
            override fun onPageSelected(position: Int) {
                presenter.onApplyInsertQueue()
                daysPagerAdapter.getDayDate(position)?.let {
                    selectDatePikerDate(it)
                }
            }
        })
    }

    private fun selectImageListDate(item: DateTime) {
        val adapterItemPosition = eventsImageListAdapter.getItemPosition(item)
        customSmoothScrollToPosition(adapterItemPosition, eventsImageListLayoutManager, eventsImageListSmoothScroller, binding.listEvents)
    }

    /**
     * The highlight is always set. The presenter is told about the date, and the picker scrolled,
     * only when the date is one of the picker's items.
     */
    private fun selectDatePikerDate(item: DateTime) {
        datePickerAdapter.setSelectItem(item)
        val adapterPosition = datePickerAdapter.getItemPosition(item)
        if (adapterPosition != RecyclerView.NO_POSITION) {
            presenter.setSelectedDayDate(item)
            customSmoothScrollToPosition(adapterPosition, datePickerLayoutManager, datePickerSmoothScroller, binding.listScheduleDatePicker)
        }
    }

    private fun selectPageListDate(item: DateTime) {
        val adapterItemPosition = daysPagerAdapter.getItemPosition(item)
        binding.daysPager.setCurrentItem(adapterItemPosition, true)
    }

    /**
     * Replaces the picker's days. When a selected day is given, it is highlighted and jumped to
     * without animation.
     */
    override fun setEventsListToDayPiker(preparedEventsDays: List<DateTime>,  selectedDay: DateTime?) {
        datePickerAdapter.setItems(preparedEventsDays)
        if(selectedDay != null) {
            datePickerAdapter.setSelectItem(selectedDay)
            binding.listScheduleDatePicker.scrollToPosition(datePickerAdapter.getItemPosition(selectedDay))
        }
    }

    /**
     * Builds a new pager adapter on every call rather than updating the old one. A selected date
     * missing from the keys falls back to page 0, and null leaves the pager at the new adapter's
     * default. Example: keys [Mon, Tue, Wed] with Tue selected gives page 1.
     */
    override fun setEventsListToDayPager(preparedDaysWithEvents: Map<DateTime, List<Event>>, selectedDate: DateTime?, refineModel: ScheduleRefine) {
        binding.daysPager.show()
        daysPagerAdapter = SchedulePagerAdapter(childFragmentManager, isElectiveEvents)
        binding.daysPager.adapter = daysPagerAdapter
        daysPagerAdapter.setNewData(preparedDaysWithEvents, refineModel)
        if(selectedDate != null) {
            val positionOfSelectedItem = preparedDaysWithEvents.keys.indexOf(selectedDate)
            if(positionOfSelectedItem == -1) {
                binding.daysPager.setCurrentItem(0, false)
            }else {
                binding.daysPager.setCurrentItem(positionOfSelectedItem, false)
            }
        }
    }

    /**
     * Swaps between the empty state and the list, then builds a new adapter over the given dates.
     * The content container's current height is passed along, and it is 0 if this runs before the
     * first layout pass.
     */
    override fun setEventsListToImagesView(preparedEventsDates: Map<DateTime, List<Event>>, selectedDate: DateTime?) {
        if (preparedEventsDates.isEmpty()) {
            binding.emptyState.show()
            binding.listEvents.gone()
        } else {
            binding.listEvents.show()
            binding.emptyState.gone()
        }
        val listHeight = binding.contentContainer.height

        val isCrossEvent = if (arguments?.getBoolean(EXTRA_IS_ELECTIVE) != null) {
            arguments?.getBoolean(EXTRA_IS_ELECTIVE)!!
        } else {
            false
        }

        // Row taps open details with the fragment's elective flag. Item buttons go through
        // scheduleItemButtonClick, which checks connectivity first.
        eventsImageListAdapter = ScheduleEventsImagesAdapter(
            preparedEventsDates,
            listHeight,
            appearance,
            { event -> goToSessionDetailsActivity(event, isElectiveEvents) },
            { event -> scheduleItemButtonClick(event) },
            isCrossEvent
        )
        binding.listEvents.adapter = eventsImageListAdapter
        if (selectedDate != null) {
            val positionOfSelectedItem = eventsImageListAdapter.getItemPosition(selectedDate)
            binding.listEvents.scrollToPosition(positionOfSelectedItem)
        }
    }

    fun onEventLocationClick(v: View, event: SessionItem, room: Room) {
        presenter.onEventLocationClick(event)
    }

    fun onEventPresenterClick(v: View, item: FacilitatorItem) {
        presenter.onPresenterClick(item)
    }

    fun onEventTrackClick(track: Track) {
        presenter.onTrackClicked(track)
    }

    /**
     * Shows and animates the placeholder pair that matches the elective flag. hideScheduleLoading
     * undoes the same pair.
     */
    override fun showScheduleLoading() {
        if (arguments?.getBoolean(EXTRA_IS_ELECTIVE, false) == true) {
            binding.includeWeekLoadingElective.weekLoading.show()
            binding.scheduleDayPageLoadingElective.listLoading.show()
            binding.includeWeekLoadingElective.weekLoading.startShimmerAnimation()
            binding.scheduleDayPageLoadingElective.listLoading.startShimmerAnimation()
        } else {
            binding.includeWeekLoading.weekLoading.show()
            binding.scheduleDayPageLoading.listLoading.show()
            binding.includeWeekLoading.weekLoading.startShimmerAnimation()
            binding.scheduleDayPageLoading.listLoading.startShimmerAnimation()
        }
    }

    override fun hideScheduleLoading() {
        if (arguments?.getBoolean(EXTRA_IS_ELECTIVE, false) == true) {
            binding.includeWeekLoadingElective.weekLoading.gone()
            binding.scheduleDayPageLoadingElective.listLoading.gone()
            binding.includeWeekLoadingElective.weekLoading.stopShimmerAnimation()
            binding.scheduleDayPageLoadingElective.listLoading.stopShimmerAnimation()
        } else {
            binding.includeWeekLoading.weekLoading.gone()
            binding.scheduleDayPageLoading.listLoading.gone()
            binding.includeWeekLoading.weekLoading.stopShimmerAnimation()
            binding.scheduleDayPageLoading.listLoading.stopShimmerAnimation()
        }
    }

    /**
     * Admins get the admin menu, which holds the add-session item, only outside elective mode.
     * Everyone else gets the user menu.
     */
    override fun userRoleKnown(isCurrentUserAdmin: Boolean) {
        if (isCurrentUserAdmin && !isElectiveEvents) {
            binding.toolbar.inflateMenu(R.menu.schedule_admin)
        } else {
            binding.toolbar.inflateMenu(R.menu.schedule_user)
        }
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun showWaitingListAlert(event: Event) {
        alertWaitList(inLineCount = event.waitingCount)
    }

    /**
     * Showing the empty state hides the date picker and the refine control and shrinks the
     * collapsing toolbar to 90 with a 44 top margin for the search bar. Hiding it restores 155 and
     * 110. All four values go through getDip.
     */
    override fun showEmptyState(show: Boolean) {
        binding.emptyState.show(show)
        binding.listScheduleDatePicker.setVisibleOrGone(!show)
        binding.clToolbarRefine.setVisibleOrGone(!show)
        val marginLayoutParams = (binding.clSearchFilter.layoutParams as ViewGroup.MarginLayoutParams)
        if (show){
            val toolbarHeight = 90
            marginLayoutParams.topMargin = 44.getDip()
            binding.collapsingToolbar.layoutParams.height = toolbarHeight.getDip()
        } else {
            val toolbarHeight = 155
            marginLayoutParams.topMargin = 110.getDip()
            binding.collapsingToolbar.layoutParams.height = toolbarHeight.getDip()
        }
    }

    /**
     * Builds the message from an optional count line followed by the info text. Because the count
     * is appended first, the spans from 0 to its length enlarge it by 1.5 and color exactly that
     * text black. When waitingCount is null, only the unstyled info text is shown.
     */
    override fun showRemoveDialog(event: Event) {
        var friendsWaitlistCount: String? = null
        val waitCountString = StringBuilder()

        event.waitingCount?.let {
            friendsWaitlistCount = getString(R.string.remove_from_waitlist_count, it)
        }
        friendsWaitlistCount?.let {
            waitCountString.append(it)
        }
        waitCountString.append(getString(R.string.remove_from_waitlist_info))

        val message = SpannableString(waitCountString)
        friendsWaitlistCount?.let {
            message.apply {
                setSpan(RelativeSizeSpan(1.5f), 0, it.length, 0)
                setSpan(ForegroundColorSpan(Color.BLACK), 0, it.length, 0)
            }
        }
        alertDialog(
            message = message,
            titleRes = R.string.remove_from_waitlist_question,
            leftButtonTextRes = R.string.close,
            rightButtonColor = R.color.black,
            rightButtonTextRes = R.string.yes,
            leftButtonColor = R.color.scarlet,
            titleImage = R.drawable.ic_waitlist,
            rightButtonAction = {
                presenter.unregisterUserFromEvent(event)
            }
        )
    }


    /**
     * Confirming asks the presenter to register the user with true as the second argument.
     */
    override fun showAddToWitelistDialog(event: Event) {
        alertDialog(
            messageRes = R.string.add_to_waitlist_dialog,
            leftButtonTextRes = R.string.close,
            rightButtonColor = R.color.black,
            rightButtonTextRes = R.string.yes,
            leftButtonColor = R.color.scarlet,
            titleImage = R.drawable.ic_waitlist,
            titleRes = R.string.add_to_waitlist,
            rightButtonAction = {
                presenter.registerUserToEvent(
                    event,
                    true
                )
            }
        )
    }

    override fun showRemoveWaitingListAlert() {
        alertWaitList(
            messageRes = R.string.schedule_remove_waiting_list_info,
            titleRes = R.string.removed_from_waitlist
        )
    }

    /**
     * These guards skip the call when page mode was never set up, since only the pager adapter
     * shows update messages.
     */
    override fun showUpdateAvailableMessage(forDay: DateTime) {
        if (::daysPagerAdapter.isInitialized) {
            daysPagerAdapter.showUpdateAvailableMessage(forDay)
        }
    }

    override fun hideUpdateAvailableMessage() {
        if (::daysPagerAdapter.isInitialized) {
            daysPagerAdapter.hideUpdateAvailableMessage()
        }
    }

    fun updateRoomReservationAttendeeStatus(status: Int, roomReservationUserID: Long, eventId: Long) {
        presenter.updateRoomReservationAttendeeStatus(status, roomReservationUserID, eventId)
    }

    /**
     * Cancels any earlier timer first, so only one runs. The task first runs after 3 minutes
     * (180000 ms) and then repeats every 3 minutes.
     */
    private fun startUpdateTimer() {
        updateTimer?.cancel()
        updateTimer = Timer()
        val updateRoomSatatusFrequency = TimeUnit.MINUTES.toMillis(3)
        updateTimer?.schedule(UpdateTimerTask(this@ScheduleFragment), updateRoomSatatusFrequency, updateRoomSatatusFrequency)
    }

    /**
     * The refine screen gets the elective flag, the current refine model, the item count, the
     * accent color and the from-track flag. Its answer arrives in onActivityResult under
     * REQUEST_CODE_FILTER.
     */
    override fun goToFilter(refine: ScheduleRefine, itemsToShowCount: Int) {
        activity?.run {
            val intent = ScheduleRefineActivity.getIntent(
                this,
                isElectiveEvents,
                refine,
                itemsToShowCount,
                appearance.mainColor,
                arguments?.getBoolean(EXTRA_IS_FROM_TRACK) ?: false
            )
            this@ScheduleFragment.startActivityForResult(intent, REQUEST_CODE_FILTER)
        }
        presenter.onApplyInsertQueue()
    }

    /**
     * Opens session creation preset to the last selected day. Its result triggers a reload through
     * REQUEST_CODE_NEW.
     */
    override fun goToNewSession(lastSelectedDayDate: DateTime) {
        val intent = NewSessionActivity.getIntentForCreate(requireActivity(), lastSelectedDayDate, appearance.mainColor)
        startActivityForResult(intent, REQUEST_CODE_NEW)
    }

    override fun openFacilitatorProfile(facilitator: Facilitator) {
        activity?.run {
            openScreen(SpeakerDetailsFragment.newInstance(facilitator))
        }
        presenter.onApplyInsertQueue()
    }

    /**
     * The facilitator id must be non-null, or the call fails with a NullPointerException before
     * any navigation happens.
     */
    override fun goToPresenterInfo(item: FacilitatorItem) {
        item.id!!.let { presenterId ->
            openScreen(FacilitatorFragment.newInstance(presenterId))
            presenter.onApplyInsertQueue()
        }
    }

    /**
     * A blank image path returns before onApplyInsertQueue, unlike the other navigation methods,
     * which always call it.
     */
    override fun goToLocationView(imagePath: String, name: String) {
        if (imagePath.isBlank()) return

        activity?.run {
            EventLocationActivity.start(this, EventLocationActivity.Args(imagePath, name, null, DefaultAppearance.Color.scheduleSectionColor))
        }
        presenter.onApplyInsertQueue()
    }

    /**
     * Events need either a network connection or elective mode before details open, and their
     * eventId must be non-null. Room reservations open appointment details and require a
     * reservation user id. Any other type does nothing. Both opened screens report back through
     * onActivityResult, which reloads the list.
     */
    override fun goToSessionDetailsActivity(event: Event, isFromElective: Boolean) {
        when (event.type) {
            EventType.EVENT -> {
                if (!NetworkUtils.isNetworkAvailable(requireContext()) && !isElectiveEvents) return

                event.eventId.let {
                    openScreen(
                        SessionDetailFragment.newInstance(
                            it!!,
                            isFromElective
                        ), REQUEST_CODE_SESSION_DETAILS
                    )
                }
                presenter.onApplyInsertQueue()
            }
            EventType.ROOM_RESERVATION -> {
                activity?.run {
                    val roomReservationUserID = event.reservation?.roomReservationUserID!!
                    openScreen(
                        AppointmentDetailFragment.newInstance(
                            roomReservationUserID,
                            DetailConfig.forCommonAppointment()
                        ), REQUEST_CODE_APPOINTMENT_DETAILS
                    )
                }
                presenter.onApplyInsertQueue()
            }
            else -> Unit

        }
    }

    /**
     * Applies the same branching as the Event overload, for SessionItem rows, with the same
     * network and non-null requirements.
     */
    fun goToSessionDetailsActivity(event: SessionItem, isFromElective: Boolean) {
        when (event.type) {
            EventType.EVENT -> {
                if (!NetworkUtils.isNetworkAvailable(requireContext()) && !isElectiveEvents) return

                event.eventId.let { eventId ->
                    openScreen(
                        SessionDetailFragment.newInstance(
                            eventId!!,
                            isFromElective
                        ), REQUEST_CODE_SESSION_DETAILS
                    )
                }
                presenter.onApplyInsertQueue()
            }
            EventType.ROOM_RESERVATION -> {
                activity?.run {
                    val roomReservationUserID = event.reservation?.roomReservationUserID!!
                    openScreen(
                        AppointmentDetailFragment.newInstance(
                            roomReservationUserID,
                            DetailConfig.forCommonAppointment()
                        ), REQUEST_CODE_APPOINTMENT_DETAILS
                    )
                }
                presenter.onApplyInsertQueue()
            }
            else -> Unit

        }
    }


    override fun openProfile(userId: Long) {
        activity?.run {
            openProfileScreen(userId)
        }
        presenter.onApplyInsertQueue()
    }


    /**
     * The preference is set to false before the tooltip is posted, so the tooltip appears at most
     * once while the app's preferences are kept. Posting defers it until after the current pass on
     * the refine label's queue.
     */
    private fun setupTooltip() {
        val sharedPreferences =
            requireContext().getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("tooltip_needs_showing", true)) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("tooltip_needs_showing", false)
            editor.apply()
            val view = binding.tvToolbarRefine
            view.post(TooltipRunnable(this, view))
        }
    }

    private fun stopUpdateTimer() {
        updateTimer?.cancel()
        updateTimer = null
    }

    /**
     * A missing bundle or flag defaults to non-elective.
     */
    private fun extractDataFromIntent() {
        isElectiveEvents = arguments?.getBoolean(EXTRA_IS_ELECTIVE) ?: false
    }

    /**
     * The elective and from-track flags are set on the presenter before initialization(), so
     * initialization already sees them. An analytics event is logged for each view creation.
     */
    private fun postInitialization() {
        presenter.run {
            isElective = isElectiveEvents
            isFromTrack = arguments?.getBoolean(EXTRA_IS_FROM_TRACK) ?: false
            initialization()
        }

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_SCHEDULE)
    }


    // Jumps close to the target first when it is far away, then smooth-scrolls the rest of the way.
    private fun customSmoothScrollToPosition(
        targetItemPosition: Int,
        layoutManager: LinearLayoutManager,
        smoothScroller: LinearSmoothScroller,
        listView: RecyclerView
    ) {
        // The threshold is 5 items. From first visible 20 to target 3, the gap is 17, so the list
        // jumps to 8 and smooth-scrolls the last 5. From 2 to 30 it jumps to 25. Gaps of 5 or less
        // only smooth-scroll.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        var scrolledPosition = firstVisibleItem

        val countToSmoothScrollDirect = 5

        when {
            firstVisibleItem - targetItemPosition > countToSmoothScrollDirect -> scrolledPosition =
                targetItemPosition + countToSmoothScrollDirect
            firstVisibleItem - targetItemPosition < -countToSmoothScrollDirect -> scrolledPosition =
                targetItemPosition - countToSmoothScrollDirect
        }

        if (scrolledPosition != firstVisibleItem) {
            listView.scrollToPosition(scrolledPosition)
        }

        // The smooth scroll is posted rather than run now, so it starts after this call returns
        // and after any jump requested above.
        listView.post(SmoothScrollRunnable(targetItemPosition, smoothScroller, layoutManager))
    }

    /**
     * Offline in elective mode shows a no-connection dialog whose retry runs this same check
     * again. Online, or outside elective mode, the subscription change goes straight to the
     * presenter.
     */
    private fun scheduleItemButtonClick(event: Event) {
        if (!NetworkUtils.isNetworkAvailable(requireContext()) && isElectiveEvents) {
            val dialog = AppCustomizableDialogFragment().Builder()
                .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
                .setHeaderText(null, R.string.no_internet_connection)
                .setHeaderImage(R.drawable.ic_wifi, null)
                .addBodyPlainTextView(null, R.string.no_internet_alert_dialog_text, null, Gravity.CENTER)
                .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
                .setFooterLeftButtonText(null, R.string.close)
                .setFooterLeftButtonTextColor(R.color.scarlet)
                .setFooterRightButtonText(null, R.string.try_again_button)
                .setFooterRightButtonTextColor(R.color.black_two)
                .setFooterRightButtonAction { scheduleItemButtonClick(event) }
                .build()

            dialog.setOnItemClickListener(ScheduleItemButtonClickHandler)
            dialog.show(childFragmentManager, "no_internet_popup_schedule")
            return
        }
        presenter.changeUserSubscription(event)
    }
}
