/*
 * Builds a GetFilteredCombinedReservationsUseCase for Koin around one repository resolved from the
 * scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.GetFilteredCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Built only from the unqualified ReservationRepository. The definition in
 * GetCombinedReservationsUseCaseDefinition is constructed from the same repository type.
 */
internal object GetFilteredCombinedReservationsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFilteredCombinedReservationsUseCase> {
  /**
   * With null for both the qualifier and the parameters, the repository is looked up by type
   * alone, and a missing binding makes this resolution fail.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetFilteredCombinedReservationsUseCase = GetFilteredCombinedReservationsUseCase(scope.get<ReservationRepository>(null,
      null))
}
