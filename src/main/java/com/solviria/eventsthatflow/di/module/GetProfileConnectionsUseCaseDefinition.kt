/*
 * Creates a GetProfileConnectionsUseCase for Koin by resolving SeminarUserRemoteDataSource
 * directly from the scope, rather than going through a UserRepository as the user source
 * definitions do.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileConnectionsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetProfileConnectionsUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetProfileConnectionsUseCase =
        GetProfileConnectionsUseCase(scope.get<SeminarUserRemoteDataSource>())
}
