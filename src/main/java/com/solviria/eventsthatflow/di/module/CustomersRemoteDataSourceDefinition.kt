/*
 * Koin definition, written with function-type syntax, that creates the customers remote data
 * source from two scope-resolved dependencies.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomersRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomersRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> CustomersRemoteDataSource {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): CustomersRemoteDataSource {
        // Both arguments are resolved by the types of their constructor parameters.
        return CustomersRemoteDataSource(scope.get(), scope.get())
    }
}
