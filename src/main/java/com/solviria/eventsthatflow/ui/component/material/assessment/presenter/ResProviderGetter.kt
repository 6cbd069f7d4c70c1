/*
 * A supplier that fetches ResProviderImpl, a concrete class rather than an interface, from the
 * Koin root scope on each invocation.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResProviderGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // The qualifier and parameters are passed through unchanged, and the result is returned as
        // Any.
        return component.getKoin()._scopeRegistry.rootScope.get(ResProviderImpl::class, qualifier, parameters)
    }
}
