/*
 * Resolves a single AppExecutors from the Koin scope and hands it to a new
 * GetHomeLastModifiedUseCase.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeLastModifiedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetHomeLastModifiedUseCase] from scope dependencies.
 */
internal object GetHomeLastModifiedUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetHomeLastModifiedUseCase> {
  /**
   * The params argument is never read, so anything passed at injection time is discarded.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetHomeLastModifiedUseCase = GetHomeLastModifiedUseCase(_scope.get<AppExecutors>(null,
      null))
}
