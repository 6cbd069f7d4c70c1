/*
 * A RecyclerView holder for a search header: it finds the flex box, the search field and the hint
 * text in the item view, and puts focus on the search field.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import com.solviria.eventsthatflow.R

class SearchSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val flexBox : FlexboxLayout by lazy { itemView.findViewById<FlexboxLayout>(R.id.flex_box) }
    val search : EditText by lazy { itemView.findViewById<EditText>(R.id.search) }
    val searchHint : TextView by lazy { itemView.findViewById<TextView>(R.id.text_search) }

    init {
        // Reading search here runs its lazy lookup while the holder is still being built, so the
        // field asks for focus as soon as the holder exists.
        search?.requestFocus()
    }
}
