/*
 * View holder for one letter header row, whose background carries a faint tint of the appearance
 * color.
 */
package com.solviria.eventsthatflow.ui.component.customers.adapter

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R

class HeaderVH(view: View, appearanceColor: Int) : RecyclerView.ViewHolder(view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_customer_header
    }

    val textView: TextView = view.findViewById(R.id.text_view_header)

    /**
     * The tint is set once per holder, since the color is fixed at construction; 25.5.toInt()
     * gives an alpha of 25 out of 255.
     */
    init {
        val background: View = view.findViewById(R.id.background)
        // Roughly 10% opacity of the appearance color
        background.setBackgroundColor(ColorUtils.setAlphaComponent(appearanceColor, 25.5.toInt()))
    }

    fun bind(headerText: String) {
        textView.text = headerText
    }

}
