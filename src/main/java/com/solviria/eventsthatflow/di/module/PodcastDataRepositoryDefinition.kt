/*
 * Gives Koin a definition that builds a PodcastDataRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.PodcastDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for podcast data repository
 */
internal object PodcastDataRepositoryDefinition : Function2<Scope, DefinitionParameters, PodcastDataRepository> {
  /**
   * The single positional argument is resolved by the constructor's parameter type, and params is
   * unused.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = PodcastDataRepository(
      scope.get())
}
