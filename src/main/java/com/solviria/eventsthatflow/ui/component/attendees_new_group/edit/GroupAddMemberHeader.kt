/*
 * Header row that offers an add-members action in the user list. It inflates the people-label
 * layout. On each bind it wires the text's click to onAddMembersClick, tints the text and the
 * image background with elementsColor, and makes both views visible.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.component.attendees_new_group.PeopleLabelVH
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class GroupAddMemberHeader(
    private val elementsColor: Int,
    private val onAddMembersClick: () -> Unit,
) : UserFilterHeader<PeopleLabelVH, UserCheckable>(R.layout.list_item_attendees_new_group_people_label) {

    override fun onCreateViewHolderImpl(parent: ViewGroup): PeopleLabelVH = PeopleLabelVH(parent.inflateView(layoutRes, attachToRoot = false))

    override fun onBindViewHolderImpl(holder: PeopleLabelVH) {
        with(holder) {
            addPeopleTextView.setOnClickListener { onAddMembersClick.invoke() }
            addPeopleTextView.setTextColor(elementsColor)
            // setTint acts on the image's background drawable, so the icon's backdrop takes the
            // elements colour rather than the image content.
            addPeopleImageView.background.setTint(elementsColor)
            addPeopleImageView.show()
            addPeopleTextView.show()
        }
    }
}
