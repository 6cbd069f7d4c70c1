/*
 * Header row holder for the room location list: bind puts a title and a background color resource
 * on one text view, and skips whichever argument is null.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class AppointmentLocationRoomHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val headerTextView: TextView = itemView.findViewById(R.id.text_header)

    fun bind(text: String?, @ColorRes color: Int?) {
        text?.let { headerTextView.text = it }
        color?.let { headerTextView.setBackgroundResource(it) }
    }

}
