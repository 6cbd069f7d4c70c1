/*
 * Builds a NotificationLocalDataStore with its single constructor argument resolved by type from
 * the Koin scope; the definition parameters are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationLocalDataStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for [NotificationLocalDataStore]
 */
internal object NotificationLocalDataStoreDefinition :
		(Scope, DefinitionParameters) -> NotificationLocalDataStore {
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			NotificationLocalDataStore(scope.get())
}
