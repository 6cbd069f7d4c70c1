/*
 * Koin definition object for GetUsersLeaderboardUseCase: invoke gets the executors, the scoreboard
 * repository and the seminar repository from the Scope and returns a newly constructed use case.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetUsersLeaderboardUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetUsersLeaderboardDefinition:
    (Scope, DefinitionParameters) -> GetUsersLeaderboardUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetUsersLeaderboardUseCase {
        // A lookup failure in any of the three gets stops construction with an exception, so no
        // partly wired use case is returned.
        return GetUsersLeaderboardUseCase(scope.get<AppExecutors>(),
            scope.get<ScoreboardRepository>(), scope.get<SeminarRepository>())
    }
}
