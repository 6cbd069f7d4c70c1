/*
 * Holds the two TextViews that ListTitleHeader fills: the header title and the add-speaker button.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class ListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header = view.findViewById<TextView>(R.id.header)
    val createSpeaker = view.findViewById<TextView>(R.id.tv_add_speaker)

}
