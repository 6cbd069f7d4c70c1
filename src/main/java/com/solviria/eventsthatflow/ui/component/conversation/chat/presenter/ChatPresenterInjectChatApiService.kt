/*
 * Deferred lookup of a ChatApiService: each invoke asks the component's Koin container for it with
 * the stored qualifier and parameter supplier, so resolution waits until first use and repeats on
 * every call.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.data.api.service.ChatApiService
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectChatApiService(val component: KoinComponent, val qualifier: Qualifier?,
                                        val parameters: (() -> DefinitionParameters)?) : () -> ChatApiService {
    override fun invoke(): ChatApiService {
        return component.getKoin().get(qualifier, parameters)
    }
}
