package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter.DirectMessageUser

/**
 * Screen contract for picking the user of a new direct message.
 */
interface CreateDirectMessageView : BaseView {

    fun setUsers(users: List<DirectMessageUser>)

    fun showProgress(isShow: Boolean)

    fun openConversation(fullName: String, key: String)

    fun showError(user: UserCheckable)
}
