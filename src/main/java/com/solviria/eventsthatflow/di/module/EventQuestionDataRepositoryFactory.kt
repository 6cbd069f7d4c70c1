/*
 * Creates an EventQuestionDataRepository over a remote data store that takes one dependency from
 * the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.EventQuestionDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.eventquestion.EventQuestionRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventQuestionDataRepositoryFactory: Function2<Scope, DefinitionParameters, EventQuestionDataRepository> {

    /**
     * A new remote store is built on every invocation; the scope supplies only its inner
     * dependency.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventQuestionDataRepository =
    EventQuestionDataRepository(EventQuestionRemoteDataStore(scope.get()))

}
