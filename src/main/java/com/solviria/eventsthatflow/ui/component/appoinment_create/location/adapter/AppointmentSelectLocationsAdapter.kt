/*
 * Shows rooms to choose as appointment locations in a RecyclerView: one header row at position 0,
 * then one row per room. The adapter owns the room list, and SelectLocationsListStateManager holds
 * a selected flag for each room id. Every selection change made by a click goes through the
 * manager, which calls notifyDataSetChanged, so all rows rebind from the manager's state. Rooms
 * must be loaded through setNewData, which replaces the list and rebuilds the selection map
 * together before refreshing.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.getResString
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class AppointmentSelectLocationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Number of extra rows ahead of the rooms; both the item count and the room lookup are
         * offset by it.
         */
        private const val CUSTOM_ITEMS_COUNT = 1
        private const val ITEM_POSITION_HEADER = 0

        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_LOCATION = 2

        private val LAYOUT_RES_HEADER_ITEM = R.layout.list_item_new_appointment_location_header
        private val LAYOUT_RES_LOCATION_ITEM = R.layout.list_item_new_appointment_location
    }

    private val items = mutableListOf<RoomReservationForRentModel>()
    /**
     * The manager is created while items is still empty, so its map starts empty and only gets
     * room ids through setNewData.
     */
    val stateManager = SelectLocationsListStateManager(items) {
        notifyDataSetChanged()
    }

    /**
     * An empty room list still yields a count of 1, the header alone.
     */
    override fun getItemCount() = items.size + CUSTOM_ITEMS_COUNT
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> ListHeaderViewHolder(parent.inflateView(LAYOUT_RES_HEADER_ITEM))
            VIEW_TYPE_LOCATION -> LocationViewHolder(parent.inflateView(LAYOUT_RES_LOCATION_ITEM))
            else -> throw IllegalArgumentException("Unexpected View Type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListHeaderViewHolder -> holder.bind(stateManager)
            is LocationViewHolder -> holder.bind(getLocationItem(position), position, stateManager)
        }
    }

    fun setNewData(
        roomsList: List<RoomReservationForRentModel>,
        selectedItemIdsSet: Set<Long> = setOf()
    ) {
        items.clear()
        items.addAll(roomsList)
        // Rebuilds the map with every new room unselected, so selections from the previous list
        // are dropped; setSelected then marks only ids present in roomsList and ignores the rest.
        stateManager.setNewData(roomsList)
        stateManager.setSelected(selectedItemIdsSet)
        notifyDataSetChanged()
    }

    /**
     * Shifts past the header: adapter position 3 reads items[2].
     */
    private fun getLocationItem(position: Int) = items[position - CUSTOM_ITEMS_COUNT]

    /**
     * Only position 0 is the header; onCreateViewHolder throws for any type other than the two
     * returned here.
     */
    override fun getItemViewType(position: Int) = when (position) {
        ITEM_POSITION_HEADER -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_LOCATION
    }

    private class ListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val checkBoxHeaderSection: TextView = view.findViewById(R.id.checkbox_header_select)

        fun bind(stateManager: SelectLocationsListStateManager) {
            // The header counts as selected when at least one room is, so with 1 of 5 rooms chosen
            // it offers to remove all.
            checkBoxHeaderSection.isSelected = stateManager.isAnyItemSelected()
            refreshSelectButtonState()
            checkBoxHeaderSection.setOnClickListener {
                // The manager's bulk methods notify the adapter, which rebinds this header with
                // its new label.
                if (checkBoxHeaderSection.isSelected) stateManager.removeAllItems() else stateManager.selectAllItems()
            }
        }

        private fun refreshSelectButtonState() {
            if (checkBoxHeaderSection.isSelected) {
                checkBoxHeaderSection.text = getResString(R.string.appointment_new_select_location_remove_all)
            } else {
                checkBoxHeaderSection.text = getResString(R.string.appointment_new_select_location_select_all)
            }
        }

    }

    private class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val containerMain: ConstraintLayout = view.findViewById(R.id.container_main)
        private val imageBg: ImageView = view.findViewById(R.id.image_background)
        private val checkBoxSelect: TextView = view.findViewById(R.id.checkbox_location_select)
        private val badgeCapacity: TextView = view.findViewById(R.id.badge_capacity)
        private val badgeAvAvailable: TextView = view.findViewById(R.id.badge_av_available)
        private val badgeFood: TextView = view.findViewById(R.id.badge_food_bevarage)
        private val title: TextView = view.findViewById(R.id.text_title)
        private val subtitle: TextView = view.findViewById(R.id.text_subtitle)

        fun bind(
            roomItem: RoomReservationForRentModel,
            position: Int,
            stateManager: SelectLocationsListStateManager
        ) {

            // Image View Setup
            GlideApp
                .with(itemView.context)
                .load(roomItem.bookRoomImageUrl)
                .into(imageBg)

            // Text Views Setup
            subtitle.gone()
            badgeFood.gone()

            // apply returns its non-null receiver, so run executes only when the value is null; 12
            // seats gives the capacity label followed by " 12", and no value gives "N/A".
            roomItem.numberOfSeats?.apply {
                badgeCapacity.text =
                    "${getResString(R.string.appointment_new_location_capacity)} $this"
            } ?: run {
                badgeCapacity.text = "N/A"
            }

            roomItem.avAvailable?.apply {
                badgeAvAvailable.show()
            } ?: run {
                badgeAvAvailable.gone()
            }

            roomItem.roomNameOnRental?.apply {
                title.text = this
                title.show()
            } ?: run {
                // A room without a name hides the title; a named room shows it again when a
                // recycled row is rebound.
                title.gone()
            }

            // Selection is read from the manager by room id rather than kept in the holder, so a
            // recycled row does not carry another room's state.
            checkBoxSelect.isSelected = stateManager.isItemSelected(roomItem.roomId)

            containerMain.setOnClickListener {
                // The row does not toggle its own view; the manager stores the inverted flag and
                // triggers a full rebind that repaints it.
                stateManager.changeItemState(roomItem.roomId, !checkBoxSelect.isSelected)
            }

            // Must run after isSelected is set above, since the label is chosen from that flag.
            refreshSelectButtonState()
        }

        private fun refreshSelectButtonState() {
            if (checkBoxSelect.isSelected) {
                checkBoxSelect.text = getResString(R.string.appointment_new_select_location_remove)
            } else {
                checkBoxSelect.text = getResString(R.string.appointment_new_select_location_select)
            }
        }

    }

}
