/*
 * Shows a list of rooms grouped under location headers, where at most one room can be selected.
 * setData turns the locations into header rows and room rows, works out the selected index from a
 * room id, and submits the list. The adapter picks a header or room view holder by the row's type.
 * Room rows report clicks through actionDelegate, which keeps one selected position and redraws
 * the rows that changed. getSelectedRoom reads the room at that position.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.RoomHeaderViewHolder
import com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder.RoomViewHolder
import com.solviria.eventsthatflow.utils.extention.inflateView

class NewSessionRoomsListAdapter(
    private val appearance: Appearance
) : ListAdapter<NewSessionRoomsListAdapter.ListItem, RecyclerView.ViewHolder>(NewSessionRoomsListAdapter.ListItemDC()) {

    companion object {
        /**
         * Marks that no row is selected; getSelectedRoom also treats any negative index as no
         * selection.
         */
        private const val DEF_ITEM_POSITION = -1

        private val LAYOUT_RES_ROOM_ITEM = R.layout.list_item_new_session_location_room
        private val LAYOUT_RES_TITLE_ITEM = R.layout.list_item_new_session_location_title

        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Index into the submitted list, not a room id, so it only means something for the list last
     * passed to submitList.
     */
    private var selectedItemPosition: Int = DEF_ITEM_POSITION

    private val actionDelegate = object : RoomItemActionDelegate {
        override fun onItemClick(position: Int) {
            // Picking a new row, for example moving from 2 to 5, redraws row 2 as cleared and row
            // 5 as selected; tapping the selected row again clears the selection.
            if (selectedItemPosition != position) {
                val lastSelectedPosition = selectedItemPosition
                selectedItemPosition = position

                if (lastSelectedPosition != DEF_ITEM_POSITION) {
                    notifyItemChanged(lastSelectedPosition)
                }

                notifyItemChanged(position)
            } else {
                selectedItemPosition = DEF_ITEM_POSITION
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> RoomHeaderViewHolder(
                parent.inflateView(LAYOUT_RES_TITLE_ITEM),
                appearance.mainColor
            )
            else -> RoomViewHolder(
                parent.inflateView(LAYOUT_RES_ROOM_ITEM),
                appearance.mainColor
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows carry only a title and room rows only a room, so each holder type reads a
        // different field.
        if (holder is RoomHeaderViewHolder) {
            holder.bind(getItem(position).locationName ?: "#")
        } else if (holder is RoomViewHolder) {
            // A room row whose room is null is left unbound.
            getItem(position).room?.let {
                holder.bind(it, position, selectedItemPosition, actionDelegate)
            }
        }
    }

    /**
     * The groupBy key depends only on the location, so each location gives at most one group: a
     * location with two rooms yields a header and then two room rows, and a location with no rooms
     * yields no header at all.
     */
    fun setData(list: List<SeminarLocation>, selectedRoomId: Long?) {
        // Rooms grouped by lowercased location name, each group preceded by a header item
        list.flatMap { location ->
            location.rooms
                .groupBy { location.name?.toLowerCase() ?: "#" }
                .flatMap { (title, rooms) ->
                    listOf(ListItem(TYPE_HEADER, title, null)) +
                            rooms.map { ListItem(TYPE_ITEM, null, it) }
                }
        }.also {
            if (selectedRoomId != null) {
                // indexOfFirst returns -1 when no room has the id, which leaves nothing selected;
                // when selectedRoomId is null, the previous index is kept.
                selectedItemPosition = it.indexOfFirst { it.room?.id == selectedRoomId }
            }
            submitList(it)
        }
    }

    fun getSelectedRoom(): Room? {
        // Header rows have no room, so an index that points at a header returns null.
        return if (selectedItemPosition >= 0) {
            getItem(selectedItemPosition).room
        } else {
            null
        }
    }

    interface RoomItemActionDelegate {
        fun onItemClick(position: Int)
    }

    class ListItem(val type: Int, val locationName: String?, val room: Room?)

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        /**
         * ListItem has no equals override, so this compares instances; areContentsTheSame compares
         * the type, the title and the room's id, name and code.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.type == newItem.type &&
                oldItem.locationName == newItem.locationName &&
                oldItem.room?.id == newItem.room?.id &&
                oldItem.room?.name == newItem.room?.name &&
                oldItem.room?.roomCode == newItem.room?.roomCode
    }
}
