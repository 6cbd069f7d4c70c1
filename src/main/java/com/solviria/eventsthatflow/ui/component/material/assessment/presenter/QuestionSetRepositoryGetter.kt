/*
 * A supplier that resolves QuestionSetRepository from the Koin root scope each time it is called,
 * forwarding the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class QuestionSetRepositoryGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // Nothing is cached, so each call repeats the lookup. The result is typed Any and needs a
        // cast.
        return component.getKoin()._scopeRegistry.rootScope.get(QuestionSetRepository::class, qualifier, parameters)
    }
}
