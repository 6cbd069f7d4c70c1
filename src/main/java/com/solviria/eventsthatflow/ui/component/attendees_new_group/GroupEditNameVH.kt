/*
 * Keeps references to the views of a list row for editing a group's name: the input layout and its
 * text field, plus an edit label and its image. The lookups happen once, when the holder is built,
 * and the holder adds no behavior of its own.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R

class GroupEditNameVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameTextInputLayout =
            itemView.findViewById<TextInputLayout>(R.id.textInputLayout_attendees_edit_group_first_name)
    val editLabel =
            itemView.findViewById<TextView>(R.id.textView_item_attendees_edit_group_people_edit_label)
    val editLabelImage =
            itemView.findViewById<ImageView>(R.id.imageView_item_attendees_edit_group_people_edit_label)
    val nameEditText = itemView.findViewById<EditText>(R.id.editText_attendees_edit_group_first_name)
}
