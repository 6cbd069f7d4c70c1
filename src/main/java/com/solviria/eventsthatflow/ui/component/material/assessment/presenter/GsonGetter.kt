/*
 * A supplier that resolves Gson from the Koin root scope on every invocation, forwarding the
 * stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GsonGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // Returns Any, so callers cast the result to Gson.
        return component.getKoin()._scopeRegistry.rootScope.get(Gson::class, qualifier, parameters)
    }
}
