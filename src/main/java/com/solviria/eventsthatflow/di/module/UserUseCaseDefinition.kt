/*
 * Builds a GetUserUseCase for Koin. It takes local and remote data sources plus Gson, each
 * resolved from the scope by type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserUseCaseDefinition : Function2<Scope, DefinitionParameters, GetUserUseCase> {
    /**
     * This is the same wiring as the seminar user definition, so a changed binding affects both.
     */
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): GetUserUseCase =
        GetUserUseCase(
            localDataSource = scope.get(),
            remoteDataSource = scope.get(),
            gson = scope.get()
        )
}
