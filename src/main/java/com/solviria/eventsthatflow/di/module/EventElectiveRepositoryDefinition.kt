/*
 * Koin definition that assembles an EventElectiveDataRepository over a single remote data store,
 * with no local store involved.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.EventElectiveDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.eventelective.EventElectiveRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventElectiveRepositoryDefinition: (Scope, DefinitionParameters) -> EventElectiveDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventElectiveDataRepository {
        // Each invocation creates a new store around whatever instance the scope returns for the
        // constructor's parameter type.
        val remoteDataStore = EventElectiveRemoteDataStore(scope.get())
        return EventElectiveDataRepository(remoteDataStore)
    }
}
