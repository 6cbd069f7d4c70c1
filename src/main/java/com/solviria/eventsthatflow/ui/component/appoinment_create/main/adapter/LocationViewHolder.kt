/*
 * Binds the location section of the new-appointment list. It shows either an empty row that starts
 * location selection or a nested list of the chosen locations. The holder tints its icons once
 * with the delegate's theme colour, and each typed onBind call builds a fresh nested adapter over
 * the items it is given. The private adapter and its item holder only render a name, a capacity
 * badge and an AV badge; every click goes back through the delegate.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.model.LocationViewModel
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.getResString

class LocationViewHolder(
    itemView: View,
    delegate: NewAppointmentAdapterDelegate
) : NewAppointmentAdapter.NewAppointmentViewHolder(itemView, delegate) {
    private val emptyRow: ViewGroup = itemView.findViewById(R.id.empty_row)
    private val locationsListDataRow: ViewGroup = itemView.findViewById(R.id.locations_list_data_row)
    private val locationsListEdit: TextView = itemView.findViewById(R.id.locations_list_edit)
    private val locationsList: RecyclerView = itemView.findViewById(R.id.list_locations)
    private val arrow: ImageView = itemView.findViewById(R.id.arrow)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val labelIcon: ImageView = itemView.findViewById(R.id.iv_label_icon)

    init {
        arrow.setColorFilter(delegate.themeColor)
        labelIcon.setColorFilter(delegate.themeColor)
        subtitle.setTextColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor.setAlphaColor(0.9f))
    }

    override fun onBind() {}

    /**
     * An empty list swaps in the empty row and sends its click to onLocationRowClick. Otherwise a
     * new layout manager and a new adapter are set on every call, so the nested list shows exactly
     * the items passed in.
     */
    fun onBind(locationItems: List<LocationViewModel>, isLocationEditDisable: Boolean) {
        if (locationItems.isEmpty()) {
            locationsListDataRow.gone()
            emptyRow.show()
            emptyRow.setOnClickListener { delegate.onLocationRowClick() }
        } else {
            locationsList.layoutManager = LinearLayoutManager(itemView.context)
            locationsList.adapter = SimpleLocationItemsAdapter(locationItems)
            emptyRow.gone()
            locationsListDataRow.show()

            // When editing is disabled, the listener is cleared as well as the control hidden. A
            // recycled holder that was earlier bound with editing on therefore can't still call
            // onLocationEdit.
            if (isLocationEditDisable) {
                locationsListEdit.setOnClickListener(null)
                locationsListEdit.hide()
            } else {
                locationsListEdit.setOnClickListener { delegate.onLocationEdit() }
                locationsListEdit.show()
            }
        }
    }

    /**
     * The adapter keeps the list it was built with and has no way to update it, which is why
     * onBind replaces the whole adapter instead of changing its data.
     */
    private class SimpleLocationItemsAdapter(private val items: List<LocationViewModel>)
        : RecyclerView.Adapter<SimpleLocationItemsAdapter.ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(parent.inflateView(LOCATION_ITEM_LAYOUT_RES))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(items[position])
        }

        class ItemHolder(_view: View)
            : RecyclerView.ViewHolder(_view) {

            private val title: TextView = _view.findViewById(R.id.title)
            private val capacityLabel: TextView = _view.findViewById(R.id.badge_capacity)
            private val avAvailableLabel: TextView = _view.findViewById(R.id.badge_av_available)

            init {
                title.setTextColor(AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor)
            }

            fun bind(item: LocationViewModel) {

                title.text = item.locationName

                // With isCapacityShown, 12 seats gives the capacity resource text followed by "
                // 12", while a null or 0 seat count falls to the fixed N/A text. Without the flag,
                // gone is called on the badge.
                if (item.isCapacityShown) {
                    item.seatsCount?.takeIf { it > 0 }?.let { seatsCount->
                        capacityLabel.text = getResString(R.string.appointment_new_location_capacity) + " $seatsCount"
                    } ?: run { capacityLabel.text = LOCATION_ITEM_NO_CAPACITY_TEXT }
                } else  {
                    capacityLabel.gone()
                }

                // show receives isAvAvailable on every bind rather than being called only when it
                // is true.
                avAvailableLabel.show(item.isAvAvailable)
            }
        }
    }

    companion object {

        const val LAYOUT_RES_ID = R.layout.new_appointment_location_row
        /**
         * Layout inflated for each nested location row. It is private, unlike LAYOUT_RES_ID.
         */
        private val LOCATION_ITEM_LAYOUT_RES = R.layout.list_item_new_appointment_location_simple

        /**
         * Fixed text rather than a string resource. It is used when capacity is shown but there is
         * no positive seat count.
         */
        private const val LOCATION_ITEM_NO_CAPACITY_TEXT = "Capacity: N/A"
    }
}
