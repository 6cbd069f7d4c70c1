/*
 * Builds a GetSpecificProgramsUseCase for Koin whose only dependency is the catalog repository,
 * which is resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.collections.GetSpecificProgramsUseCase
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSpecificProgramsUseCaseFactory : Function2<Scope, DefinitionParameters, GetSpecificProgramsUseCase> {
  /**
   * Each call returns a new instance wired to the repository that the scope provides.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): GetSpecificProgramsUseCase = GetSpecificProgramsUseCase(
    repository = _scope.get<CatalogRepository>(),
  )
}
