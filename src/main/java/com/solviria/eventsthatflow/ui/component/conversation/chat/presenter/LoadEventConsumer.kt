/*
 * Adapts a Kotlin callback to an RxJava Consumer by passing each emitted Event straight to it.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.model.Event
import io.reactivex.functions.Consumer

class LoadEventConsumer(private val callback: (Event) -> Unit) : Consumer<Event> {

    override fun accept(event: Event) = callback(event)
}
