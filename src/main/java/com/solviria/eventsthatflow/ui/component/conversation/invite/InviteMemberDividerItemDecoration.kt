package com.solviria.eventsthatflow.ui.component.conversation.invite

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The divider between the rows of the invite list; the fragment sets its drawable.
 */
class InviteMemberDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
