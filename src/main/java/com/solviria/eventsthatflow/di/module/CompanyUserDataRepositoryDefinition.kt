/*
 * Builds a CompanyUserDataRepository from a newly constructed CompanyUserLocalDataSource and a
 * second argument resolved straight from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.people.CompanyUserDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyUserDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> CompanyUserDataRepository {

	/**
	 * Unlike the local source, the second argument is not built here but looked up by type, so it
	 * needs its own binding.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters) = CompanyUserDataRepository(
			CompanyUserLocalDataSource(scope.get()),
			scope.get())
}
