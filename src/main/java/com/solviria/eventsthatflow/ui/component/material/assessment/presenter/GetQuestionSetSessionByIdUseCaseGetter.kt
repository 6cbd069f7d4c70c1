/*
 * A supplier that looks up GetQuestionSetSessionByIdUseCase in the Koin root scope on every call,
 * using the qualifier and parameters captured at construction.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetSessionByIdUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetQuestionSetSessionByIdUseCaseGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // Nothing is cached here, so each call repeats the lookup. The return type is Any, so the
        // caller must cast.
        return component.getKoin()._scopeRegistry.rootScope.get(GetQuestionSetSessionByIdUseCase::class, qualifier, parameters)
    }
}
