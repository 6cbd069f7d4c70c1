/*
 * Creates a ReloadSeminarDataUseCase from the seminar repository alone, looked up by type in the
 * Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.ReloadSeminarDataUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [ReloadSeminarDataUseCase] from scope dependencies.
 */
internal object ReloadSeminarDataUseCaseFactory : Function2<Scope, DefinitionParameters, ReloadSeminarDataUseCase> {
  /**
   * Koin fails the lookup if no unqualified SeminarRepository definition exists, and the params
   * argument is not used.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): ReloadSeminarDataUseCase = ReloadSeminarDataUseCase(_scope.get<SeminarRepository>(null, null))
}
