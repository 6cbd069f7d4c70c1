/*
 * Shows a selectable list of rooms for rent, preselects the room ids passed in the intent, and
 * returns the chosen rooms to the caller. The presenter receives this activity as its view.
 * onPostCreate passes it the saved state and the preselected ids, and progress, list, empty state
 * and finishWithResult are the view methods it can call back. On the done button and in
 * onSaveInstanceState, the adapter's current selection set is handed to the presenter, so the
 * selection reaches the presenter both when the user finishes and when the activity may be
 * recreated.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentSelectLocationsBinding
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.AppointmentSelectLocationsAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter.NewAppointmentSelectLocationsPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentSelectLocationsView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class NewAppointmentSelectLocationsActivity :
    AdminActivity(),
    NewAppointmentSelectLocationsView {

    companion object {
        /**
         * Stores a LongArray: getIntent converts the id list to it, and onPostCreate converts it
         * back to a list.
         */
        private const val EXTRA_SELECTED_ROOM_IDS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create#EXTRA_SELECTED_ROOM_IDS"

        /**
         * Public so the caller can read the result, which is an ArrayList of
         * RoomReservationForRentModel written as parcelables.
         */
        const val RESULT_EXTRA_SELECTED_ROOMS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create#RESULT_SELECTED_ROOMS"

        /**
         * The default empty list becomes an empty array, so no room starts out selected.
         */
        fun getIntent(activity: Activity, selectedRoomIds: List<Long> = emptyList()): Intent {
            return Intent(activity, NewAppointmentSelectLocationsActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_ROOM_IDS, selectedRoomIds.toLongArray())
            }
        }

        const val REQUEST_CODE = 109

        private val LAYOUT_RES_ID = R.layout.activity_new_appointment_select_locations
    }

    private lateinit var binding: ActivityNewAppointmentSelectLocationsBinding

    private val presenter by lazy { NewAppointmentSelectLocationsPresenter(this) }

    /**
     * The adapter's stateManager holds the live selection, which the done button and
     * onSaveInstanceState read.
     */
    private val locationListAdapter = AppointmentSelectLocationsAdapter()

    /**
     * Supplies the app bar colour and tells whether the default colour is in use, which decides
     * the empty-state icon style.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LAYOUT_RES_ID)
        binding.root.applyEdgeToEdge()

        changeStatusBarIconToLight()

        with(binding.includeAppBar.appBar) {
            setBackgroundColor(appearance.mainColor)
            // Top padding is set to 0 while the other sides are kept, before system-window top
            // padding is applied to the bar.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(
                top = true
            )
        }
        with(binding.listLocations) {
            // With clipToPadding off, rows can scroll through the bottom inset padding instead of
            // being cut off at it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(
                bottom = true
            )
        }

        with(binding.includeAppBar.toolbar) {
            setTitle(R.string.appointment_new_select_location_title)
            showArrow(false)
            setNavigationOnClickListener {
                finish()
            }

            // Only sends the selected ids; finishing is left to the presenter, through
            // finishWithResult.
            setOkButton(R.string.done) {
                presenter.onDoneButtonClicked(
                    locationListAdapter.stateManager.getSelectedItemsIdsSet()
                )
            }
        }

        setUpRoomsList()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The icon is monochrome only when a non-default colour is active.
        binding.emptyState.enableMonochromeIcon(!appearance.isDefaultColor)
        // If the extras or the array are missing, the result is an empty list rather than null.
        val selectedIds: List<Long> =
            intent.extras?.getLongArray(EXTRA_SELECTED_ROOM_IDS)?.toList().orEmpty()

        // savedInstanceState is null on a first launch and non-null after recreation.
        presenter.initialize(
            savedInstanceState = savedInstanceState,
            selectedItems = selectedIds
        )
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        // Runs before super so the selection is in outState before it is saved.
        presenter.onSaveLocationsListState(
            outState,
            locationListAdapter.stateManager.getSelectedItemsIdsSet()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun applyRoomsList(
        items: List<RoomReservationForRentModel>,
        selectedItemIdsSet: Set<Long>
    ) {
        locationListAdapter.setNewData(items, selectedItemIdsSet)
        // Must come before show() so that the following visibility change is animated.
        TransitionManager.beginDelayedTransition(binding.containerMain as ViewGroup)
        binding.listLocations.show()
    }

    override fun showEmptyState() {
        TransitionManager.beginDelayedTransition(binding.containerMain as ViewGroup)
        binding.emptyState.show()
    }

    private fun setUpRoomsList() {
        // The divider is added only when the drawable resolves; otherwise the list has no
        // decoration.
        getDrawable(R.drawable.divider_white_height8)?.let {
            binding.listLocations.addItemDecoration(
                DividerItemDecoration(
                    it
                )
            )
        }
        binding.listLocations.adapter = locationListAdapter
        binding.listLocations.layoutManager = LinearLayoutManager(this)
    }


    override fun finishWithResult(selectedItems: List<RoomReservationForRentModel>) {
        val intent = Intent().apply {
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only ArrayList.
            putParcelableArrayListExtra(RESULT_EXTRA_SELECTED_ROOMS, ArrayList(selectedItems))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
