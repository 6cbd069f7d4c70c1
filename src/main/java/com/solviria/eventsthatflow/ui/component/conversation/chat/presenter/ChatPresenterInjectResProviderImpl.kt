/*
 * Returns a ResProviderImpl from Koin when called; the lookup is keyed on the concrete class
 * ResProviderImpl and applies the stored qualifier and parameter supplier.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectResProviderImpl(val component: KoinComponent, val qualifier: Qualifier?,
                                         val parameters: (() -> DefinitionParameters)?) : () -> ResProviderImpl {
    override fun invoke(): ResProviderImpl {
        return component.getKoin().get(qualifier, parameters)
    }
}
