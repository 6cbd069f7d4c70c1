/*
 * Builds a UsersDataRepository whose single constructor argument is resolved by type from the Koin
 * scope; the definition parameters passed in are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UsersDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition of [UsersDataRepository].
 */
internal object UsersDataRepositoryDefinition : (Scope, DefinitionParameters) -> UsersDataRepository {
	override fun invoke(scope: Scope, it: DefinitionParameters) =
		UsersDataRepository(scope.get())
}
