/*
 * Resolves an Android Context from the root scope of the component's Koin instance whenever it is
 * invoked, passing along the optional qualifier and parameter factory.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContextProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: Function0<DefinitionParameters>?
    ) :
    Lambda<Context>(0), Function0<Context> {
    /**
     * The lookup runs on every call and nothing is cached here.
     */
    override fun invoke(): Context {
        return component.getKoin()._scopeRegistry.rootScope
            .get(Context::class, qualifier, parameters)
    }


}
