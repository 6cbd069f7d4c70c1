/*
 * Defers fetching a RemoveChatMembersUseCase until invoked, then requests it from Koin with the
 * stored qualifier and parameter supplier; instance sharing between calls follows the scope of the
 * Koin definition.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectRemoveChatMembersUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                                  val parameters: (() -> DefinitionParameters)?) : () -> RemoveChatMembersUseCase {
    override fun invoke(): RemoveChatMembersUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
