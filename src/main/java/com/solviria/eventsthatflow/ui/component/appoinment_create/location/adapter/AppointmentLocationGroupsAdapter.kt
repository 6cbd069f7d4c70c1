/*
 * Shows room reservation groups as rows with an image and a title, and reports taps on a row to an
 * optional ActionDelegate. Data comes in through the constructor or setNewData, which swaps in the
 * whole list and calls notifyDataSetChanged, so every visible row binds again. On each bind, a
 * holder attaches a new click listener that holds the bound item. It then loads the row image
 * through Glide and sets the group name.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

class AppointmentLocationGroupsAdapter (
        private var items: List<RoomReservationGroup> = emptyList(),
        private var actionDelegate: ActionDelegate? = null
): RecyclerView.Adapter<AppointmentLocationGroupsAdapter.GroupViewHolder>() {

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.item_image)
        private val title: TextView = view.findViewById(R.id.item_title)

        fun bind(item: RoomReservationGroup) {
            // The listener is replaced on every bind because holders are recycled; without this, a
            // reused row would report the group it showed before.
            itemView.setOnClickListener {
                actionDelegate?.onItemClicked(item)
            }

            // getImage returns either a drawable resource id or the group's imagePath, and Glide
            // takes either as the load model; R.color.white_four is shown when loading fails.
            GlideApp.with(itemView.context)
                    .load(getImage(item))
                    .error(R.color.white_four)
                    .into(image)

            title.text = item.name
        }

        // Built-in groups have negative IDs and use bundled drawables
        private fun getImage(item: RoomReservationGroup): Any? =
                when (item.roomReservationGroupID) {
                    -1L -> R.drawable.image_appointment_room_group_all
                    -2L -> R.drawable.bg_location_type_rooms
                    -3L -> R.drawable.bg_location_type_custom
                    else -> item.imagePath
                }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val itemView = parent.inflateView(R.layout.list_item_appointment_rooms_group)
        return GroupViewHolder(itemView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The adapter keeps the passed list reference rather than a copy and does no diffing, so every
     * row is redrawn.
     */
    fun setNewData(newItems: List<RoomReservationGroup>) {
        items = newItems
        notifyDataSetChanged()
    }
    
    interface ActionDelegate {
        fun onItemClicked(item: RoomReservationGroup)
    }
    
}
