/*
 * A supplier that resolves SaveQuestionSessionAnswerUseCase from the Koin root scope on every
 * call, with the qualifier and parameters captured at construction.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.interactor.SaveQuestionSessionAnswerUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SaveQuestionSessionAnswerUseCaseGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // The lookup is repeated on each invocation, and the value is typed Any, so the caller
        // casts it back to the use case.
        return component.getKoin()._scopeRegistry.rootScope.get(SaveQuestionSessionAnswerUseCase::class, qualifier, parameters)
    }
}
