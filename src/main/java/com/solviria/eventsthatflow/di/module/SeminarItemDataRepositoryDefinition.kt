/*
 * Builds a SeminarItemDataRepository by creating new local and remote seminar item stores on each
 * call. Koin supplies what those stores need from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarItemDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for seminar item data repository
 */
internal object SeminarItemDataRepositoryDefinition : Function2<Scope, DefinitionParameters, SeminarItemDataRepository> {
  /**
   * Only the innermost arguments are resolved by type: the local store's single argument, plus the
   * remote store's seminarApiService and storIOSQLite. Both stores are constructed here and are
   * not looked up.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = SeminarItemDataRepository(
      localDataStore = SeminarItemLocalDataStore(scope.get()),
      remoteDataStore = SeminarItemRemoteDataStore(
          seminarApiService = scope.get(),
          storIOSQLite = scope.get()))
}
