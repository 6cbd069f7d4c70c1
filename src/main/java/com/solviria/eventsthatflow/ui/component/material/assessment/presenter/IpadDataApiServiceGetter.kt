/*
 * A supplier that fetches IpadDataApiService from the Koin root scope each time it is invoked,
 * using the qualifier and parameters supplied at construction.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("ClassName")
class IpadDataApiServiceGetter (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // The lookup is repeated on every call and its result is typed Any, so the caller must
        // cast it.
        return component.getKoin()._scopeRegistry.rootScope.get(IpadDataApiService::class, qualifier, parameters)
    }
}
