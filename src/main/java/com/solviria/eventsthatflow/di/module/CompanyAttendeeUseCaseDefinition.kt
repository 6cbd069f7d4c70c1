/*
 * Builds a GetCompanyAttendeeUseCase for Koin. Its user repository is looked up under the
 * qualifier named "company_users" rather than by type alone.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetCompanyAttendeeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CompanyAttendeeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCompanyAttendeeUseCase> {
    /**
     * Runs whenever Koin resolves this definition. scope.get throws if no definition is registered
     * under that qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetCompanyAttendeeUseCase =
        GetCompanyAttendeeUseCase(
            seminarSeminarUserRepository = scope.get(named("company_users"))
        )
}
