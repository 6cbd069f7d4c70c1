/*
 * Supplies Koin with the interactor-package GetRealLocationUseCase, backed by LocationRepository
 * rather than the event package's RealLocationRepository variant.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.repository.LocationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetRealLocationUseCase] use cases.
 */
internal object GetRealLocationUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetRealLocationUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetRealLocationUseCase {
        // Executors and repository are looked up by type in the scope, and a new instance is
        // returned on each call.
        return GetRealLocationUseCase(
            scope.get<AppExecutors>(),
            scope.get<LocationRepository>()
        )
    }
}
