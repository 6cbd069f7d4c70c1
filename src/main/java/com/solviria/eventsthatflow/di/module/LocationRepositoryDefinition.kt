/*
 * Koin definition that builds the location repository around a remote data source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.LocationDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.location.LocationRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationRepositoryDefinition :
    Function2<Scope, DefinitionParameters, LocationDataRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LocationDataRepository {
        // The source's single dependency is resolved from the scope by its parameter type.
        val locationRemoteDataSource = LocationRemoteDataSource(scope.get())
        return LocationDataRepository(locationRemoteDataSource)
    }
}
