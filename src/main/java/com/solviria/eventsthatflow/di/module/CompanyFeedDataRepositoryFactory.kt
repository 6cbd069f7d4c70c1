/*
 * Wires a CompanyFeedDataRepository mostly from scoped dependencies, constructing only its local
 * data store here.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.feed.CompanyFeedLocalDataStore
import com.solviria.eventsthatflow.data.repository.feed.CompanyFeedDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyFeedDataRepositoryFactory: Function2<Scope, DefinitionParameters, CompanyFeedDataRepository> {

    /**
     * Of six arguments, the third is a CompanyFeedLocalDataStore built from two scoped values; the
     * other five are resolved by their parameter types, so their order follows the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompanyFeedDataRepository =
    CompanyFeedDataRepository(scope.get(), scope.get(), CompanyFeedLocalDataStore(scope.get(), scope.get()), scope.get(), scope.get(), scope.get())

}
