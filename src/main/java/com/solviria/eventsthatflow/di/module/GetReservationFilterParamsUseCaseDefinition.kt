/*
 * Builds a GetReservationFilterParamsUseCase for Koin from three repositories and AppExecutors,
 * all resolved by type with no qualifiers; params is not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetReservationFilterParamsUseCase
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Here AppExecutors comes last, not first as in the other use cases. Follow this constructor's
 * order: locations, catalog, team, then executors. All four are unqualified lookups.
 */
internal object GetReservationFilterParamsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetReservationFilterParamsUseCase> {
  /**
   * Each get fails if its binding is missing, so all four types must be resolvable from this scope
   * before the use case can be built.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetReservationFilterParamsUseCase = GetReservationFilterParamsUseCase(
      scope.get<SeminarLocationsRepository>(null, null), scope.get<CatalogRepository>(null,
      null), scope.get<SeminarTeamRepository>(null, null), scope.get<AppExecutors>(null,
      null))
}
