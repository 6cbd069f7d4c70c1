/*
 * Constructs a GetCurrentUserProfileUseCase for Koin with two dependencies fetched by type from
 * the scope; if either lacks a definition, the Koin lookup fails when invoke runs.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentUserProfileUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCurrentUserProfileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCurrentUserProfileUseCase = GetCurrentUserProfileUseCase(scope.get(), scope.get())
}
