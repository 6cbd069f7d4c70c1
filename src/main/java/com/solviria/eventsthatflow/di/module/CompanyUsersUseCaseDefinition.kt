/*
 * Builds a GetCompanyUsersUseCase for Koin. It pairs a local and a remote data source, which the
 * scope resolves from the constructor's parameter types.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetCompanyUsersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyUsersUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCompanyUsersUseCase> {
    /**
     * Each invocation asks the scope again, so how long the sources live depends on how they are
     * bound.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetCompanyUsersUseCase = GetCompanyUsersUseCase(
        localDataSource = scope.get(),
        remoteDataSource = scope.get()
    )
}
