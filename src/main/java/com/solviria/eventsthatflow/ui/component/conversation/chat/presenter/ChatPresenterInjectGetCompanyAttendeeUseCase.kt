/*
 * Gives a GetCompanyAttendeeUseCase from the component's Koin container each time it is invoked; a
 * null qualifier selects the unnamed definition and null parameters pass no injection arguments.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.GetCompanyAttendeeUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectGetCompanyAttendeeUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                                   val parameters: (() -> DefinitionParameters)?) : () -> GetCompanyAttendeeUseCase {
    override fun invoke(): GetCompanyAttendeeUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
