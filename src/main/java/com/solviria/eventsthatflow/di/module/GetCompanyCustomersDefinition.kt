/*
 * Lets Koin build GetCompanyCustomersUseCase: invoke takes the executors, the customers repository
 * and the seminar repository from the given Scope and passes them to a new instance.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCompanyCustomersDefinition:
    (Scope, DefinitionParameters) -> GetCompanyCustomersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetCompanyCustomersUseCase {
        // Koin resolves each dependency here, and a missing one makes scope.get throw.
        return GetCompanyCustomersUseCase(scope.get<AppExecutors>(),
            scope.get<CustomersRepository>(), scope.get<SeminarRepository>())
    }
}
