/*
 * Hands out an InviteChatMembersUseCase obtained from the component's Koin container on every
 * invocation; if no definition matches the type and qualifier, Koin throws at call time instead of
 * at construction.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectInviteChatMembersUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                                  val parameters: (() -> DefinitionParameters)?) : () -> InviteChatMembersUseCase {
    override fun invoke(): InviteChatMembersUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
