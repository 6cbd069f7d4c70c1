/*
 * Builds a ReservationDataRepository from local and remote sources for reservations and for room
 * reservation notes, each wrapping one dependency resolved from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.ReservationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.reservation.ReservationsLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.reservation.ReservationsRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes.RoomReservationNotesLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes.RoomReservationNotesRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReservationDataRepositoryFactory: Function2<Scope, DefinitionParameters, ReservationDataRepository> {

    /**
     * The order differs between the pairs: reservations pass local then remote, but notes pass
     * remote then local, so any change to these arguments must follow the constructor signature.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationDataRepository =
    ReservationDataRepository(ReservationsLocalDataSource(scope.get()), ReservationsRemoteDataSource(scope.get()),
            RoomReservationNotesRemoteDataSource(scope.get()), RoomReservationNotesLocalDataSource(scope.get()))

}
