/*
 * A function object that fetches a Context through the Koin instance of thisInject, repeating the
 * lookup on every call.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import android.content.Context
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the Context from the Koin root scope on demand.
class InjectContext(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> Context {
    /**
     * Whether the same Context comes back each time depends on how its Koin definition is
     * declared.
     */
    override fun invoke(): Context {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(Context::class, qualifier, parameters)
    }
}
