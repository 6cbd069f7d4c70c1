/*
 * Resolves an Android Context from the component's Koin container whenever invoked, applying the
 * optional qualifier and parameters; whether calls share one instance depends on how Koin
 * registers the definition.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import android.content.Context
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectContext(val component: KoinComponent, val qualifier: Qualifier?,
                                 val parameters: (() -> DefinitionParameters)?) : () -> Context {
    override fun invoke(): Context {
        return component.getKoin().get(qualifier, parameters)
    }
}
