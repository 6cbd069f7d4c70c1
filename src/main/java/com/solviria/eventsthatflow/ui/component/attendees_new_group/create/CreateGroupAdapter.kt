/*
 * Adapter for the create-group screen that reuses the multi-check user list and supplies two
 * headers: an editable group-name field and an add-members row, both tinted with elementsColor.
 * The name is not kept here. Each edit goes straight out through onGroupNameChanged, and taps on
 * the add row go out through onAddMembersClick.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.create

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.GroupAddMemberHeader
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.GroupNameHeader

class CreateGroupAdapter(
    context: Context,
    val groupName : String,
    val elementsColor: Int,
    private val onAddMembersClick: () -> Unit,
    private val onGroupNameChanged: (String) -> Unit,
) : MultiCheckUserAdapter<UserCheckable>(context, elementsColor) {

    /**
     * The name header gets groupName only as its starting text, and it is listed ahead of the
     * add-members header.
     */
    override fun setupHeaders() : MutableList<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> {
        return mutableListOf(
            GroupNameHeader(groupName, elementsColor, onGroupNameChanged),
            GroupAddMemberHeader(elementsColor, onAddMembersClick)
        )
    }
}
