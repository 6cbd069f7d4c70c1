/*
 * Provides GetUserCompeteTeamsUseCase to Koin. Unlike the plain teams definition, it also needs
 * CurrentUserProfileRepository, so invoke resolves four dependencies from the Scope before it
 * calls the constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.compete.teams.GetUserCompeteTeamsUseCase
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUserCompeteTeamsDefinition:
    (Scope, DefinitionParameters) -> GetUserCompeteTeamsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetUserCompeteTeamsUseCase {
        // The positional order is executors, teams repository, current user profile repository and
        // seminar repository, so any change to the constructor means changing this list to match.
        return GetUserCompeteTeamsUseCase(scope.get<AppExecutors>(),
            scope.get<CompeteTeamsRepository>(), scope.get<CurrentUserProfileRepository>(),
            scope.get<SeminarRepository>())
    }
}
