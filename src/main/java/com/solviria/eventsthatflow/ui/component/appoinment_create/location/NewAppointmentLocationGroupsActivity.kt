/*
 * Shows a list of room reservation groups for choosing an appointment's location and returns the
 * user's choice to the calling screen. The caller builds the launch intent with getIntent, and
 * onPostCreate reads those extras back and hands them to the presenter, which drives this activity
 * through the view callbacks. A tapped group goes to the presenter, which opens one of three child
 * screens. Their results come back through onActivityResult and end as one result intent, whose
 * action tells the caller which kind of location it carries.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentLocationGroupsBinding
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.AppointmentLocationGroupsAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter.NewAppointmentLocationGroupsPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationGroupsView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class NewAppointmentLocationGroupsActivity : AdminActivity(),
    NewAppointmentLocationGroupsView,
    AppointmentLocationGroupsAdapter.ActionDelegate {

    companion object {

        private const val BASE_NAMESPACE =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location"

        /**
         * Each ACTION_ constant is set as the action of the result intent. The caller reads it to
         * know which RESULT_ key is filled and what type of value that key holds.
         */
        const val ACTION_REAL_LOCATION = "real_location"

        const val ACTION_ON_SITE_LOCATION = "on-site_location"
        const val ACTION_LOCATION = "location"
        const val ACTION_CUSTOM_LOCATION = "custom_location"
        /**
         * Result keys read by the caller. RESULT_CUSTOM_LOCATION holds a String under
         * ACTION_CUSTOM_LOCATION but a PlaceAutocompleteModel under ACTION_REAL_LOCATION.
         */
        const val RESULT_LOCATION = "$BASE_NAMESPACE#RESULT_LOCATION"
        const val RESULT_CUSTOM_LOCATION = "$BASE_NAMESPACE#RESULT_CUSTOM_LOCATION"
        const val RESULT_ON_SITE_LOCATIONS = "$BASE_NAMESPACE#RESULT_ON_SITE_LOCATIONS"
        /**
         * Handled in onActivityResult by the same branch as
         * NewAppointmentLocationActivity.REQUEST_CODE.
         */
        const val REQUEST_CODE = 35
        /**
         * A missing reservation user id is read back as this value and turned into null, so a real
         * id of -1 would also arrive as null.
         */
        private const val UNEXPECTED_ID_VALUE = -1L

        private const val EXTRA_LOCATIONS_GROUPS = "$BASE_NAMESPACE#EXTRA_LOCATIONS_GROUPS"
        private const val EXTRA_DETAIL = "$BASE_NAMESPACE#EXTRA_DETAIL"
        private const val EXTRA_LOCATION = "$BASE_NAMESPACE#EXTRA_LOCATION"
        private const val EXTRA_SELECTED_ROOM_IDS = "$BASE_NAMESPACE#EXTRA_SELECTED_ROOM_IDS"
        private const val EXTRA_CUSTOM_LOCATION = "$BASE_NAMESPACE#CUSTOM_LOCATION"
        private const val EXTRA_REAL_LOCATION =
            "$BASE_NAMESPACE.NewAppointmentLocationGroupsActivity#real_location"
        private const val EXTRA_IS_ASK_CUSTOMERS =
            "$BASE_NAMESPACE#EXTRA_IS_ASK_CUSTOMERS"

        private const val EXTRA_ROOM_RESERVATION_USER_ID =
            "$BASE_NAMESPACE#EXTRA_ROOM_RESERVATION_USER_ID"

        private const val EXTRA_RESERVATION_PEOPLE_COUNT =
            "$BASE_NAMESPACE#EXTRA_RESERVATION_PEOPLE_COUNT"

        /**
         * Builds the launch intent. The groups are copied into an ArrayList and the room ids are
         * put in a LongArray; onPostCreate reads both back and uses empty lists when they are
         * missing.
         */
        fun getIntent(
            activity: Activity,
            groups: List<RoomReservationGroup>,
            detail: Detail?,
            location: Location?,
            selectedRoomIds: List<Long>,
            customLocation: String?,
            realLocation: PlaceAutocompleteModel?,
            isAskCustomer: Boolean,
            roomReservationUserId: Long?,
            reservationPeopleCount: Int,
        ): Intent =
            Intent(activity, NewAppointmentLocationGroupsActivity::class.java)
                .putExtra(EXTRA_LOCATIONS_GROUPS, ArrayList(groups))
                .putExtra(EXTRA_DETAIL, detail)
                .putExtra(EXTRA_LOCATION, location)
                .putExtra(EXTRA_SELECTED_ROOM_IDS, selectedRoomIds.toLongArray())
                .putExtra(EXTRA_CUSTOM_LOCATION, customLocation)
                .putExtra(EXTRA_REAL_LOCATION, realLocation)
                .putExtra(EXTRA_IS_ASK_CUSTOMERS, isAskCustomer)
                .putExtra(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                .putExtra(EXTRA_RESERVATION_PEOPLE_COUNT, reservationPeopleCount)
    }

    /**
     * Created lazily so that `this` is passed as the view only on first use, which is
     * presenter.init in onPostCreate.
     */
    private val presenter by lazy {
        NewAppointmentLocationGroupsPresenter(view = this)
    }

    /**
     * Starts empty; displayGroupItems replaces its data whenever the presenter delivers groups.
     */
    private val groupsListAdapter =
        AppointmentLocationGroupsAdapter(emptyList(), actionDelegate = this)

    /**
     * Supplies the main color used to tint the app bar in onCreate.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    private lateinit var binding: ActivityNewAppointmentLocationGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_new_appointment_location_groups)
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // The app bar's own top padding is set to zero before the top system-window padding is
        // applied, so the inset is not added on top of layout padding.
        binding.includeAppBar.appBar.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }.applyOnlyPaddingSystemWindows(top = true)

        // clipToPadding is turned off so rows can scroll through the bottom inset padding instead
        // of being cut off above it.
        binding.listGroups.apply {
            clipToPadding = false
        }.applyOnlyPaddingSystemWindows(bottom = true)


        binding.includeAppBar.toolbar.title =
            getString(R.string.appointment_location_group_activity_title)
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)

        // The list must be wired up here, before onPostCreate calls presenter.init, so the
        // presenter's first displayGroupItems has an attached adapter.
        binding.listGroups.adapter = groupsListAdapter
        binding.listGroups.layoutManager = LinearLayoutManager(this)
        binding.listGroups.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    /**
     * Runs after onCreate, so binding and the adapter already exist when the presenter starts
     * calling back into the view. Missing list extras become empty lists and a missing people
     * count becomes 0.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        presenter.init(
            locationGroups = intent.extras?.getParcelableArrayList(EXTRA_LOCATIONS_GROUPS)
                ?: emptyList(),
            detail = intent.extras?.getSerializable(EXTRA_DETAIL) as? Detail,
            location = intent.extras?.getParcelable(EXTRA_LOCATION),
            selectedRoomIds = intent.getLongArrayExtra(EXTRA_SELECTED_ROOM_IDS)?.asList()
                ?: emptyList(),
            customLocation = intent.getStringExtra(EXTRA_CUSTOM_LOCATION),
            realLocation = intent.getParcelableExtra(EXTRA_REAL_LOCATION),
            isAskCustomers = intent.getBooleanExtra(EXTRA_IS_ASK_CUSTOMERS, false),
            // A missing user id is stored as UNEXPECTED_ID_VALUE and passed on as null
            roomReservationUserId = intent.extras
                ?.getLong(EXTRA_ROOM_RESERVATION_USER_ID, UNEXPECTED_ID_VALUE)
                ?.takeIf { it != UNEXPECTED_ID_VALUE },
            reservationPeopleCount = intent.getIntExtra(EXTRA_RESERVATION_PEOPLE_COUNT, 0),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen is ignored and this screen stays open with its
        // current list.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE,
            NewAppointmentLocationActivity.REQUEST_CODE -> {
                if (data == null) return
                // A returned Location is handed to the presenter and nothing is finished here. A
                // missing location extra is silently dropped.
                data.extras?.getParcelable<Location>("$BASE_NAMESPACE#location")
                    ?.let(presenter::onLocationActivityResult)
            }

            NewAppointmentCustomLocationActivity.REQUEST_CODE -> {
                if (data == null) return
                // The custom location screen returns a PlaceAutocompleteModel. Whether it is
                // custom decides which result action is sent.
                val place = data.getParcelableExtra<PlaceAutocompleteModel>(
                    "$BASE_NAMESPACE.NewAppointmentCustomLocationActivity#custom_location"
                )
                // For a custom place only its main text is returned, under ACTION_CUSTOM_LOCATION.
                if (place.isCustom) {
                    val result = Intent().apply {
                        action = ACTION_CUSTOM_LOCATION
                        putExtra(RESULT_CUSTOM_LOCATION, place.mainText)
                    }
                    setResult(RESULT_OK, result)
                } else {
                    // For a real place the whole model is returned under the same key, so the
                    // caller must check the action before reading the extra.
                    val result = Intent().apply {
                        action = ACTION_REAL_LOCATION
                        putExtra(RESULT_CUSTOM_LOCATION, place)
                    }
                    setResult(RESULT_OK, result)
                }
                finish()
            }

            // The selected on-site rooms are passed straight through to the caller, and this
            // screen closes.
            NewAppointmentSelectLocationsActivity.REQUEST_CODE -> {
                if (data == null) return
                val result = Intent().apply {
                    action = ACTION_ON_SITE_LOCATION
                    // A missing room list is replaced by an empty list, so the caller always gets
                    // a non-null list.
                    putParcelableArrayListExtra(
                        RESULT_ON_SITE_LOCATIONS,
                        data.getParcelableArrayListExtra(
                            "com.solviria.eventsthatflow.ui.component.appoinment_create#RESULT_SELECTED_ROOMS"
                        ) ?: arrayListOf()
                    )
                }
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    /**
     * Called by the presenter. The chosen place is returned in onActivityResult under
     * NewAppointmentCustomLocationActivity.REQUEST_CODE.
     */
    override fun openCustomLocation(customLocation: PlaceAutocompleteModel) {
        val intent = NewAppointmentCustomLocationActivity.getStartIntent(this, customLocation)
        startActivityForResult(intent, NewAppointmentCustomLocationActivity.REQUEST_CODE)
    }

    /**
     * Passes the currently selected room ids so the room picker can preselect them. Its result is
     * forwarded unchanged to the caller.
     */
    override fun openOnSiteLocation(selectedRoomId: List<Long>) {
        val intent = NewAppointmentSelectLocationsActivity.getIntent(
            activity = this,
            selectedRoomIds = selectedRoomId
        )
        startActivityForResult(intent, NewAppointmentSelectLocationsActivity.REQUEST_CODE)
    }

    /**
     * Opens the location picker with the current detail and location for editing. Its result comes
     * back as a Location that is given to presenter.onLocationActivityResult.
     */
    override fun openAppointmentLocations(
        detail: Detail?,
        location: Location?,
        reservationPeopleCount: Int,
        roomReservationUserId: Long?,
        locationsTypeId: Long?,
    ) {
        val intent = NewAppointmentLocationActivity.getIntent(
            activity = this,
            detail = detail,
            reservationPeopleCount = reservationPeopleCount,
            locationForEdit = location,
            roomReservationUserId = roomReservationUserId,
            locationsTypeId = locationsTypeId
        )
        startActivityForResult(intent, NewAppointmentLocationActivity.REQUEST_CODE)
    }

    /**
     * Row taps are not handled here. The presenter decides which of the open methods to call for
     * the tapped group.
     */
    override fun onItemClicked(item: RoomReservationGroup) = presenter.onGroupItemClicked(item)

    override fun displayGroupItems(groupItems: List<RoomReservationGroup>) {
        groupsListAdapter.setNewData(groupItems)
    }

    /**
     * The shimmer placeholder is made visible before its animation starts.
     */
    override fun showProgress() {
        binding.shimmerFakeItems.show()
        binding.shimmerFakeItems.startShimmerAnimation()
    }

    /**
     * The animation is stopped before the view is hidden, so it does not keep running on a gone
     * view.
     */
    override fun hideProgress() {
        binding.shimmerFakeItems.stopShimmerAnimation()
        binding.shimmerFakeItems.gone()
    }

    /**
     * Returns the chosen Location under RESULT_LOCATION with ACTION_LOCATION and closes the
     * screen.
     */
    override fun finishActivityWithResult(location: Location) {
        val intent = Intent()
            .putExtra(RESULT_LOCATION, location)
            .apply {
                action = ACTION_LOCATION
            }
        setResult(RESULT_OK, intent)
        finish()
    }
}
