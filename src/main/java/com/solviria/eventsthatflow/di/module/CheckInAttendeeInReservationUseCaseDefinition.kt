/*
 * Supplies Koin with a CheckInAttendeeInReservationUseCase whose single constructor argument is
 * looked up in the scope by its inferred type; a missing binding fails only when invoke runs, not
 * at declaration.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.CheckInAttendeeInReservationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckInAttendeeInReservationUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckInAttendeeInReservationUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckInAttendeeInReservationUseCase = CheckInAttendeeInReservationUseCase(scope.get())
}
