/*
 * Builds a GetReservationModelUseCase for Koin around the default ReservationRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Depends only on ReservationRepository. ChangeUserReservationStatusUseCaseDefinition injects the result into
 * ChangeUserReservationStatusUseCase.
 */
internal object GetReservationModelUseCaseDefinition : Function2<Scope, DefinitionParameters, GetReservationModelUseCase> {
  /**
   * Qualifier and parameters are both null, so a ReservationRepository registered only under a
   * name would not be found.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetReservationModelUseCase = GetReservationModelUseCase(scope.get<ReservationRepository>(null,
      null))
}
