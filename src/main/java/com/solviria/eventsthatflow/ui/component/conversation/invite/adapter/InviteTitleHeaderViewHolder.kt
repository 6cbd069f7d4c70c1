/*
 * Holds the title TextView of an invite header row, looked up once when the holder is created.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class InviteTitleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Every layout given to InviteTitleHeader needs a TextView with this id. Without one,
   * construction fails because the property is non-null.
   */
  val header: TextView = itemView.findViewById(R.id.header)
}
