/*
 * Provides a header row with a fixed title. It inflates the given layout into an
 * InviteTitleHeaderViewHolder, and on each bind it writes the title into that holder's header
 * TextView.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite.adapter

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.utils.extention.inflateView

class InviteTitleHeader(val title: CharSequence, @LayoutRes layoutRes: Int)
  : UserFilterHeader<InviteTitleHeaderViewHolder, UserCheckable>(layoutRes = layoutRes) {

  override fun onCreateViewHolderImpl(parent: ViewGroup) =
      InviteTitleHeaderViewHolder(parent.inflateView(layoutRes, false))

  override fun onBindViewHolderImpl(holder: InviteTitleHeaderViewHolder) {
    holder.header.text = title
  }
}
