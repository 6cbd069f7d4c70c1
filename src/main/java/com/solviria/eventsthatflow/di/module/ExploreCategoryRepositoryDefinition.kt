/*
 * Koin definition that builds the explore-category repository on top of a remote data store.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.ExploreCategoryDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.explorecategory.ExploreCategoryRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExploreCategoryRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ExploreCategoryDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): ExploreCategoryDataRepository {
        // The store's one dependency comes from the scope by type, and the store is created anew
        // on each invocation.
        val exploreCategoryRemoteDataStore = ExploreCategoryRemoteDataStore(scope.get())
        return ExploreCategoryDataRepository(exploreCategoryRemoteDataStore)
    }
}
