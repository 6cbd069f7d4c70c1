/*
 * Builds a NotificationDataRepository whose four constructor arguments are all resolved by type
 * from the Koin scope, so each of those types needs a binding the scope can reach.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.NotificationDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for [NotificationDataRepository]
 */
internal object NotificationDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> NotificationDataRepository {
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			NotificationDataRepository(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get())
}
