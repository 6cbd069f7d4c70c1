/*
 * Shows the user's appointments in a two-page tabbed pager and passes the user's actions to
 * AppointmentsPresenter, which answers through the AppointmentsView callbacks implemented here.
 * Data reaches the screen through setReservationData, setFilteredReservationData and
 * applyUpdateReservationData, which build or refresh AppointmentPageAdapter with the first map of
 * each pair as page one and the second as page two. The fragment keeps the selected page, the
 * saved filter, the admin flag and the check-in config between these callbacks. After each full
 * load it restarts a timer for periodic refresh. Child screens for create, edit, detail, filter
 * and badge scanning report back through onActivityResult, keyed by the request codes in the
 * companion.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.Manifest
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.databinding.ActivityAppointmentsBinding
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.types.RoomReservationAttendeeStatuses
import com.solviria.eventsthatflow.sync_data.AttendeeSignInStatusSyncJob
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchAppointmentConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.AppointmentConflictDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appointment.accept.AcceptAppointmentDialogFragment
import com.solviria.eventsthatflow.ui.component.appointment.adapter.AppointmentPageAdapter
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.appointment.presenter.AppointmentsPresenter
import com.solviria.eventsthatflow.ui.component.appointment.view.AppointmentsView
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.attendees_signin.AttendeeBadgeScannerActivity
import com.solviria.eventsthatflow.ui.component.eventlocation.EventLocationActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.presenter.HomePresenter
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.cancelWithReason
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Acts both as the presenter's view and as the navigator for child screens; because binding is
 * lateinit, view callbacks that touch it must not arrive before onCreateView has run.
 */
class AppointmentsFragment : MainNavigationFragment(), AppointmentsView, AppointmentNavigator {

    /**
     * Stays null until the presenter calls setUpSeminarCheckInConfig; while it is null,
     * createMoreDialogItems drops the badge-scan entry.
     */
    private var seminarCheckInConfig: CheckInConfig? = null

    /**
     * Page to show in the pager: 0 for the first map of each data pair, 1 for the second; seeded
     * from the section code, kept current by the page listener and saved across recreation.
     */
    private var currentSelectedPageIndex = DEF_SELECTED_PAGE_INDEX

    /**
     * Created on first access, receiving this fragment as its view.
     */
    internal val presenter by lazy { AppointmentsPresenter(this) }

    private lateinit var binding: ActivityAppointmentsBinding

    /**
     * Resolved lazily from the host activity, so it can only be read while the fragment is
     * attached; the copy-link menu action is its only reader.
     */
    private val clipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * False until the presenter calls setIsAdmin; it widens the more-menu and is handed to each
     * adapter and each filtered load.
     */
    private var isAdmin = false
    /**
     * Held so that startUpdateTimer can replace the running timer and onDestroy can cancel it.
     */
    private var updateTimer: Timer? = null

    /**
     * Null until the first data callback builds one; the placeholder pager adapter from
     * onViewCreated is not stored here, so the first setReservationData still counts as the first
     * load.
     */
    private var adapter: AppointmentPageAdapter? = null

    /**
     * Last filter chosen in the filter screen; while it is non-null, reloads after create, edit,
     * detail or delete go through the filtered load instead of the full one.
     */
    internal var filter: ResultFilter? = null

    /**
     * Number of reservations from the latest load, handed to the filter screen together with the
     * current filter.
     */
    internal var count = DEFAULT_FILTER_COUNT

    private var myAppointmentsTitle: String? = null

    private var allAppointmentsTitle: String? = null

    /**
     * Maps the section code argument to a navigation item; a missing code, as with newInstance, or
     * any unrecognised value gives the general item.
     */
    override fun getNavDrawerItem(): String {
        return when (arguments?.getString(EXTRA_SECTION_CODE)) {
            "BOOK_ROOM_IPHONE_MY" -> "BOOK_ROOM_IPHONE_MY"
            "BOOK_ROOM_IPHONE_ALL" -> "BOOK_ROOM_IPHONE_ALL"
            else -> "BOOK_ROOM_IPHONE"
        }
    }

    /**
     * Routes results from child screens; any result other than RESULT_OK is dropped, including a
     * filter or scanner screen closed without a choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // After creating, viewing or editing an appointment the list is reloaded, replaying
            // the saved filter when one exists and loading everything otherwise.
            REQUEST_CODE_CREATE_NEW_APPOINTMENT,
            REQUEST_CODE_APPOINTMENT_DETAILS,
            REQUEST_CODE_APPOINTMENT_EDIT -> filter?.let { applyFilter(it) } ?: presenter.loadAppointmentData()
            REQUEST_CODE_APPLY_FILTER -> {
                // With no result intent nothing happens; otherwise the returned filter is applied,
                // which also stores it in filter, and the returned filter count, 0 when absent,
                // drives the toolbar badge.
                data?.let {
                    val filter = it.getSerializableExtra("apply_filter") as ResultFilter
                    applyFilter(filter)
                    val count = it.getIntExtra("com.solviria.eventsthatflow.ui.component.appointment.AppointmentFilterActivity#RESULT_FILTERS_COUNT", 0)
                    updateToolbarFilterCount(count)
                }
            }
            REQUEST_CODE_ATTENDEE_SCANNER -> {
                // The scanned badge data is handed to the presenter and may be null when the extra
                // is missing.
                presenter.addPeopleToAppointmentScannerResult(
                        data?.extras?.getString("com.solviria.eventsthatflow.AttendeeBadgeScannerActivity#result_data"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The app bar takes the shared appearance color, and the toolbar menu is inflated once for
        // each view creation.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_appointments, container, false)
        binding.appBar.setBackgroundColor(appearance.mainColor)
        binding.toolbar.inflateMenu(R.menu.appointments_menu_admin)
        val toolbar = binding.toolbar
        setNavigationClick(toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.setBackgroundColor(appearance.mainColor)
        binding.clSearchFilter.show()
        binding.collapsingToolbar.setContentScrimColor(appearance.mainColor)
        // Search opens as a separate screen with a fade, labelled with the cached title of this
        // section's navigation item and tinted with the main color.
        binding.tvToolbarSearch.setOnClickListener {
            openScreen(
                    BaseSearchFragment.newInstance(
                            BaseSearchConfig(
                                    item = SearchAppointmentConfig(
                                            source = Source.APPOINTMENT,
                                            wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                                            color = appearance.mainColor
                                    )
                            )
                    ),
                    MainNavigator.NavAnimationType.FADE
            )
        }
        // The refine button and the filter menu item both open the filter screen with the current
        // filter and count; its result comes back under REQUEST_CODE_APPLY_FILTER.
        binding.tvToolbarRefine.setOnClickListener {
            startActivityForResult(AppointmentFilterActivity.getIntent(requireActivity(), filter, count), REQUEST_CODE_APPLY_FILTER)
        }
        //custom title from the arguments, otherwise the title of the appointments section
        arguments?.getString(EXTRA_TITLE)?.takeIf { it.isNotEmpty() }?.let { title ->
            binding.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } ?: run {
            // Without a non-empty title argument, the toolbar shows the name of the appointments
            // section item, a null item leaves the title empty, and a failed lookup falls back to
            // the app name; the subscription is held by disposer.
            disposer += getTitle.getTitle("BOOK_ROOM_IPHONE").subscribe({ item: SeminarWheelEntity? ->
                binding.toolbar.title = item?.name
            }, { e: Throwable? ->
                binding.toolbar.title = getString(R.string.app_name)
            })
        }

        // The section code picks the first tab: the "my" code opens page 0, the "all" code page 1,
        // and anything else page 0. A saved page applied in onViewStateRestored, which runs after
        // this, takes precedence.
        currentSelectedPageIndex = when (getNavDrawerItem()) {
            "BOOK_ROOM_IPHONE_MY" -> 0
            "BOOK_ROOM_IPHONE_ALL" -> 1
            else -> {
                0
            }
        }
        // The empty state's action starts the same create flow as the add menu item.
        binding.empty.setOnActionClickListener {
            onCreateNewAppointment()
        }
        binding.empty.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.empty.setActionColor(appearance.mainColor)
        binding.tvFilterCount.setTextColor(appearance.mainColor)
        // The filter item opens the filter screen only while an activity is attached; add goes to
        // the presenter, and other items are ignored.
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.filter_menu_item -> {
                    activity?.let {
                        startActivityForResult(AppointmentFilterActivity.getIntent(it, filter, count), REQUEST_CODE_APPLY_FILTER)
                    }
                }
                R.id.add -> presenter.onAddAppointmentMenuButtonClicked()
                else -> {
                }
            }
        }
        // A placeholder adapter with no data is attached so the pager has content before the first
        // load; it is not stored in adapter.
        let2(
                context,
                childFragmentManager
        ) { ctx, fragmentManager ->
            binding.pager.adapter = AppointmentPageAdapter(ctx, fragmentManager, emptyList(), isAdmin, myAppointmentsTitle, allAppointmentsTitle)
        }
        // Only page selection matters here: it keeps currentSelectedPageIndex in step so that
        // reloads and saved state reopen the page the user last chose.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                this@AppointmentsFragment.currentSelectedPageIndex = position
            }
        })
        binding.empty.enableMonochromeIcon(!appearance.isDefaultColor)
        // The sync job is scheduled first, then the presenter starts loading, then the one-time
        // tooltip and an empty filter badge are set up.
        startAppointmentsAttendeeSyncService()
        presenter.initialize()
        setupTooltip()
        updateToolbarFilterCount(0)
    }

    /**
     * A reload request from the host does a full load with isUpdate false, regardless of any saved
     * filter.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.loadAppointmentData(isUpdate = false)
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :${javaClass.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps pending refresh tasks from running after the fragment is
        // gone.
        updateTimer?.cancel()
        presenter.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Persists the selected page so that onViewStateRestored can reopen it after recreation.
        outState.putInt(STATE_CURENT_PAGE, currentSelectedPageIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation there is no bundle, and the index derived from the section code
        // stays.
        savedInstanceState ?: return
        currentSelectedPageIndex = savedInstanceState.getInt(STATE_CURENT_PAGE, DEF_SELECTED_PAGE_INDEX)
    }

    override fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    override fun setUpSeminarCheckInConfig(checkInConfig: CheckInConfig) {
        seminarCheckInConfig = checkInConfig
    }

    /**
     * Hides the pager and the empty state and runs the shimmer placeholder; the isAdmin argument
     * is not used.
     */
    override fun showLoad(isAdmin: Boolean) {
        binding.pager.gone()
        binding.empty.gone()
        binding.shimmer.show()
        binding.shimmer.startShimmerAnimation()
    }

    override fun hideLoad() {
        binding.shimmer.gone()
        binding.shimmer.stopShimmerAnimation()
    }

    /**
     * The shimmer is hidden here as well, so an empty result also ends the loading state.
     */
    override fun showEmptyView() {
        binding.shimmer.gone()
        binding.pager.hide()
        binding.empty.show()
    }

    /**
     * Handles a full load; on the first call the tabs and content are revealed, and later calls
     * update the existing adapter in place.
     */
    override fun setReservationData(pair: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>) {
        if (adapter == null) {
            binding.tabLayout.show(true)
            binding.content.show(true)
        }
        // count sums list sizes across both pages; for example, a first map holding lists of 2 and
        // 3 and a second map holding a list of 4 give 9.
        count = pair.second.values.sumBy { it.size } + pair.first.values.sumBy { it.size }
        // An existing adapter receives the new data; otherwise a new one is built and attached to
        // the pager.
        adapter?.let {
            it.update(listOf(pair.first, pair.second))
        } ?: run {
            let2(context, childFragmentManager) { ctx, fragmentManager ->
                adapter = AppointmentPageAdapter(ctx, fragmentManager, listOf(pair.first, pair.second), isAdmin, myAppointmentsTitle, allAppointmentsTitle)
            }
            binding.pager.adapter = adapter
        }
        // The tab layout is rebound to the pager on every load so that it follows the current
        // adapter.
        binding.tabLayout.setViewPager(binding.pager)
        binding.pager.show()
        // The page selection is posted to the pager's queue so it runs after the adapter change,
        // restoring the last chosen tab without animation.
        binding.pager.post { binding.pager.setCurrentItem(currentSelectedPageIndex, false) }
        // Each full load restarts the refresh timer from zero.
        startUpdateTimer()
    }

    /**
     * Shows the refine tooltip once until app data is cleared; the flag defaults to true and is
     * set to false with apply before the tooltip is posted.
     */
    private fun setupTooltip() {
        val needsShowing = requireContext().getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE)
                .getBoolean("tooltip_needs_showing", true)

        if (needsShowing) {
            with(requireContext().getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE).edit()) {
                this.putBoolean("tooltip_needs_showing", false)
                this.apply()
            }
            // Posting lets the tooltip be placed after the refine button has been laid out.
            binding.tvToolbarRefine.post(SetupTooltipRunnable(this, binding.tvToolbarRefine))
        }
    }

    override fun applyUpdateReservationData(data: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>) {
        // A periodic update is applied together with the visible page index; if no adapter exists
        // yet, it is dropped.
        adapter?.applyUpdate(listOf(data.first, data.second), binding.pager.currentItem)
    }

    /**
     * Handles a filtered load; the tabs and content are revealed only while no adapter has been
     * built.
     */
    override fun setFilteredReservationData(pair: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>) {
        if (adapter == null) {
            binding.tabLayout.show(true)
            binding.content.show(true)
        }
        // Here count covers only the second page's lists; for example, 4 entries there give 4,
        // whatever the first page holds.
        count = pair.second.values.sumBy { it.size }
        // A fresh adapter is built on every filtered load rather than updating the existing one.
        // The adapter field is set to it as well.
        let2(
                context,
                childFragmentManager
        ) { ctx, fragmentManager ->
            adapter = AppointmentPageAdapter(ctx, fragmentManager, listOf(pair.first, pair.second), isAdmin, myAppointmentsTitle, allAppointmentsTitle)
            binding.pager.adapter = adapter
        }
        // Unlike setReservationData, the page is set directly rather than posted, and no refresh
        // timer is started.
        binding.pager.show()
        binding.pager.setCurrentItem(currentSelectedPageIndex, false)
    }

    /**
     * A null or blank map URL does nothing; otherwise the location screen opens with the name as
     * its title and no area.
     */
    override fun openLocation(url: String?, name: String?) {
        if (!url.isNullOrBlank()) {
            activity?.also {
                EventLocationActivity.start(
                        context = it,
                        args = EventLocationActivity.Args(
                                mapUrl = url,
                                title = name,
                                area = null,
                                contentColor = appearance.mainColor
                        )
                )
            }
        }
    }

    /**
     * Drafts open the detail screen with the ask-customer config when isAskCustomer is set and
     * with the default config otherwise; every other type uses the common config.
     */
    override fun openAppointmentDetail(reservationUserId: Long, type: RoomReservationType, isAskCustomer: Boolean) {
        if (type == RoomReservationType.DRAFT) {
            if(isAskCustomer) {
                activity?.also {
                    openScreen(AppointmentDetailFragment.newInstance(
                            reservationUserId,
                            DetailConfig.forAskCustomerAppointment()),
                            REQUEST_CODE_APPOINTMENT_DETAILS)
                }
            } else {
                activity?.also {
                    openScreen(AppointmentDetailFragment.newInstance(
                            reservationUserId),
                            REQUEST_CODE_APPOINTMENT_DETAILS)
                }
            }
        } else {
            activity?.also {
                openScreen(AppointmentDetailFragment.newInstance(
                        reservationUserId,
                        DetailConfig.forCommonAppointment()),
                        REQUEST_CODE_APPOINTMENT_DETAILS)
            }
        }
    }

    /**
     * Builds the more-actions sheet from createMoreDialogItems; the sheet shows the items in the
     * same order, so a tapped position indexes straight back into items.
     */
    override fun openBottomMoreDialog(roomReservation: RoomReservationWithEditAllowed, showAdminOptionMenu: Boolean) {
        val items = createMoreDialogItems(
                checkInConfig = seminarCheckInConfig,
                roomReservation = roomReservation,
                showAdminOptionMenu = showAdminOptionMenu
        )
        AppBottomSheetDialogFragment().Builder()
                .setItems(items.map { item ->
                    AppBottomSheetDialogFragment.Item(getString(item.stringResId))
                })
                .setCancelText(getString(R.string.close))
                .build()
                .apply {
                    setOnItemClickListener { pos ->
                        val selectedMenuItem = items[pos]
                        when (selectedMenuItem) {
                            AppointmentMenuItem.MENU_ITEM_ADD_PEOPLE_MANUALLY ->
                                presenter.addPeopleToAppointmentManually(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_ADD_PEOPLE_SCAN ->
                                presenter.addPeopleToAppointmentScan(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_EDIT_APPOINTMENT ->
                                presenter.editAppointmentSelected(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_EXPORT_TO_CALENDAR ->
                                presenter.exportAppointmentToCalendar(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_SEND_EMAIL_TO_ALL_ATTENDEE ->
                                presenter.sendEmailsToAllAttendee(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_SEND_EMAIL_TO_CONFIRMED_ATTENDEE ->
                                presenter.sendEmailsToConfirmedAttendee(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_COPY_EMAIL_TO_CLIPBOARD ->
                                presenter.copyEmailsToClipBoard(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_CANCEL_APPOINTMENT ->
                                cancelAppointment(roomReservation)
                            AppointmentMenuItem.MENU_ITEM_COPY_LINK -> {
                                // Puts the reservation URL, which may be null, on the clipboard
                                // under the appointment-link label, then confirms with an alert.
                                clipboardManager.setPrimaryClip(
                                        ClipData.newPlainText(
                                                this@AppointmentsFragment.getString(R.string.appointment_link),
                                                roomReservation.roomReservationUser?.reservationUrl
                                        )
                                )
                                this@AppointmentsFragment.alert(
                                        this@AppointmentsFragment.getString(R.string.link_copied).toSpanned(),
                                        titleRes = R.string.alert
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
                .show(childFragmentManager, "")
    }

    /**
     * isAlert selects a plain alert; otherwise a customizable dialog shows messageRes as its
     * header text with a single OK button, and any callback the click delivers is invoked.
     */
    override fun showAlert(titleRes: Int, messageRes: Int, isAlert: Boolean) {
        if (isAlert) {
            alert(messageRes = messageRes, titleRes = titleRes)
        } else {
            AppCustomizableDialogFragment()
                    .Builder()
                    .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_TEXT)
                    .setHeaderText(titleRes = messageRes)
                    .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
                    .setFooterButtonText(textRes = R.string.ok)
                    .build().apply {
                        setOnItemClickListener { item -> item?.invoke() }
                    }
                    .show(childFragmentManager, "custom_alert_appointments")
        }
    }

    /**
     * Starts from every enum entry in declaration order and removes the entries this reservation
     * or user can't use. For example, a non-admin with both permissions, standard badge-scan
     * check-in, a start date and one accepted attendee with an email gets every entry except
     * copy-email.
     */
    private fun createMoreDialogItems(
            checkInConfig: CheckInConfig?,
            roomReservation: RoomReservationWithEditAllowed,
            showAdminOptionMenu: Boolean
    ): List<AppointmentMenuItem> {

        // Without admin options, copy-link is the only entry.
        if (!showAdminOptionMenu) {
            return listOf(AppointmentMenuItem.MENU_ITEM_COPY_LINK)
        }

        val menuItems = ArrayList(MENU_DIALOG_ITEMS)
        // Badge scanning is offered only when check-in is both standard and badge-scan; a null
        // config already fails the first test.
        if (checkInConfig?.isStandard != true ||
                checkInConfig.isBadgeScan != true) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_ADD_PEOPLE_SCAN)
        }

        // Counts accepted attendees that have an email; a missing reservation user or attendee
        // list counts as 0, which drops the confirmed-email option.
        if ((roomReservation.roomReservationUser
                        ?.attendees
                        ?.filter { it.statusId?.toInt() == RoomReservationAttendeeStatus.ACCEPTED.itemValue }
                        ?.mapNotNull { it.email }
                        ?.size ?: 0) == 0) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_SEND_EMAIL_TO_CONFIRMED_ATTENDEE)
        }

        if (roomReservation.roomReservationUser?.startDate == null) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_EXPORT_TO_CALENDAR)
        }

        // Admins keep add-person, cancel and edit even without the per-reservation permissions
        // checked against the signed-in user id.
        if (
                !roomReservation.isUserHaveAddPersonPermission(
                        AuthUtils.getUserId()
                ) &&
                !isAdmin
        ) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_ADD_PEOPLE_MANUALLY)
        }
        if (
                !roomReservation.isUserHaveCancelAppointmentPermission(
                        AuthUtils.getUserId()
                ) &&
                !isAdmin
        ) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_CANCEL_APPOINTMENT)
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_EDIT_APPOINTMENT)
        }
        // Copying attendee emails stays for admins only.
        if (!isAdmin) {
            menuItems.remove(AppointmentMenuItem.MENU_ITEM_COPY_EMAIL_TO_CLIPBOARD)
        }

        return menuItems
    }

    /**
     * Asks for a cancellation reason before cancelling; the creator and appointment names, empty
     * when missing, are quoted, colored and spliced into the footer text.
     */
    private fun cancelAppointment(roomReservation: RoomReservationWithEditAllowed) {
        val userMessage = StringBuilder()
                .append("\"")
                .append(
                        getString(
                                R.string.appointment_cancel_confirm_message_object,
                                roomReservation.creator?.fullName ?: "",
                                roomReservation.roomReservationUser?.appointmentName ?: ""
                        )
                )
                .append("\"")
                .toString()
                .let {
                    val spannableText = SpannableString(it)
                    // The color span covers the whole quoted text, quotes included.
                    spannableText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pine_two)),
                            0, spannableText.length, 0)
                    spannableText
                }

        // the confirmation text marks the place of the highlighted appointment with "#s"
        val fooderTextParts = getString(R.string.appointment_cancel_confirm_message).split("#s")

        // Joins the text before the first marker, the colored message and the text after it; the
        // resource must contain the marker, because a string without it splits into one part and
        // reading index 1 throws.
        val footerText = SpannableStringBuilder()
                .append(fooderTextParts[0])
                .append(userMessage)
                .append(fooderTextParts[1])

        // Confirming runs CancelAppointmentAction with this fragment and the reservation.
        cancelWithReason(
                labelText = footerText,
                headerTextRes = R.string.cancel_appointment,
                headerColorRes = R.color.scarlet,
                headerImageRes = R.drawable.ic_alert,
                etHintTextRes = R.string.cancellation_reason,
                etHintTextColor = R.color.black_two40,
                etBodyTextColor = R.color.black_two,
                leftButtonTextRes = R.string.no_keep,
                leftButtonColor = R.color.black_two,
                rightButtonTextRes = R.string.yes_cancel,
                rightButtonColor = R.color.scarlet,
                isCancelable = true,
                rightButtonAction = CancelAppointmentAction(this, roomReservation)
        )
    }

    /**
     * Opens the full edit screen; a null room list becomes empty, and the result comes back under
     * the edit code, which reloads the list.
     */
    override fun openEditAppointmentActivity(
        hostUser: SeminarUser,
        detail: Detail?,
        location: Location?,
        customLocation: String?,
        roomsList: List<RoomWithReservation>?,
        users: List<SeminarUser>,
        note: String?,
        roomReservationUserId: Long,
        type: RoomReservationType,
        lastInvitationSendDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?) {
            activity?.also {
                startActivityForResult(
                        NewAppointmentActivity.getIntentForEdit(
                                it,
                                hostUser,
                                detail,
                                location,
                                customLocation,
                                roomsList.orEmpty(),
                                users,
                                note,
                                roomReservationUserId,
                                lastInvitationSendDate,
                                type,
                                onlineMeetingData
                        ),
                        REQUEST_CODE_APPOINTMENT_EDIT
                )
            }
    }

    /**
     * Takes the same arguments as the full edit but builds the people-editing intent; it shares
     * the edit request code, so its result reloads the list the same way.
     */
    override fun openEditAppointmentPeopleActivity(
        hostUser: SeminarUser,
        detail: Detail?,
        location: Location?,
        customLocation: String?,
        roomsList: List<RoomWithReservation>?,
        users: List<SeminarUser>,
        note: String?,
        roomReservationUserId: Long,
        type: RoomReservationType,
        lastInvitationSendDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?
    ) {
        activity?.also {
            startActivityForResult(
                NewAppointmentActivity.getIntentForEditPeople(
                    it,
                    hostUser,
                    detail,
                    location,
                    customLocation,
                    roomsList.orEmpty(),
                    users,
                    note,
                    roomReservationUserId,
                    lastInvitationSendDate,
                    type,
                    onlineMeetingData
                ),
                REQUEST_CODE_APPOINTMENT_EDIT
            )
        }
    }

    override fun openAttendeeScannerActivityForResult() {
        activity?.also {
            // The camera permission is requested each time; only a grant opens the scanner, a
            // denial does nothing, and stream errors go to AttendeeScannerErrorConsumer.
            disposer += RxPermissions(it)
                    .request(Manifest.permission.CAMERA)
                    .subscribe({ isGranted ->
                        if (isGranted) {
                            startActivityForResult(
                                    AttendeeBadgeScannerActivity.getIntent(requireActivity()),
                                    REQUEST_CODE_ATTENDEE_SCANNER
                            )
                        }
                    }, AttendeeScannerErrorConsumer)
        }
    }

    /**
     * After a successful cancel, a confirmation naming the creator is shown and the list reloads,
     * filtered when a filter is saved.
     */
    override fun appointmentDeleteSuccess(roomReservation: RoomReservationWithEditAllowed) {
        HomePresenter.isFirstScheduleLoad = true
        WellDoneFragment().apply {
            color = this@AppointmentsFragment.appearance.mainColor
            title = this@AppointmentsFragment.getString(R.string.appointment_cancelled)
            subtitle = (
                    this@AppointmentsFragment.getString(
                            R.string.appointment_cancelled_successfully_for,
                            roomReservation.creator?.fullName ?: ""
                    )
            )
            autocancelActivity = false
            show(this@AppointmentsFragment.childFragmentManager)
        }

        filter?.let {
            presenter.loadFilteredAppointmentData(isAdmin, it)
        } ?: run {
            presenter.loadAppointmentData()
        }
    }

    override fun appointmentDeleteFailure() {
        alert(SpannedString("Failure"), title = SpannedString("Delete appointment"))
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    /**
     * Hides tabs and content together; the two data callbacks reveal them again only while adapter
     * is still null.
     */
    override fun hideTabs() {
        binding.tabLayout.show(false)
        binding.content.show(false)
    }

    override fun showConflict() {
        AppointmentConflictDialogFragment().show(childFragmentManager, "com.solviria.eventsthatflow.AppointmentConflictDialogFragment")
    }

    /**
     * Accepting passes true as the third argument, while tentative and decline pass false,
     * matching changeStatus, which passes true only for the accepted status value.
     */
    override fun acceptAppointment(reservation: RoomReservationWithEditAllowed, status: Int) {
        presenter.changeUserStatus(reservation, status, true)
    }

    override fun tentativeAppointment(reservation: RoomReservationWithEditAllowed, status: Int) {
        presenter.changeUserStatus(reservation, status, false)
    }

    override fun declineAppointment(reservation: RoomReservationWithEditAllowed, status: Int) {
        presenter.changeUserStatus(reservation, status, false)
    }

    /**
     * Offers the three statuses, highlighting the current one, and maps the tapped position back
     * through DIALOG_CHANGE_STATUS.
     */
    override fun changeAppointmentStatus(reservation: RoomReservationWithEditAllowed, currentStatusId: Int?) {
        AppBottomSheetDialogFragment()
                .Builder()
                .setItems(DIALOG_CHANGE_STATUS)
                .apply { getRelatedMenuItem(currentStatusId)?.let { setHighlightItem(it) } }
                .setHeader("Change Status")
                .build()
                .apply {
                    setOnItemClickListener { pos ->
                        when (pos) {
                            // With the list order Accept, Tentative, Decline, position 0 sends
                            // status 3, position 1 sends status 2 and position 2 sends status 1.
                            DIALOG_CHANGE_STATUS.indexOf(MENU_ITEM_CHANGE_STATUS_ACCEPT) -> changeStatus(reservation, 3, currentStatusId)
                            DIALOG_CHANGE_STATUS.indexOf(MENU_ITEM_CHANGE_STATUS_DECLINE) -> changeStatus(reservation, 1, currentStatusId)
                            DIALOG_CHANGE_STATUS.indexOf(MENU_ITEM_CHANGE_STATUS_TENTATIVE) -> changeStatus(reservation, 2, currentStatusId)
                        }
                    }
                }
                .show(childFragmentManager, "")
    }

    override fun saveAppointmentToCalendar(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Status 3 highlights Accept, 1 Decline and 2 Tentative; null or any other value highlights
     * nothing.
     */
    private fun getRelatedMenuItem(currentStatusId: Int?): AppBottomSheetDialogFragment.Item? {
        return when (currentStatusId) {
            3 -> MENU_ITEM_CHANGE_STATUS_ACCEPT
            1 -> MENU_ITEM_CHANGE_STATUS_DECLINE
            2 -> MENU_ITEM_CHANGE_STATUS_TENTATIVE
            else -> null
        }
    }

    override fun updateStatusSuccess(reservationId: Long, userStatus: Int) {
        // Updates one reservation's status inside the adapter; before the first load there is no
        // adapter and nothing changes.
        adapter?.applyUserStatusUpdate(reservationId, userStatus)
    }

    override fun onCreateNewAppointment() {
        presenter.onAddAppointmentMenuButtonClicked()
    }

    override fun showErrorAlert(message: String) {
        alert(SpannedString(message), title = SpannedString("Warning"))
    }

    override fun createNewAppointment() {
        // Opens creation only when a network is available; otherwise checkInternetConnection has
        // already shown the offline alert.
        if (checkInternetConnection()) {
            startActivityForResult(
                    NewAppointmentActivity.getIntentForCreate(requireActivity()),
                    REQUEST_CODE_CREATE_NEW_APPOINTMENT
            )
        }
    }

    override fun createNewAppointmentAskCustomer() {
        // Uses the same create intent and request code as createNewAppointment.
        if (checkInternetConnection()) {
            startActivityForResult(
                    NewAppointmentActivity.getIntentForCreate(requireActivity()),
                    REQUEST_CODE_CREATE_NEW_APPOINTMENT
            )
        }
    }

    /**
     * Each triple holds a title string resource, a subtitle string resource and an action; a tap
     * at an index runs that triple's action.
     */
    private class CreateAppointmentMenuClickListener(
            private val menuItems: List<Triple<Int, Int, () -> Unit>>
    ) : (Int) -> Unit {
        override fun invoke(index: Int) {
            menuItems[index].third.invoke()
        }
    }

    /**
     * Sheet items are mapped from the triples in order, so the index the listener receives lines
     * up with menuItems.
     */
    override fun showCreateAppointmentOptionMenu(menuItems: List<Triple<Int, Int, () -> Unit>>) {
        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(menuItems.map {
                AppBottomSheetDialogFragment.Item(
                        itemName = getString(it.first),
                        itemSubtext = getString(it.second)
                )
            })
            .setClickListener(CreateAppointmentMenuClickListener(menuItems = menuItems))
            .build()
            .show(childFragmentManager, "create_appointment")
    }

    /**
     * An empty address list stops with an error alert; otherwise a mailto intent with no recipient
     * in the URI carries the addresses and the subject as extras.
     */
    override fun sendEmail(addresses: List<String>, subject: String) {
        if (addresses.isEmpty()) {
            alert(
                    messageRes = R.string.appointment_details_email_no_users,
                    titleRes = R.string.error
            )
            return
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        intent.putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            L.e(ex)
            alert(
                    messageRes = R.string.appointment_details_no_email_app,
                    titleRes = R.string.error
            )
        }
    }

    override fun showAcceptConflictDialog(
            conflict: UserCalendarAvailabilityModel,
            reservation: RoomReservationWithEditAllowed,
            userStatus: Int
    ) {
        // The conflict dialog receives the conflicting availability and the reservation; on
        // completion the status is applied locally, which requires roomReservationUser to be
        // non-null because its id is read with !!.
        AcceptAppointmentDialogFragment().apply {
            this.conflict = conflict
            this.reservation = reservation
            setCompleteListener({
                updateStatusSuccess(reservation.roomReservationUser!!.id, userStatus)
            })
        }.show(childFragmentManager, "accept")
    }

    override fun openAvatar(imagePath: String, view: View) {
        // Nothing opens when there is no navigator.
        navigator?.openFullScreenImage(imagePath, view)
    }

    /**
     * Returns true when a network is available; otherwise it shows the offline alert and returns
     * false, so callers only check the result.
     */
    private fun checkInternetConnection(): Boolean = if (NetworkUtils.isNetworkAvailable(requireContext())) {
        true
    } else {
        alert(
                messageRes = R.string.no_internet_alert_dialog_text,
                titleRes = R.string.no_internet
        )
        false
    }

    private fun startUpdateTimer() {
        // Cancelling first keeps a single timer alive; tasks run on the Timer's own background
        // thread.
        updateTimer?.cancel()
        updateTimer = Timer()
        // appointments are refreshed every three minutes
        val interval = TimeUnit.MINUTES.toMillis(3)
        // With 180000 ms as both delay and period, the first refresh comes three minutes after a
        // full load and repeats every three minutes after that.
        updateTimer?.schedule(UpdateTimerTask(this), interval, interval)
    }

    private fun startAppointmentsAttendeeSyncService() {
        // Schedules the attendee sign-in sync job with any network; scheduling again with the same
        // job id replaces the pending job, so repeated view creation does not stack jobs.
        val builder = JobInfo.Builder(
                20,
                ComponentName(requireActivity(), AttendeeSignInStatusSyncJob::class.java)
        )
        val jobInfo = builder
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()

        val jobScheduler = requireActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(jobInfo)
    }

    private fun changeStatus(
            roomReservation: RoomReservationWithEditAllowed,
            status: Int,
            currentStatusId: Int?
    ) {
        // Choosing the status already held does nothing, for example current 3 with Accept chosen;
        // with no current status every choice is sent.
        if (currentStatusId != null && status == currentStatusId) {
            return
        }
        // The third argument is true only when the new status equals the accepted value.
        this@AppointmentsFragment.presenter
                .changeUserStatus(roomReservation, status, status == RoomReservationAttendeeStatuses.ACCEPTED.itemValue)
    }

    /**
     * Declaration order is the order in which the more sheet lists its entries, since
     * MENU_DIALOG_ITEMS takes values() as is; each entry carries its label resource.
     */
    private enum class AppointmentMenuItem(@StringRes
                                           val stringResId: Int) {
        MENU_ITEM_ADD_PEOPLE_MANUALLY(R.string.appointments_menu_item_add_person),
        MENU_ITEM_ADD_PEOPLE_SCAN(R.string.appointments_menu_item_add_person_scan),
        MENU_ITEM_EDIT_APPOINTMENT(R.string.appointments_menu_item_edit),
        MENU_ITEM_EXPORT_TO_CALENDAR(R.string.appointments_menu_item_export_to_calendar),
        MENU_ITEM_COPY_LINK(R.string.appointments_menu_item_copy_link),
        MENU_ITEM_SEND_EMAIL_TO_ALL_ATTENDEE(R.string.appointments_menu_item_all_attendees),
        MENU_ITEM_SEND_EMAIL_TO_CONFIRMED_ATTENDEE(R.string.appointments_menu_item_confirm_attednees),
        MENU_ITEM_COPY_EMAIL_TO_CLIPBOARD(R.string.appointments_menu_item_copy_email),
        MENU_ITEM_CANCEL_APPOINTMENT(R.string.appointments_menu_item_cancel)
    }

    /**
     * Stores the filter first so later reloads can replay it, then asks for a filtered load.
     */
    private fun applyFilter(resultFilter: ResultFilter) {
        filter = resultFilter
        presenter.loadFilteredAppointmentData(isAdmin, resultFilter)
    }

    /**
     * Zero or less shows the filter icon with the plain background; a positive count, such as 2,
     * shows "2" on the badge with the refine background.
     */
    private fun updateToolbarFilterCount(count: Int) {
        binding.tvFilterCount.text = count.toString()
        if (count <= 0) {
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

    companion object {
        /**
         * Request codes 10 to 14 are distinct so that onActivityResult can route each child
         * screen's result.
         */
        private const val REQUEST_CODE_APPLY_FILTER = 13
        private const val REQUEST_CODE_ATTENDEE_SCANNER = 14
        private const val DEFAULT_FILTER_COUNT = 0
        private var EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment#extra_title"
        private const val EXTRA_SECTION_CODE = "com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment#section_code"
        private const val DEF_SELECTED_PAGE_INDEX = 0
        private const val TOOLTIP_ID: Int = 201
        private const val STATE_CURENT_PAGE = "com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment#curent_page"
        private const val REQUEST_CODE_CREATE_NEW_APPOINTMENT = 10
        private const val REQUEST_CODE_APPOINTMENT_DETAILS = 11
        private const val REQUEST_CODE_APPOINTMENT_EDIT = 12

        /**
         * Full list of more-sheet entries in declaration order; createMoreDialogItems copies it
         * before removing entries.
         */
        private val MENU_DIALOG_ITEMS = AppointmentMenuItem.values().asList()

        /**
         * Sets only the title argument, so the section code is absent and the general navigation
         * item and the first page apply.
         */
        fun newInstance(title: String? = null): AppointmentsFragment {
            return AppointmentsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                }
            }
        }

        /**
         * Sets only the section code, so the toolbar title comes from the section lookup in
         * onViewCreated.
         */
        fun newSectionInstance(sectionCode: String): AppointmentsFragment {
            return AppointmentsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SECTION_CODE, sectionCode)
                }
            }
        }

        private val MENU_ITEM_CHANGE_STATUS_ACCEPT = AppBottomSheetDialogFragment.Item(
                itemName = "Accept",
                itemColor = R.color.pine_two
        )

        private val MENU_ITEM_CHANGE_STATUS_DECLINE = AppBottomSheetDialogFragment.Item(
                itemName = "Decline",
                itemColor = R.color.scarlet
        )

        private val MENU_ITEM_CHANGE_STATUS_TENTATIVE = AppBottomSheetDialogFragment.Item(
                itemName = "Tentative",
                itemColor = R.color.dark_grass_green
        )

        /**
         * This order sets both the sheet layout and the position matching in
         * changeAppointmentStatus.
         */
        private val DIALOG_CHANGE_STATUS = listOf(
                MENU_ITEM_CHANGE_STATUS_ACCEPT,
                MENU_ITEM_CHANGE_STATUS_TENTATIVE,
                MENU_ITEM_CHANGE_STATUS_DECLINE
        )
    }
}
