/*
 * Constructs a GetCurrentSessionUseCase by resolving an AppExecutors and an EventRepository from
 * the given Koin scope and passing them to its constructor in that order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.repository.EventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetCurrentSessionUseCase] from scope dependencies.
 */
internal object GetCurrentSessionUseCaseFactory : Function2<Scope, DefinitionParameters, GetCurrentSessionUseCase> {
  /**
   * A null qualifier and null parameters select the default definition of each type, and the
   * incoming definition parameters are ignored.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetCurrentSessionUseCase = GetCurrentSessionUseCase(_scope.get<AppExecutors>(null, null),
      _scope.get<EventRepository>(null, null))
}
