/*
 * Koin definition that constructs GetTeamsLeaderboardUseCase; it takes the same three dependencies
 * as the users and info leaderboard definitions, all resolved from the Scope at invoke time.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetTeamsLeaderboardUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetTeamsLeaderboardDefinition:
    (Scope, DefinitionParameters) -> GetTeamsLeaderboardUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetTeamsLeaderboardUseCase {
        // If ScoreboardRepository is not registered in the Scope, scope.get throws and no use case
        // is built.
        return GetTeamsLeaderboardUseCase(scope.get<AppExecutors>(),
            scope.get<ScoreboardRepository>(), scope.get<SeminarRepository>())
    }
}
