/*
 * Koin definition for QuestionSetDataRepository that builds a remote and a local data store, each
 * from one scope-resolved dependency, and hands them to the repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.QuestionSetDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.questionsetsession.QuestionSetLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.questionsetsession.QuestionSetRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestionSetRepositoryDefinition: (Scope, DefinitionParameters) -> QuestionSetDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestionSetDataRepository {
        val remoteDataStore = QuestionSetRemoteDataStore(scope.get())
        val localDataStore = QuestionSetLocalDataStore(scope.get())
        // The argument order is remote first, then local, matching the repository constructor, and
        // each call yields new store instances.
        return QuestionSetDataRepository(remoteDataStore, localDataStore)
    }
}
