/*
 * Builds IsUserAdminForCompanyUseCase for Koin from the executors, the companies repository and
 * GetCurrentSeminarUseCase, so it depends on another use case being registered alongside the
 * repositories.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.company.IsUserAdminForCompanyUseCase
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsUserAdminForCompanyDefinition:
    (Scope, DefinitionParameters) -> IsUserAdminForCompanyUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            IsUserAdminForCompanyUseCase {
        // GetCurrentSeminarUseCase is requested from the Scope like any other dependency, so it
        // must be registered there too.
        return IsUserAdminForCompanyUseCase(scope.get<AppExecutors>(), scope.get<CompaniesRepository>(),
            scope.get<GetCurrentSeminarUseCase>())
    }
}
