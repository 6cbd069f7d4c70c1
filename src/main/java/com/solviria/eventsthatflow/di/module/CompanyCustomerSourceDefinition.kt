/*
 * Creates a CompanyCustomerSource for Koin from the GetCompanyCustomersUseCase in the given scope;
 * resolution fails if that use case has no binding there.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.CompanyCustomerSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyCustomerSourceDefinition : Function2<Scope, DefinitionParameters, CompanyCustomerSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CompanyCustomerSource =
        CompanyCustomerSource(scope.get<GetCompanyCustomersUseCase>())
}
