/*
 * Renders the session location row, choosing what to show in priority order: a real location, then
 * a room, then a custom name, then an empty state. Text and placeholder colours are tinted once at
 * construction. Each filled state hides the empty layout, clears the row click and sends the edit
 * button to onLocationEditClicked, while the empty state makes the whole row call
 * onLocationClicked.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.ui.component.session_create.adapter.FieldActionsDelegate
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class FieldLocationViewHolder (parent: ViewGroup, appearanceColor: Int) : RecyclerView.ViewHolder(
    parent.inflateView(FIELD_LAYOUT_RES)) {

    private val groupEmptyState = itemView.findViewById<ViewGroup>(R.id.layout_emptyState)
    private val groupDataState = itemView.findViewById<ViewGroup>(R.id.layout_dataState)
    private val typeIndicator = itemView.findViewById<TextView>(R.id.text_roomIndicator)
    private val editButton = itemView.findViewById<View>(R.id.btn_edit)
    private val locationName = itemView.findViewById<TextView>(R.id.text_location)
    private val emptyImage = itemView.findViewById<ImageView>(R.id.title_empty_image)
    private val emptyTitle = itemView.findViewById<TextView>(R.id.title_empty)

    init {
        locationName.setTextColor(appearanceColor)
        emptyImage.setDrawableColor(appearanceColor)
        emptyTitle.setTextColor(appearanceColor)
    }

    /**
     * Each let block ends in an assignment and so yields Unit, never null, so the next branch runs
     * only when its own value is null; with only customRoomName = "Hall B" given, the row shows
     * "Hall B" labelled "Custom Location".
     */
    fun bind(room: Room?, fieldClick: FieldActionsDelegate?, realLocation: Location?, customRoomName: String?) {

        realLocation?.let { location ->
            groupEmptyState.gone()
            groupDataState.show()
            // A recycled holder may still carry the empty-state row listener, so it is removed
            // before the edit button is wired.
            this.itemView.setOnClickListener(null)
            editButton.setOnClickListener {
                fieldClick?.onLocationEditClicked()
            }
            locationName.text = location.name
            // Only a real location fills the secondary line with data, here its address; rooms and
            // custom names get fixed labels.
            typeIndicator.text = location.address

        } ?: room?.let {
            groupEmptyState.gone()
            groupDataState.show()
            this.itemView.setOnClickListener(null)
            editButton.setOnClickListener {
                fieldClick?.onLocationEditClicked()
            }
            locationName.text = it.name
            typeIndicator.text = "Room"
        } ?: run {
            customRoomName?.let {
                groupEmptyState.gone()
                groupDataState.show()
                this.itemView.setOnClickListener(null)
                editButton.setOnClickListener {
                    fieldClick?.onLocationEditClicked()
                }
                locationName.text = it
                typeIndicator.text = "Custom Location"
            } ?: run {
                groupDataState.gone()
                groupEmptyState.show()
                // In the empty state the whole row starts choosing a location, and the edit button
                // below is cleared so a stale edit listener cannot fire.
                this.itemView.setOnClickListener {
                    fieldClick?.onLocationClicked()
                }
                editButton.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion because the superclass constructor needs it before any instance
         * field exists.
         */
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_location_row
    }


}
