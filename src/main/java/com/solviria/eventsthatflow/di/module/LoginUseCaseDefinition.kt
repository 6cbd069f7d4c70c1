/*
 * Builds a LoginUseCase for Koin by resolving all nine constructor parameters from the scope; the
 * definition parameters are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.LoginUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginUseCaseDefinition : Function2<Scope, DefinitionParameters, LoginUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginUseCase {
        // Each positional get() takes its type from the constructor parameter in the same
        // position, so the argument count must match the constructor.
        return LoginUseCase(scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
    }
}
