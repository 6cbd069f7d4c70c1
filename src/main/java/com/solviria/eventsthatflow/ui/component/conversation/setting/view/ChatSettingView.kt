/*
 * Declares the callbacks a chat settings screen implements, so its presenter can report invites,
 * removals, deletion, progress and the loaded conversation.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation

interface ChatSettingView: BaseView {
    fun userWasInvited()
    fun userWasRemoved()
    fun setConversation(conversation: Conversation)
    fun deleteSuccess()
    fun close()
    fun showProgress(isShow: Boolean)
}
