/*
 * Builds a GetServerPresentationUseCase from the seminar presentation repository alone. Unlike
 * most factories in this package, it resolves no AppExecutors.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.GetServerPresentationUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarPresentationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetServerPresentationUseCase] from scope dependencies.
 */
internal object GetServerPresentationUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetServerPresentationUseCase> {
  /**
   * A new use case is created on each invoke, and the params argument is ignored.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetServerPresentationUseCase = GetServerPresentationUseCase(
      _scope.get<SeminarPresentationRepository>(null, null))
}
