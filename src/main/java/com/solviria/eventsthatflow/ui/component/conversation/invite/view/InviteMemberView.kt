/*
 * Screen contract for inviting members: toggles a progress indicator and shows checkable users.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable

interface InviteMemberView : BaseView {

    fun showProgress(isShow: Boolean)
    fun setUsers(users: List<UserCheckable>)

}
