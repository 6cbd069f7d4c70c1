/*
 * Koin definition that assembles the companies repository from an executor holder and three data
 * stores, each built from dependencies resolved out of the given scope. The executors and the
 * remote, local and shared-preference stores are passed to the repository constructor in that
 * order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.companies.CompaniesDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.companies.CompaniesSharedPrefDataStore
import com.solviria.eventsthatflow.di.AppExecutors
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompaniesRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CompaniesDataRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CompaniesDataRepository {
        // Executors are resolved before the data stores
        val appExecutors: AppExecutors = scope.get()
        // Each scope.get() resolves the type of the constructor parameter it fills, so the two
        // calls may fetch different objects.
        val companiesRemoteDataStore = CompaniesRemoteDataStore(
            scope.get(),
            scope.get()
        )
        val companiesLocalDataStore = CompaniesLocalDataStore(scope.get())
        val companiesSharedPrefDataStore = CompaniesSharedPrefDataStore(scope.get())
        // The four arguments are positional and must match the repository constructor's order.
        return CompaniesDataRepository(
            appExecutors,
            companiesRemoteDataStore,
            companiesLocalDataStore,
            companiesSharedPrefDataStore
        )
    }
}
