/*
 * Builds an UpdateUserSeminarProfileUseCase for Koin from two dependencies resolved by constructor
 * parameter type; params is ignored, so per-call values cannot reach this use case through Koin
 * parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.UpdateUserSeminarProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserSeminarProfileUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateUserSeminarProfileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateUserSeminarProfileUseCase =
        UpdateUserSeminarProfileUseCase(scope.get(), scope.get())
}
