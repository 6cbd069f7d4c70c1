/*
 * Produces a PresentationContentDataRepository for Koin, backed only by a
 * PresentationContentRemoteDataSource whose dependency comes from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.content.PresentationContentRemoteDataSource
import com.solviria.eventsthatflow.data.repository.presentation.PresentationContentDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PresentationContentRepositoryDefinition : (Scope, DefinitionParameters) -> PresentationContentDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PresentationContentDataRepository {
        // The DefinitionParameters argument is never read, so values passed at injection time have
        // no effect on the result.
        val remoteDataSource = PresentationContentRemoteDataSource(scope.get())
        return PresentationContentDataRepository(remoteDataSource)
    }
}
