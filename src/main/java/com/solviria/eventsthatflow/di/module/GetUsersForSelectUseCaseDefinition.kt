/*
 * Supplies Koin with a GetUsersForSelectUseCase built from the executors and user repository
 * looked up in the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetUsersForSelectUseCase
import com.solviria.eventsthatflow.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetUsersForSelectUseCase] use cases.
 */
internal object GetUsersForSelectUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetUsersForSelectUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetUsersForSelectUseCase {
        // Each call resolves both by type and returns a new instance; a missing registration makes
        // the lookup fail.
        return GetUsersForSelectUseCase(
            scope.get<AppExecutors>(),
            scope.get<UserRepository>()
        )
    }
}
