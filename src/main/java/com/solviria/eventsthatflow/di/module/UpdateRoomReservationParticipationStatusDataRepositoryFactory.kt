/*
 * Assembles UpdateRoomReservationParticipationStatusDataRepository from attendee-participation
 * local and remote data sources, each taking one dependency resolved from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UpdateRoomReservationParticipationStatusDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation.UpdateAttendeeParticipationLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation.UpdateAttendeeParticipationRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and DefinitionParameters gives the same type as a Koin
 * definition lambda with a Scope receiver, so the object itself can stand in for that lambda.
 */
internal object UpdateRoomReservationParticipationStatusDataRepositoryFactory: Function2<Scope, DefinitionParameters, UpdateRoomReservationParticipationStatusDataRepository> {

    /**
     * The local source comes before the remote, matching the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateRoomReservationParticipationStatusDataRepository =
    UpdateRoomReservationParticipationStatusDataRepository(UpdateAttendeeParticipationLocalDataSource(scope.get()),
            UpdateAttendeeParticipationRemoteDataSource(scope.get()))

}
