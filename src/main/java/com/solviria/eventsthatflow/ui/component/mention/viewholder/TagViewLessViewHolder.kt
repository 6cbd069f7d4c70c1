/*
 * Binds a "Show less" row in the mention suggestion list; a tap sends the type of the row's item
 * to the callback given at construction.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.MentionSuggestionsAdapter

class TagViewLessViewHolder (itemView: View, private val onViewLessItemClicked: (String) -> Unit) : RecyclerView.ViewHolder(itemView){

    private val name: TextView = itemView.findViewById(R.id.name)

    fun bind(model: MentionSuggestionsAdapter.ListItem) {
        name.text = "Show less"
        itemView.setOnClickListener {
            // model.item must be non-null when the row is tapped, or the tap throws.
            onViewLessItemClicked.invoke(model.item!!.type)
        }
    }

}
