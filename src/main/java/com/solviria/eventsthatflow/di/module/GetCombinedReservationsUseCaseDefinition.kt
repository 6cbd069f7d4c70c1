/*
 * Builds a GetCombinedReservationsUseCase for Koin by resolving a single repository from the
 * scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.GetCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the same unqualified ReservationRepository as the filtered variant in
 * GetFilteredCombinedReservationsUseCaseDefinition. The params argument is ignored.
 */
internal object GetCombinedReservationsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCombinedReservationsUseCase> {
  /**
   * The null qualifier selects the default ReservationRepository binding, and the null parameters
   * pass nothing on to that lookup.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetCombinedReservationsUseCase = GetCombinedReservationsUseCase(
      scope.get<ReservationRepository>(null, null))
}
