/*
 * Builds an EventDataRepository from a new EventLocalDataStore and a new EventRemoteDataStore,
 * resolving each store's inner arguments from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.EventDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.event.EventLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.event.EventRemoteDataStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for instance for [EventDataRepository].
 */
internal object EventDataRepositoryDefinition : (Scope, DefinitionParameters) -> EventDataRepository {
	/**
	 * The remote store takes two scope lookups and the local store one, so all three argument
	 * types need bindings when this runs.
	 */
	override fun invoke(scope: Scope, it: DefinitionParameters) = EventDataRepository(
			EventLocalDataStore(scope.get()),
			EventRemoteDataStore(scope.get(), scope.get())
	)
}
