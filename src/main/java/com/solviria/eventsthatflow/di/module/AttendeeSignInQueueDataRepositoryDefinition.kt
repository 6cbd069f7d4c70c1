/*
 * Builds an AttendeeSignInQueueDataRepository for Koin by wrapping a new local and a new remote
 * data source, each given one dependency resolved by type from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.AttendeeSignInQueueDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue.AttendeeSignInQueueLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.attendeesigninqueue.AttendeeSignInQueueRemoteDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A definition for [AttendeeSignInQueueDataRepository]
 */
internal object AttendeeSignInQueueDataRepositoryDefinition :
		(Scope, DefinitionParameters) -> AttendeeSignInQueueDataRepository {
	/**
	 * Both data sources are constructed on every call; only their inner arguments come from scope
	 * bindings, and the parameters are not read.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters) =
			AttendeeSignInQueueDataRepository(
					AttendeeSignInQueueLocalDataSource(scope.get()),
					AttendeeSignInQueueRemoteDataSource(scope.get())
			)
}
