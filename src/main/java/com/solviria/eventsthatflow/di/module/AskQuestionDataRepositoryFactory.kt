/*
 * Builds an AskQuestionDataRepository whose local and remote data sources each wrap one dependency
 * resolved from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.AskQuestionDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.askquestion.AskQuestionLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.askquestion.AskQuestionRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AskQuestionDataRepositoryFactory: Function2<Scope, DefinitionParameters, AskQuestionDataRepository> {

    /**
     * The local source is passed first and the remote second; each scope.get() is typed by its
     * constructor parameter, so the two may resolve different objects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AskQuestionDataRepository =
    AskQuestionDataRepository(AskQuestionLocalDataSource(scope.get()), AskQuestionRemoteDataSource(scope.get()))

}
