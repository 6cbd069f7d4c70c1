/*
 * Shows a section title on a header row whose background is tinted with appearanceColor, mostly
 * opaque.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.material

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class MaterialInstanceHeaderViewHolder(
    val appearanceColor: Int,
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * The tint is set once, at construction, so bind only changes the text.
     */
    private val titleView = view.findViewById<TextView>(R.id.text_view_header).apply {
        backgroundTintList = ColorStateList.valueOf(appearanceColor).withAlpha(229.5.toInt()) // ~90% alpha
    }

    fun bind(header: String) {
        titleView.text = header
    }
}
