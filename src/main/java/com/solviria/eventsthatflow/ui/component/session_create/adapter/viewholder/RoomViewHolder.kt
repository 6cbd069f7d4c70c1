/*
 * Shows one room row in the new-session room list: the room name and an icon that switches between
 * a selected and an unselected drawable. The adapter calls bind for each position, passing the
 * currently selected position and a delegate. A tap on the row reports that position back through
 * the delegate's onItemClick.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.ui.component.session_create.adapter.NewSessionRoomsListAdapter
import com.solviria.eventsthatflow.utils.extention.changeColorTo

class RoomViewHolder(
    _view: View,
    appearanceColor: Int
) : RecyclerView.ViewHolder(_view) {

    private val name: TextView = _view.findViewById(R.id.name)
    private val selectIcon: ImageView = _view.findViewById(R.id.select_icon)

    /**
     * Both drawables are loaded and passed through changeColorTo only once per holder, on first
     * use, and reused on later binds; if the resource can't be loaded the value is null and the
     * icon is cleared.
     */
    private val selectedItemBg: Drawable? by lazy {
        ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_selected)?.let {
            it.changeColorTo(color = appearanceColor)
            it
        }
    }

    private val unSelectedItemBg: Drawable? by lazy {
        ContextCompat.getDrawable(selectIcon.context, R.drawable.ic_select_plus_normal)?.let {
            it.changeColorTo(color = appearanceColor)
            it
        }
    }

    fun bind(
        room: Room,
        position: Int,
        selectedItemPosition: Int,
        actionDelegate: NewSessionRoomsListAdapter.RoomItemActionDelegate
    ) {
        // The row shows as selected only when its index matches, e.g. position 3 with
        // selectedItemPosition 3.
        selectIcon.setImageDrawable(if (position == selectedItemPosition) selectedItemBg else unSelectedItemBg)
        name.text = room.name ?: ""

        // The listener keeps the position given to this bind, so the row must be bound again if
        // its index changes.
        itemView.setOnClickListener {
            actionDelegate.onItemClick(position = position)
        }
    }
}
