/*
 * Builds a CompanyUserRemoteDataSource whose single constructor argument is resolved by type from
 * the Koin scope; the definition parameters are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyUserRemoteDataSourceDefinition :
		(Scope, DefinitionParameters) -> CompanyUserRemoteDataSource {
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			CompanyUserRemoteDataSource(scope.get())
}
