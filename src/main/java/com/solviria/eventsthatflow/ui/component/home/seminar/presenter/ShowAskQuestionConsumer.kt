/*
 * RxJava Consumer that passes every emitted Event on to HomeWidgetPriorityProxy.showAskQuestion,
 * without filtering or transforming it.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.Event
import io.reactivex.functions.Consumer

internal object ShowAskQuestionConsumer : Consumer<Event> {
    override fun accept(event: Event) {
        HomeWidgetPriorityProxy.showAskQuestion(event)
    }
}
