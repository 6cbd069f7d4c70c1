/*
 * Builds a GetSeminarUserUseCase for Koin. It takes local and remote data sources plus a Gson
 * instance, all resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetSeminarUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarUserUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSeminarUserUseCase> {
    /**
     * Gson comes from the container rather than being constructed here, so every consumer shares
     * its configured binding.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetSeminarUserUseCase =
        GetSeminarUserUseCase(
            localDataSource = scope.get(),
            remoteDataSource = scope.get(),
            gson = scope.get()
        )
}
