/*
 * Supplies Koin with a GetAttendeeCheckInConfigUseCase that combines the check-in config
 * repository with the seminar repository, both resolved from the requesting scope along with the
 * executors.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetAttendeeCheckInConfigUseCase
import com.solviria.eventsthatflow.domain.repository.AttendeeCheckInConfigRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetAttendeeCheckInConfigUseCase] use cases.
 */
internal object GetAttendeeCheckInConfigUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetAttendeeCheckInConfigUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetAttendeeCheckInConfigUseCase {
        // The repository order here is check-in config first, then seminar, matching the
        // constructor's positional parameters; every call produces a new instance.
        return GetAttendeeCheckInConfigUseCase(
            scope.get<AppExecutors>(),
            scope.get<AttendeeCheckInConfigRepository>(),
            scope.get<SeminarRepository>()
        )
    }
}
