/*
 * Builds a ChangeUserReservationStatusUseCase for Koin from three bindings taken from the scope by
 * type. The definition parameters are ignored.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.reservation.ChangeUserReservationStatusUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves GetReservationModelUseCase, which is defined in GetReservationModelUseCaseDefinition, so the
 * two definitions must be registered together. Argument order is executors, locations repository,
 * model use case.
 */
internal object ChangeUserReservationStatusUseCaseDefinition : Function2<Scope, DefinitionParameters, ChangeUserReservationStatusUseCase> {
  /**
   * Every get passes a null qualifier and null parameters, so a binding registered only under a
   * name is not picked. A missing default binding makes resolution fail here.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): ChangeUserReservationStatusUseCase = ChangeUserReservationStatusUseCase(
      scope.get<AppExecutors>(null, null), scope.get<SeminarLocationsRepository>(null,
      null), scope.get<GetReservationModelUseCase>(null, null))
}
