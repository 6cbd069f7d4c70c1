/*
 * Keeps references to the label text and image of a list row for adding people to a group; both
 * are looked up once, when the holder is built.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class PeopleLabelVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val addPeopleTextView =
            itemView.findViewById<TextView>(R.id.textView_item_attendees_new_group_people_add_label)
    val addPeopleImageView =
            itemView.findViewById<ImageView>(R.id.imageView_item_attendees_new_group_people_add_label)
}
