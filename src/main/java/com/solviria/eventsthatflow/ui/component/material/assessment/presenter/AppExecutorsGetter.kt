/*
 * A supplier that resolves AppExecutors from the Koin root scope each time it is invoked, passing
 * along the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.di.AppExecutors
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppExecutorsGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // The result is typed Any, so callers must cast it back to AppExecutors.
        return component.getKoin()._scopeRegistry.rootScope.get(AppExecutors::class, qualifier, parameters)
    }
}
