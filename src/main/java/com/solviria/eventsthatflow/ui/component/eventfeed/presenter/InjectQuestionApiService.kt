/*
 * A function object that obtains QuestionApiService through the Koin instance of thisInject,
 * resolving it only when invoked.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves QuestionApiService from the Koin root scope on demand.
class InjectQuestionApiService(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> QuestionApiService {
    /**
     * Each call performs a new lookup, passing the stored qualifier and parameter factory to Koin
     * exactly as given.
     */
    override fun invoke(): QuestionApiService {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(QuestionApiService::class, qualifier, parameters)
    }
}
