/*
 * Creates a GetMentionsUseCase from the catalog repository and the concrete ResProviderImpl in the
 * Koin scope, with no executors. The repository comes first here, unlike in the home notifications
 * factory.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetMentionsUseCase] from scope dependencies.
 */
internal object GetMentionsUseCaseFactory : Function2<Scope, DefinitionParameters, GetMentionsUseCase> {
  /**
   * Passing DefinitionParameters changes nothing, since _params is not read.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetMentionsUseCase = GetMentionsUseCase(_scope.get<CatalogRepository>(null, null), _scope.get<ResProviderImpl>(null, null))
}
