/*
 * Koin factory object for GetCustomersUseCase: each invoke call creates a new use case from the
 * executors, the customers repository and the seminar repository found in the Scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCustomersUseCase
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCustomersDefinition:
    (Scope, DefinitionParameters) -> GetCustomersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetCustomersUseCase {
        // This uses the same dependencies in the same order as the company customers definition.
        return GetCustomersUseCase(scope.get<AppExecutors>(),
            scope.get<CustomersRepository>(), scope.get<SeminarRepository>())
    }
}
