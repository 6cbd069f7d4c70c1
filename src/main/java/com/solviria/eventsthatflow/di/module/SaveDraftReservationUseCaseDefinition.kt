/*
 * Builds a SaveDraftReservationUseCase for Koin with two by-type scope lookups; whether callers
 * share one instance depends on how the definition is registered, since invoke always constructs a
 * new one.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveDraftReservationUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveDraftReservationUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveDraftReservationUseCase = SaveDraftReservationUseCase(scope.get(), scope.get())
}
