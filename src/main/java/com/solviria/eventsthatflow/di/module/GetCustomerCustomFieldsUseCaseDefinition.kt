/*
 * Builds GetCustomerCustomFieldsUseCase for Koin by wiring AppExecutors with a
 * CustomersRemoteDataSource taken from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomersRemoteDataSource
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomerCustomFieldsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCustomerCustomFieldsUseCase> {
	/**
	 * The data source is requested by the type CustomersRemoteDataSource, so a definition bound to
	 * that type must exist for this lookup to succeed.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCustomerCustomFieldsUseCase =
			GetCustomerCustomFieldsUseCase(scope.get<AppExecutors>(), scope.get<CustomersRemoteDataSource>())
}
