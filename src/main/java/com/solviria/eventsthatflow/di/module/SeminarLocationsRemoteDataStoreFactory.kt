/*
 * Constructs a SeminarLocationsRemoteDataStore for Koin using two dependencies resolved from the
 * scope by their parameter types.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SeminarLocationsRemoteDataStoreFactory : Function2<Scope, DefinitionParameters, SeminarLocationsRemoteDataStore> {
    /**
     * Both lookups run against the same scope at call time.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarLocationsRemoteDataStore = SeminarLocationsRemoteDataStore(scope.get(), scope.get())
}
