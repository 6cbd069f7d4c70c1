/*
 * Retry action that calls presenter.loadEvent again with the stored event id and callback.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

class LoadEventRetry(private val parent: LoadEventErrorConsumer) : () -> Unit {

    override fun invoke() = parent.presenter.loadEvent(parent.eventId, parent.callback)
}
