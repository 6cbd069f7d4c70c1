/*
 * Builds a SeminarUserDataRepository by resolving all three constructor arguments by type from the
 * Koin scope; nothing else is constructed here.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.people.SeminarUserDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarUserDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> SeminarUserDataRepository {
	override fun invoke(scope: Scope, it: DefinitionParameters)
			= SeminarUserDataRepository(
			scope.get(),
			scope.get(),
			scope.get()
	)
}
