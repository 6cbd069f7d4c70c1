/*
 * Builds a GetCompanyTeamUserCase for Koin from two repositories. The team repository is resolved
 * by type, and the user repository by the "company_users" qualifier.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetCompanyTeamUserCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CompanyTeamUserCaseDefinition : Function2<Scope, DefinitionParameters, GetCompanyTeamUserCase> {
    /**
     * Both lookups happen on every call, so the qualified user binding must exist wherever this
     * definition is used.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetCompanyTeamUserCase =
        GetCompanyTeamUserCase(
            companyTeamRepository = scope.get(),
            companyUserRepository = scope.get(named("company_users")),
        )
}
