/*
 * Wires GetLeaderboardsInfoUseCase for Koin by resolving the executors, the scoreboard repository
 * and the seminar repository from the Scope passed to invoke, then returning a new instance built
 * from them.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetLeaderboardsInfoUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLeaderboardsInfoDefinition:
    (Scope, DefinitionParameters) -> GetLeaderboardsInfoUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            GetLeaderboardsInfoUseCase {
        // Each scope.get is resolved when invoke runs, not when the object is first loaded, so
        // registrations only need to exist by that time.
        return GetLeaderboardsInfoUseCase(scope.get<AppExecutors>(),
            scope.get<ScoreboardRepository>(), scope.get<SeminarRepository>())
    }
}
