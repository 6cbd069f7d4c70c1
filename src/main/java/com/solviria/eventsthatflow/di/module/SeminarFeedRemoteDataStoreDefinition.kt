/*
 * Builds a SeminarFeedRemoteDataStore from four scope-resolved dependencies: a storIOSQLite
 * handle, two API services and a Gson instance.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for seminar feed remote data store
 */
internal object SeminarFeedRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, SeminarFeedRemoteDataStore> {
  /**
   * Every named argument is resolved by its parameter type, so the two services come from separate
   * definitions only because their types differ.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = SeminarFeedRemoteDataStore(
      storIOSQLite = scope.get(),
      threadsApiService = scope.get(),
      seminarApiService = scope.get(),
      gson = scope.get())
}
