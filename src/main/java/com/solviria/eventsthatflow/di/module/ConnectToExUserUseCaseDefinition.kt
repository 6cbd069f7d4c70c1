/*
 * Creates a ConnectToExUserUseCase for Koin, resolving both constructor arguments from the scope
 * by type in argument order; the definition parameters go unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.ConnectToExUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectToExUserUseCaseDefinition : Function2<Scope, DefinitionParameters, ConnectToExUserUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConnectToExUserUseCase = ConnectToExUserUseCase(scope.get(), scope.get())
}
