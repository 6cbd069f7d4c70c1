/*
 * Produces a new CreateEventLocationUseCase on each call, filling its two constructor arguments
 * with scope.get(), whose target type Kotlin infers from each parameter position.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.event.CreateEventLocationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateEventLocationUseCaseDefinition : Function2<Scope, DefinitionParameters, CreateEventLocationUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CreateEventLocationUseCase = CreateEventLocationUseCase(scope.get(), scope.get())
}
