/*
 * Koin definition for SaveCustomerUseCase: invoke resolves the executors, the customers repository
 * and the seminar repository from the Scope and passes them to the constructor in that order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.SaveCustomerUseCase
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveCustomerDefinition:
    (Scope, DefinitionParameters) -> SaveCustomerUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            SaveCustomerUseCase {
        // A new use case is created on every invoke call, and how often Koin calls invoke depends
        // on how the definition is registered.
        return SaveCustomerUseCase(scope.get<AppExecutors>(),
            scope.get<CustomersRepository>(), scope.get<SeminarRepository>())
    }
}
