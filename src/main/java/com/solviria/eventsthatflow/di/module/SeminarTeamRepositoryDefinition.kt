/*
 * Builds a SeminarTeamDataRepository for Koin from a local and a remote data source, each
 * constructed from its own scope-resolved dependency.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarTeamDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminarteam.SeminarTeamLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.seminarteam.SeminarTeamRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarTeamRepositoryDefinition : (Scope, DefinitionParameters) -> SeminarTeamDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarTeamDataRepository {
        val localSource = SeminarTeamLocalDataSource(scope.get())
        val remoteSource = SeminarTeamRemoteDataSource(scope.get())
        // The repository takes the local source first and the remote source second, the reverse of
        // the remote-first order used by several other definitions in this package.
        return SeminarTeamDataRepository(localSource, remoteSource)
    }
}
