/*
 * Adapter for the edit-group screen with the same two headers as the create flow, but it keeps the
 * name itself: the name header's change callback writes each edit back into the mutable groupName.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader

class EditGroupAdapter(
    context: Context,
    var groupName : String,
    val elementsColor: Int,
    private val onAddMembersClick: () -> Unit,
) : MultiCheckUserAdapter<UserCheckable>(context, elementsColor) {

    override fun setupHeaders() : MutableList<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> {
        // Because groupName is updated on every change, calling setupHeaders again builds a name
        // header that starts from the latest typed text, not the one passed in.
        return mutableListOf(
            GroupNameHeader(groupName, elementsColor) { groupName = it },
            GroupAddMemberHeader(elementsColor, onAddMembersClick)
        )
    }
}
