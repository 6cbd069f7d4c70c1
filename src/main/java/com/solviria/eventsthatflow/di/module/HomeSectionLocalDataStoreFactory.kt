/*
 * Constructs a HomeSectionLocalDataStore for Koin with a single scope-resolved dependency.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.homesection.HomeSectionLocalDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object HomeSectionLocalDataStoreFactory : Function2<Scope, DefinitionParameters, HomeSectionLocalDataStore> {
    /**
     * Has Koin's definition shape, a function of scope and parameters, so it can be passed where a
     * definition lambda is expected.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeSectionLocalDataStore = HomeSectionLocalDataStore(scope.get())
}
