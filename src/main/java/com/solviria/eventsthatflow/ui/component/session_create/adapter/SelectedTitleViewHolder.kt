/*
 * Holds the header's text view, looked up once from the row layout, so SelectedTitleHeader can set
 * its title.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R

class SelectedTitleViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {
    val header: TextView = _view.findViewById<TextView>(R.id.header)
}
