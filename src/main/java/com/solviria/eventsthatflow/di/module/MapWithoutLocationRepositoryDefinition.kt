/*
 * Koin definition that builds a MapWithoutLocationDataRepository from a remote store and a local
 * store, each made from scope-resolved dependencies, and passes them remote first, then local.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.MapWithoutLocationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation.MapWithoutLocationLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation.MapWithoutLocationRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MapWithoutLocationRepositoryDefinition : (Scope, DefinitionParameters) -> MapWithoutLocationDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapWithoutLocationDataRepository {
        // Both arguments are resolved only by the remote store's parameter types, so no qualifier
        // is used to tell them apart.
        val remoteDataStore = MapWithoutLocationRemoteDataStore(scope.get(), scope.get())
        val localDataStore = MapWithoutLocationLocalDataStore(scope.get())
        return MapWithoutLocationDataRepository(remoteDataStore, localDataStore)
    }
}
