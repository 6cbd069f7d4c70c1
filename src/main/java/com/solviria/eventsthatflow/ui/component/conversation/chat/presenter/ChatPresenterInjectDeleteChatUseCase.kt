/*
 * Supplies a DeleteChatUseCase on demand by querying Koin through the given component, qualifier
 * and parameter supplier; a missing definition makes the call throw rather than return null.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectDeleteChatUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                           val parameters: (() -> DefinitionParameters)?) : () -> DeleteChatUseCase {
    override fun invoke(): DeleteChatUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
