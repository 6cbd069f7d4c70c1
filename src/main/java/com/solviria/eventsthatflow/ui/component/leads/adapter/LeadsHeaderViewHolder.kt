/*
 * Shows a section header in the leads list, its background tinted at construction from the
 * "LEAD_IPHONE" main colour.
 */
package com.solviria.eventsthatflow.ui.component.leads.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler

class LeadsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val textView: TextView = view.findViewById(R.id.text_view_header)

    init {
        // The tint does not depend on the bound text, so it is set once per holder, and alpha 229
        // of 255 leaves the colour about 90% opaque.
        textView.backgroundTintList =
                ColorStateList.valueOf(
                        AppearanceHandler.getAppearance(
                                "LEAD_IPHONE")
                                .mainColor)
                        .withAlpha(229)
    }

    fun bind(headerText: String) {
        textView.text = headerText
    }

}
