/*
 * Binds a section header row in the mention suggestion list, showing the header text with an
 * optional icon and color.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.MentionSuggestionsAdapter
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class HeaderTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val name: TextView = itemView.findViewById(R.id.tv_chat_tag_name)

    val icon: ImageView = itemView.findViewById(R.id.iv_chat_tag_header_icon)

    val bg : View = itemView.findViewById(R.id.background)

    fun bind(model: MentionSuggestionsAdapter.ListItem) {
        name.text = model.header

        // A null icon leaves in place any image from an earlier bind.
        model.headerIcon?.let { icon.setImageResource(it) }

        // The background gets the color passed through setAlphaColor(0.1F), and the icon tint gets
        // it unchanged; a null color leaves both as they were.
        model.color?.let {
            bg.setBackgroundColor(it.setAlphaColor(0.1F))
            icon.imageTintList = ColorStateList.valueOf(it)
        }
    }
}
