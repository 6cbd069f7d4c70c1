/*
 * Builds a SeminarDataRepository from a new remote store, a new local store and two further
 * arguments, pulling every inner argument from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarRemoteDataStore
import com.solviria.eventsthatflow.resources.ResProviderImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for instance of [SeminarDataRepository].
 */
internal object SeminarDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> SeminarDataRepository {
	/**
	 * Argument order must match the repository constructor: remote store, local store, then two
	 * direct scope lookups.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			SeminarDataRepository(
					SeminarRemoteDataStore(
							scope.get(),
							scope.get<ResProviderImpl>()
					),
					SeminarLocalDataStore(
							scope.get(),
							scope.get()
					),
					scope.get(),
					scope.get())
}
