/*
 * Binds a section header's text and tints both the row background and the header at 10 percent of
 * the theme color.
 */
package com.solviria.eventsthatflow.ui.component.attendees.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R

class AttendeesHeaderViewHolder(itemView: View, private val themColor: Int) : RecyclerView.ViewHolder(itemView) {
    val header: TextView = itemView.findViewById(R.id.header)

    /**
     * Set once per holder because the theme color never changes for it.
     */
    init {
        val background = itemView.findViewById<View>(R.id.background)
        background.setBackgroundColor(ColorUtils.setAlphaComponent(themColor, (255 * 0.1).toInt()))
    }

    fun bind(text: String) {
        header.text = text
        // (255 * 0.1).toInt() is 25, giving an alpha of 25 out of 255.
        header.backgroundTintList = ColorStateList.valueOf(themColor).withAlpha((255 * 0.1).toInt())
    }

}
