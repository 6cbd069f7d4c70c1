/*
 * A section header row that shows a room title over a background derived from the appearance
 * colour with setAlphaColor(0.1f).
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class RoomHeaderViewHolder(
        _view: View,
        appearanceColor: Int
) : RecyclerView.ViewHolder(_view) {

    private val text = _view.findViewById<TextView>(R.id.text_view_header)

    init {
        // The background is set once at construction, and bind changes only the text.
        text.setBackgroundColor(appearanceColor.setAlphaColor(0.1f))
    }

    fun bind(title: String) {
        text.text = title
    }

}
