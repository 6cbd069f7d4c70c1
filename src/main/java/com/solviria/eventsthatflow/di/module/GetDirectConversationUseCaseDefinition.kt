/*
 * Creates a GetDirectConversationUseCase for Koin; its constructor takes no arguments, so neither
 * the scope nor the definition parameters are read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetDirectConversationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetDirectConversationUseCaseDefinition : Function2<Scope, DefinitionParameters, GetDirectConversationUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDirectConversationUseCase {
        return GetDirectConversationUseCase()
    }
}
