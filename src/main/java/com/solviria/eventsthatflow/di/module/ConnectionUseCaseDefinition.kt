/*
 * Builds a GetConnectionUseCase for Koin. It combines a local and a remote data source, each
 * resolved from the scope by its parameter type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetConnectionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionUseCaseDefinition : Function2<Scope, DefinitionParameters, GetConnectionUseCase> {
    /**
     * No qualifier is used, so each source type needs exactly one matching binding.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetConnectionUseCase =
        GetConnectionUseCase(
            localDataSource = scope.get(),
            remoteDataSource = scope.get()
        )
}
