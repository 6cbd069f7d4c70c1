/*
 * Bare ViewHolder for the divider row; it holds no extra fields.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerVH(itemView: View) : RecyclerView.ViewHolder(itemView)
