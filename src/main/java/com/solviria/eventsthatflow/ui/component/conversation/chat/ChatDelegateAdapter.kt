/*
 * Adapter delegate for chat items that can hide or show a view holder's time; hiding is the
 * default.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.components.recycleView.DelegateAdapter

interface ChatDelegateAdapter : DelegateAdapter {

    fun hideTime(viewHolder: RecyclerView.ViewHolder, isHide: Boolean = true)
}
