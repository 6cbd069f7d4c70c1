/*
 * Koin definition that builds the scoreboard repository from a remote and a local data source,
 * each taking one scope-resolved dependency.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.ScoreboardDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard.ScoreboardLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard.ScoreboardRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScoreboardRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ScoreboardDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): ScoreboardDataRepository {
        // Both sources are created anew per invocation and passed remote first, matching the
        // repository constructor's order.
        val scoreboardRemoteDataSource = ScoreboardRemoteDataSource(scope.get())
        val scoreboardLocalDataSource = ScoreboardLocalDataSource(scope.get())
        return ScoreboardDataRepository(scoreboardRemoteDataSource, scoreboardLocalDataSource)
    }
}
