/*
 * Supplies Koin with the event-package GetRealLocationUseCase, not the same-named interactor
 * class, wired to the executors and a RealLocationRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.event.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.repository.event.RealLocationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for event [GetRealLocationUseCase] use cases.
 */
internal object EventGetRealLocationUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetRealLocationUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetRealLocationUseCase {
        // Dependencies are resolved by type on each call, and a new use case is built every time.
        return GetRealLocationUseCase(
            scope.get<AppExecutors>(),
            scope.get<RealLocationRepository>()
        )
    }
}
