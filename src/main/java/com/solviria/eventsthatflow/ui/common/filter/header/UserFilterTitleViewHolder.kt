/*
 * Wraps one header row of a list and exposes its TextView; construction fails if the layout has no
 * view with the header id.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

/**
 * The header view is looked up once, at construction.
 */
class UserFilterTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var header: TextView = itemView.findViewById(R.id.header)

}
