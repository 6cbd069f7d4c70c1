/*
 * Provides a GetSeminarAttendeeUseCase by asking Koin through the component at call time, with the
 * requested type taken from the declared return type; the qualifier and parameters narrow or
 * configure the match.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectGetSeminarAttendeeUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                                   val parameters: (() -> DefinitionParameters)?) : () -> GetSeminarAttendeeUseCase {
    override fun invoke(): GetSeminarAttendeeUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
