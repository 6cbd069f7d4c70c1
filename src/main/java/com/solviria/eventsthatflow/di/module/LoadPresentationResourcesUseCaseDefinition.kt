/*
 * Builds a LoadPresentationResourcesUseCase for Koin from three dependencies, each resolved by its
 * constructor parameter's type through scope.get(); changing the constructor's parameter types
 * changes what Koin must provide.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.LoadPresentationResourcesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadPresentationResourcesUseCaseDefinition : Function2<Scope, DefinitionParameters, LoadPresentationResourcesUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadPresentationResourcesUseCase =
        LoadPresentationResourcesUseCase(scope.get(), scope.get(), scope.get())
}
