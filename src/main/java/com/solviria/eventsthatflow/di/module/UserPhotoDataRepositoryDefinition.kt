package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UserPhotoDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.userphoto.UserPhotoLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.userphoto.UserPhotoRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for user photo data repository
 */
internal object UserPhotoDataRepositoryDefinition : Function2<Scope, DefinitionParameters, UserPhotoDataRepository> {
  /**
   * The remote and local stores are constructed here on every call; only the API service,
   * storIOSQLite and the local store's argument come from the scope.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = UserPhotoDataRepository(
      remoteDataStore = UserPhotoRemoteDataStore(
          usersApiService = scope.get(),
          storIOSQLite = scope.get()),
      localDataStore = UserPhotoLocalDataStore(
          scope.get()))
}
