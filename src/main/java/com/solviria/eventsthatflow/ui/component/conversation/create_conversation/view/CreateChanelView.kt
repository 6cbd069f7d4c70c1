package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view

import com.solviria.eventsthatflow.base.BaseView

/**
 * Screen contract for creating a channel or a private group.
 */
interface CreateChanelView : BaseView {

    fun showProgress(isShow: Boolean)

    fun conversationCreated(name: String, key: String)
}
