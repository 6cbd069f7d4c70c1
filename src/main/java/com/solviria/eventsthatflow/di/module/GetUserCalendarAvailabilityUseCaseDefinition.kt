/*
 * Supplies Koin with a GetUserCalendarAvailabilityUseCase that is given both the seminar
 * repository and the user repository, plus the executors, all resolved from the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetUserCalendarAvailabilityUseCase] use cases.
 */
internal object GetUserCalendarAvailabilityUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetUserCalendarAvailabilityUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetUserCalendarAvailabilityUseCase {
        // Arguments are positional: the seminar repository precedes the user repository to match
        // the constructor, and a fresh instance is built on each call.
        return GetUserCalendarAvailabilityUseCase(
            scope.get<AppExecutors>(),
            scope.get<SeminarRepository>(),
            scope.get<UserRepository>()
        )
    }
}
