/*
 * Builds a PodcastRemoteDataSource for Koin, with its api drawn from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.podcast.PodcastRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for podcast remote data source
 */
internal object PodcastRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, PodcastRemoteDataSource> {
  /**
   * A new data source is created on each invocation, but the api instance is whatever the scope
   * provides for that type.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = PodcastRemoteDataSource(
      api = scope.get())
}
