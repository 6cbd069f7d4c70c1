/*
 * Configures a multi-check user list for inviting members. Three header rows sit above the users:
 * an attendees title, the search box built by the parent adapter, and a select-attendee title.
 * User rows and checking come from MultiCheckUserAdapter.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader

class InviteMemberAdapter(context: Context) : MultiCheckUserAdapter<UserCheckable>(context) {
  /**
   * Headers are listed in display order, and each call builds a new list. Both title headers use
   * the same layout and differ only in their text.
   */
  override fun setupHeaders(): MutableList<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> =
      mutableListOf(
          InviteTitleHeader(
              context.getString(R.string.create_chat_attendees),
              R.layout.list_item_create_appointment_select_user_header),
          createSearchBoxHeader(),
          InviteTitleHeader(
              context.getString(R.string.invite_chat_member_select_attendee),
              R.layout.list_item_create_appointment_select_user_header)
      )
}
