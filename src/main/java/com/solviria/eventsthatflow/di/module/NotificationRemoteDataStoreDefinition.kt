/*
 * Builds a NotificationRemoteDataStore from two scope lookups, each matched to the type of its
 * constructor parameter; resolution fails if either type has no binding.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationRemoteDataStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for [NotificationRemoteDataStore]
 */
internal object NotificationRemoteDataStoreDefinition :
		(Scope, DefinitionParameters) -> NotificationRemoteDataStore {
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			NotificationRemoteDataStore(
					scope.get(),
					scope.get())
}
