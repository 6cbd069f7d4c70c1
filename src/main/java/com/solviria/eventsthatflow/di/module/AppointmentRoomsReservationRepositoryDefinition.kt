/*
 * Koin definition that builds the appointment-room reservation repository: it wraps one
 * dependency, resolved from the supplied scope, in a remote data store and hands that store to the
 * repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.AppointmentRoomsReservationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.appointmentreservationdates.AppointmentRoomsReservationRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentRoomsReservationRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AppointmentRoomsReservationDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): AppointmentRoomsReservationDataRepository {
        // scope.get() takes its requested type from the constructor parameter it fills, so
        // resolution fails here if that type has no definition reachable from this scope.
        val appointmentReservationDatesRemoteDataStore =
            AppointmentRoomsReservationRemoteDataStore(
                scope.get()
            )

        return AppointmentRoomsReservationDataRepository(
            appointmentReservationDatesRemoteDataStore
        )
    }
}
