/*
 * Supplies Koin with a GetAppointmentAvailableRoomsUseCase assembled from the executors, the
 * seminar repository and the appointment room reservation repository, all looked up in the
 * requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentAvailableRoomsUseCase
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetAppointmentAvailableRoomsUseCase] use cases.
 */
internal object GetAppointmentAvailableRoomsUseCaseDefinition :
        Function2<Scope, DefinitionParameters, GetAppointmentAvailableRoomsUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetAppointmentAvailableRoomsUseCase {
        // Arguments are positional, so executors, seminar repository and reservation repository
        // must stay in the constructor's order; any missing registration fails the lookup.
        return GetAppointmentAvailableRoomsUseCase(
            scope.get<AppExecutors>(),
            scope.get<SeminarRepository>(),
            scope.get<AppointmentRoomsReservationRepository>()
        )
    }
}
