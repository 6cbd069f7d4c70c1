/*
 * Builds a HomeSectionRemoteDataStore for Koin from two dependencies resolved out of the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object HomeSectionRemoteDataStoreFactory : Function2<Scope, DefinitionParameters, HomeSectionRemoteDataStore> {
    /**
     * Each get() is typed by its constructor position, so the two arguments can resolve to
     * different registered types.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeSectionRemoteDataStore = HomeSectionRemoteDataStore(scope.get(), scope.get())
}
