/*
 * Shows a screen for choosing a location for a new or edited appointment, with a tab strip of
 * dates above a pager of per-date pages. Arguments stored by getInstance are read in onViewCreated
 * and handed to the presenter and to the page adapter. The presenter then loads the available
 * dates and drives the screen through the view methods below: filling the tabs, moving the pager,
 * toggling the two progress views or showing the empty state. A location picked on a page is first
 * reserved through the presenter, and only then passed to actionDelegate, which onAttach takes
 * from the host.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.AppointmentLocationPageAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter.NewAppointmentLocationPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Acts both as the presenter's view and as a ReserveLocationActionDelegate. As a delegate it
 * passes existing reservations straight up, but routes new locations through the presenter.
 */
class NewAppointmentLocationFragment : MainNavigationFragment(), NewAppointmentLocationView,
    ReserveLocationActionDelegate {

    companion object {
        private const val EXTRA_DETAILS = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_DETAILS"
        private const val EXTRA_RESERVATION_PEOPLE_COUNT = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_RESERVATION_PEOPLE_COUNT"
        private const val EXTRA_LOCATION_FOR_EDIT = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_LOCATION_FOR_EDIT"
        private const val EXTRA_ROOM_RESERVATION_USER_ID = "com.solviria.eventsthatflow.ui.component.appoinment_create.locationroom#EXTRA_ROOM_RESERVATION_USER_ID"
        private const val EXTRA_LOCATION_TYPE_ID =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_LOCATION_TYPE_ID"
        private const val EXTRA_IS_BACK_BUTTON_ENABLE ="com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_IS_BACK_BUTTON_ENABLE"
        /**
         * The nullable ids are stored only when non-null, so a missing key can be read back as
         * absent. Details and locationForEdit are stored even when null. With the default
         * isBackButtonEnable of false, the toolbar shows the menu burger.
         */
        fun getInstance(
            details: Detail? = null,
            reservationPeopleCount: Int,
            locationForEdit: Location? = null,
            roomReservationUserId: Long? = null,
            locationsTypeId: Long? = null,
            isBackButtonEnable:Boolean = false
        ): NewAppointmentLocationFragment {
            return NewAppointmentLocationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_DETAILS, details)
                    putInt(EXTRA_RESERVATION_PEOPLE_COUNT, reservationPeopleCount)
                    putParcelable(EXTRA_LOCATION_FOR_EDIT, locationForEdit)
                    roomReservationUserId?.also {
                        putLong(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                    }
                    locationsTypeId?.also {
                        putLong(EXTRA_LOCATION_TYPE_ID, it)
                    }
                    putBoolean(EXTRA_IS_BACK_BUTTON_ENABLE ,isBackButtonEnable)

                }
            }
        }
    }

    /**
     * Must be set by onAttach before a reservation is reported; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionDelegate: ReserveLocationActionDelegate

    /**
     * Its mainColor tints the app bar and tab strip, and its isDefaultColor decides whether the
     * empty view's icon is monochrome.
     */
    private val mainAppearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    /**
     * Created on first use, which is the init call in onViewCreated.
     */
    private val presenter by lazy { NewAppointmentLocationPresenter(this) }

    private lateinit var dateProgress: View
    private lateinit var contentProgress: View
    private lateinit var tabLayout: AppSmartTabLayout
    private lateinit var pager: ViewPager
    private lateinit var emptyView: EmptyView
    private lateinit var tabLayoutContainer: ViewGroup
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    private lateinit var pageAdapter: AppointmentLocationPageAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReserveLocationActionDelegate) {
            actionDelegate = context
        }
        // Checked after the context, so a parent fragment that implements the interface wins over
        // an activity that also does.
        if (parentFragment is ReserveLocationActionDelegate) {
            actionDelegate = parentFragment as ReserveLocationActionDelegate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here because the fragment manager adds it;
        // every lateinit view is bound here, before onViewCreated reads them.
        return inflater.inflate(R.layout.fragment_new_appointment_location, container, false).apply {
            dateProgress = findViewById(R.id.date_progress)
            contentProgress = findViewById(R.id.content_progress)
            tabLayout = findViewById(R.id.tab_layout)
            pager = findViewById(R.id.pager)
            emptyView = findViewById(R.id.view_empty)
            tabLayoutContainer = findViewById(R.id.tab_layout_container)
            toolbar = findViewById(R.id.toolbar)
            appBar = findViewById(R.id.app_bar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBar.applyOnlyPaddingSystemWindows(bottom = true)
        // The flag set in getInstance chooses between an arrow that goes back and a burger that
        // opens the menu drawer; if navigator is null, the burger does nothing.
        if (requireArguments().getBoolean(EXTRA_IS_BACK_BUTTON_ENABLE,false)){
            toolbar.showArrow()
           toolbar.setNavigationOnClickListener {

               activity?.onBackPressed()
           }
        }else{
            toolbar.showBurger()
            toolbar.setNavigationOnClickListener {

                navigator?.openMenuDrawer()
            }
        }

        toolbar.setTitle(getString(R.string.new_appointment_location_title))

        appBar.setBackgroundColor(mainAppearance.mainColor)
        tabLayout.setBackgroundColor(mainAppearance.mainColor)

        // Null when a new appointment is being created rather than an existing location edited.
        val locationForEdit = requireArguments().getParcelable<Location>(EXTRA_LOCATION_FOR_EDIT)
        val details = (requireArguments().getSerializable(EXTRA_DETAILS) as Detail?)

        // Called before the adapter is built and before loadReservationAvailableDate, so the
        // presenter knows the edited location and details when it loads dates.
        presenter.init(locationForEdit, details)

        // -1 stands for an id that was not passed in the arguments
        pageAdapter = AppointmentLocationPageAdapter(childFragmentManager,
                locationForEdit,
                requireArguments().getInt(EXTRA_RESERVATION_PEOPLE_COUNT, 0),
                details,
                requireArguments().getLong(EXTRA_ROOM_RESERVATION_USER_ID, -1).let { if (it == -1L) null else it },
                requireArguments().getLong(EXTRA_LOCATION_TYPE_ID, -1).let {  if (it == -1L) null else it},
        )

        emptyView.enableMonochromeIcon(!mainAppearance.isDefaultColor)
        // The pages are filled later by updatePageList once the presenter has dates.
        pager.adapter = pageAdapter

        // Called last, so every view and the adapter that the presenter's callbacks touch already
        // exist.
        presenter.loadReservationAvailableDate()

    }

    /**
     * The presenter is released before the fragment itself is torn down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The adapter is updated before setViewPager so the tab strip is built from the new pages. For
     * example, two display strings with two timestamps give two tabs.
     */
    override fun updatePageList(displayingDateList: List<String>, dateTimestampList: List<Long>) {
        pageAdapter.update(displayingDateList, dateTimestampList)
        tabLayout.setViewPager(pager)
        tabLayout.show()
    }

    /**
     * Lets the presenter pick the starting page, such as the date of the location being edited.
     */
    override fun scrollPageListTo(pageIndex: Int) {
        pager.currentItem = pageIndex
    }

    /**
     * Date loading and page content each have their own progress view, so they can be shown and
     * hidden independently.
     */
    override fun showDateProgress() {
        dateProgress.show()
    }

    override fun hideDateProgress() {
        dateProgress.gone()
    }

    override fun showContentProgress() {
        contentProgress.show()
    }

    override fun hideContentProgress() {
        contentProgress.gone()
    }

    /**
     * Hides the tab container and shows the empty view; no method here undoes this.
     */
    override fun showEmptyState() {
        tabLayoutContainer.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    /**
     * Passed straight to the host with no presenter step, since no new reservation is made.
     */
    override fun onExistReservationSelected(reservationId: Long) {
        actionDelegate.onExistReservationSelected(reservationId)
    }

    /**
     * The host is not told yet; it is notified only when the presenter calls
     * reservationLocationComplete.
     */
    override fun onReserveNewLocation(location: Location) {
        presenter.reserveLocation(location)
    }

    /**
     * Completes the reserve flow by handing the reserved location to the host's delegate.
     */
    override fun reservationLocationComplete(location: Location) {
        actionDelegate.onReserveNewLocation(location)
    }
}
