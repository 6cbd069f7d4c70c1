/*
 * Finds the title text, the create-button text and the add-person image in a create-user header
 * row once, when the holder is built.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class UserTitleCreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val header: TextView = itemView.findViewById(R.id.header)
    val createPeopleText: TextView = itemView.findViewById(R.id.btn_create)
    val createPeopleImage: ImageView = itemView.findViewById(R.id.add_person_image)
}
