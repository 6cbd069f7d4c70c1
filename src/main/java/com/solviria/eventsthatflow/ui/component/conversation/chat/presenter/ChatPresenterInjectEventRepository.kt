/*
 * Function object that fetches an EventRepository from Koin on each call; no lookup happens when
 * this wrapper is built, only when it is invoked.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.repository.EventRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectEventRepository(val component: KoinComponent, val qualifier: Qualifier?,
                                         val parameters: (() -> DefinitionParameters)?) : () -> EventRepository {
    override fun invoke(): EventRepository {
        return component.getKoin().get(qualifier, parameters)
    }
}
