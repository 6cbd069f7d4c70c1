/*
 * Koin definition for GetCompeteTeamsUseCase, written as an object that implements the definition
 * function type so it can be passed wherever a definition lambda is expected; invoke resolves
 * three dependencies from the Scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCompeteTeamsDefinition:
    (Scope, DefinitionParameters) -> GetCompeteTeamsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetCompeteTeamsUseCase {
        // The order follows the constructor: executors, then teams repository, then seminar
        // repository.
        return GetCompeteTeamsUseCase(scope.get<AppExecutors>(),
            scope.get<CompeteTeamsRepository>(), scope.get<SeminarRepository>())
    }
}
