/*
 * Supplies Koin with a GetReservationNotesUseCase built from the executors and the reservation
 * repository in the requesting scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationNotesUseCase
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [GetReservationNotesUseCase] use cases.
 */
internal object GetReservationNotesUseCaseDefinition : Function2<Scope, DefinitionParameters, GetReservationNotesUseCase> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetReservationNotesUseCase {
        // Both lookups run each time an instance is built, so the scope must already hold
        // registrations for both types.
        return GetReservationNotesUseCase(
            scope.get<AppExecutors>(),
            scope.get<ReservationRepository>()
        )
    }
}
