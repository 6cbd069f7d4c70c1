/*
 * Binds a plain tag suggestion that shows only the name, with the filter match in bold.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan

class TagViewHolder(
    itemView: View,
    private val onItemClickListener: (item: MentionSuggestionModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val name: TextView = itemView.findViewById(R.id.tv_chat_tag_name)

    fun bind(model: MentionSuggestionModel, filterQuery: String) {
        name.text = model.name
        // The listener sits on the name TextView, not the whole row, so only taps on that view
        // reach the callback.
        name.setOnClickListener {
            this.onItemClickListener.invoke(model)
        }
        updateFilter(filterQuery)
    }

    @Suppress("ObjectLiteralToLambda")
    fun updateFilter(filterQuery: String) {
        if (filterQuery.isEmpty()) {
            name.text = name.text.toString()
        } else {
            name.setTextWithSpan(name.text.toString(), filterQuery, StyleSpan(Typeface.BOLD), true)
        }
    }

}
