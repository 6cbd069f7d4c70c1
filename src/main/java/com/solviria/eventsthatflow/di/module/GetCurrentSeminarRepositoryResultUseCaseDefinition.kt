/*
 * Supplies Koin with a GetCurrentSeminarRepositoryResultUseCase, built from the executors and the
 * seminar repository found in the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarRepositoryResultUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetCurrentSeminarRepositoryResultUseCase] use cases.
 */
internal object GetCurrentSeminarRepositoryResultUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetCurrentSeminarRepositoryResultUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetCurrentSeminarRepositoryResultUseCase {
        // Each invocation resolves both dependencies by type and constructs a fresh use case;
        // resolution fails if either type has no registration.
        return GetCurrentSeminarRepositoryResultUseCase(
            scope.get<AppExecutors>(),
            scope.get<SeminarRepository>()
        )
    }
}
