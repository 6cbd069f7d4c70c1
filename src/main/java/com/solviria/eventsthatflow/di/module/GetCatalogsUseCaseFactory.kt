/*
 * Builds a GetCatalogsUseCase for Koin from the catalog repository and a resource provider, both
 * resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.collections.GetCatalogsUseCase
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCatalogsUseCaseFactory : Function2<Scope, DefinitionParameters, GetCatalogsUseCase> {
  /**
   * The resource provider has no type argument, so whatever type the constructor parameter
   * declares must have a definition registered in the scope.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): GetCatalogsUseCase = GetCatalogsUseCase(
    repository = _scope.get<CatalogRepository>(),
    resProviderImpl = _scope.get(),
  )
}
