/*
 * Supplies Koin with a factory for GetAppointmentReservationDatesUseCase: the object is itself the
 * definition function, so Koin calls invoke with its Scope whenever it needs an instance.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentReservationDatesUseCase
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAppointmentReservationDatesDefinition:
    (Scope, DefinitionParameters) -> GetAppointmentReservationDatesUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetAppointmentReservationDatesUseCase {
        // Arguments are positional, so their order must match the constructor, and scope.get
        // throws if a requested type has no definition.
        return GetAppointmentReservationDatesUseCase(scope.get<AppExecutors>(),
            scope.get<SeminarRepository>(), scope.get<AppointmentRoomsReservationRepository>())
    }
}
