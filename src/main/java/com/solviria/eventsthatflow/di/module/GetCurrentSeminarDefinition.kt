/*
 * Builds GetCurrentSeminarUseCase for Koin from the executors and another use case,
 * GetCurrentSeminarRepositoryResultUseCase, rather than from a repository directly.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarRepositoryResultUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCurrentSeminarDefinition:
    (Scope, DefinitionParameters) -> GetCurrentSeminarUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetCurrentSeminarUseCase {
        // The inner use case must itself be registered in Koin, or this lookup throws when the
        // definition runs.
        return GetCurrentSeminarUseCase(scope.get<AppExecutors>(),
            scope.get<GetCurrentSeminarRepositoryResultUseCase>())
    }
}
