/*
 * Builds an AddReservationAttendeesUseCase for Koin from its one dependency, which scope.get()
 * resolves by the constructor's parameter type; params is never read, and each invoke returns a
 * new instance.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.AddReservationAttendeesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddReservationAttendeesUseCaseDefinition : Function2<Scope, DefinitionParameters, AddReservationAttendeesUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddReservationAttendeesUseCase = AddReservationAttendeesUseCase(scope.get())
}
