/*
 * Looks up a GetMentionsUseCase in Koin when called, forwarding the stored qualifier and parameter
 * supplier unchanged; the lookup is repeated on every call rather than cached here.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectGetMentionsUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                            val parameters: (() -> DefinitionParameters)?) : () -> GetMentionsUseCase {
    override fun invoke(): GetMentionsUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
