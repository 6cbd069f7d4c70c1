/*
 * Koin definition that builds the customers repository, resolving its single constructor
 * dependency straight from the scope by type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CustomersDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomersRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CustomersDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): CustomersDataRepository {
        return CustomersDataRepository(scope.get())
    }
}
