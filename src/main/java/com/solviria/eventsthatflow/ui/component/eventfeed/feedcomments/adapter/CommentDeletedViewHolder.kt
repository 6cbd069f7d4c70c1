package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CommentDeletedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Deleted rows have no per-item data, so binding leaves the inflated layout unchanged.
     */
    fun bind() {
        /* insert anything if deleted item needs to be populated */
    }
}
