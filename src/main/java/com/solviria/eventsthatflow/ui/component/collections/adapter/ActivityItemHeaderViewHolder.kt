/*
 * Holds a section header row of the collection detail list, tinting the header text's background
 * with the appearance colour given at construction, passed with a 0.10 factor.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class ActivityItemHeaderViewHolder(itemView: View, appearanceColor: Int) :
    RecyclerView.ViewHolder(itemView) {

    val header: TextView = itemView.findViewById(R.id.textView_collection_detail_header)

    init {
      header.setBackgroundColor(setAlphaColor(appearanceColor, 0.10f))
    }
}
