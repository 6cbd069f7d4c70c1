/*
 * Builds a UserSeminarProfileDataRepository from a newly made remote store plus one further
 * argument looked up in the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UserSeminarProfileDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.userseminarprofile.UserSeminarProfileRemoteDataStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for [UserSeminarProfileDataRepository]
 */
internal object UserSeminarProfileDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> UserSeminarProfileDataRepository {
	/**
	 * Only the remote store is constructed here; its single argument and the repository's second
	 * argument both come from scope bindings resolved by type.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			UserSeminarProfileDataRepository(
					UserSeminarProfileRemoteDataStore(scope.get()),
					scope.get()
			)
}
