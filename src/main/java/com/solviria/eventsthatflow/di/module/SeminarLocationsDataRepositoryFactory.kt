/*
 * Builds a SeminarLocationsDataRepository for Koin, making a SeminarLocationsLocalDataStore inline
 * from two scope lookups and resolving the repository's second argument directly.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarLocationsDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsLocalDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SeminarLocationsDataRepositoryFactory : Function2<Scope, DefinitionParameters, SeminarLocationsDataRepository> {
    /**
     * Argument order follows the constructor: the locally built store goes first and the resolved
     * dependency second.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarLocationsDataRepository = SeminarLocationsDataRepository(
        SeminarLocationsLocalDataStore(scope.get(), scope.get()),
        scope.get()
    )
}
