/*
 * Binds a row in the mention suggestion list that counts the hidden results; a tap sends the type
 * of the row's item to the callback given at construction.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.mention.MentionSuggestionsAdapter

class TagViewMoreViewHolder(itemView: View, private val onViewAllItemClicked: (String) -> Unit) : RecyclerView.ViewHolder(itemView){

    private val name: TextView = itemView.findViewById(R.id.name)

    fun bind(model: MentionSuggestionsAdapter.ListItem) {
        // A moreItemsCount of 5 renders "View 5 more results".
        name.text = "View ${model.moreItemsCount} more results"
        itemView.setOnClickListener {
            onViewAllItemClicked.invoke(model.item!!.type)
        }
    }

}
