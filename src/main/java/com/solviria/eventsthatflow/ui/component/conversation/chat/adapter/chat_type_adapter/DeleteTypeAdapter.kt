/*
 * Shows a deleted message as an empty row. It creates a bare View wrapped in an EmptyViewHolder,
 * and binding, hiding the time and recycling all do nothing.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatDelegateAdapter

class DeleteTypeAdapter : ChatDelegateAdapter {

    override fun getItemType(): Any? {
        return null
    }

    /**
     * The row's view has no content or layout params of its own, and each call creates a new View
     * from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        highlight: Any?
    ) {

    }

    override fun hideTime(holder: RecyclerView.ViewHolder, isHide: Boolean) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?) {

    }

}
