/*
 * Builds a CompeteTeamsDataRepository in which the remote source is handed the same local source
 * the repository also gets, with the remaining dependencies resolved from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CompeteTeamsDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.compete.team.CompeteTeamsLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.compete.team.CompeteTeamsRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompeteTeamsDataRepositoryFactory: Function2<Scope, DefinitionParameters, CompeteTeamsDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): CompeteTeamsDataRepository {
        val  dataStore  =  CompeteTeamsLocalDataSource(scopeHolder.get())
        // The local source is created first so that this single instance is shared by both the
        // remote source and the repository, rather than each holding its own copy.
        val  sourse  =  CompeteTeamsRemoteDataSource(scopeHolder.get(), dataStore)
        return  CompeteTeamsDataRepository(dataStore, sourse)
      }

}
