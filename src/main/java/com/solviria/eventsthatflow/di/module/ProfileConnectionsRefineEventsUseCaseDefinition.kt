/*
 * Builds a GetProfileConnectionsRefineEventsUseCase for Koin. It wires a remote data source
 * together with the seminar item data store, both resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsRefineEventsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileConnectionsRefineEventsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetProfileConnectionsRefineEventsUseCase> {
    /**
     * Both dependencies are fetched by type on every call, so each must have a single unqualified
     * binding.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetProfileConnectionsRefineEventsUseCase =
        GetProfileConnectionsRefineEventsUseCase(
            remoteDataSource = scope.get(),
            seminarItemDataStore = scope.get()
        )
}
