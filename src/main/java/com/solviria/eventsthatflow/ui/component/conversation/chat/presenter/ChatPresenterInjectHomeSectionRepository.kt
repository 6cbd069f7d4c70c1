/*
 * Resolves a HomeSectionRepository from Koin each time it is invoked, using the component's
 * container and the stored qualifier and parameter supplier; nothing is cached, so every call
 * repeats the lookup.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectHomeSectionRepository(val component: KoinComponent, val qualifier: Qualifier?,
                                               val parameters: (() -> DefinitionParameters)?) : () -> HomeSectionRepository {
    override fun invoke(): HomeSectionRepository {
        return component.getKoin().get(qualifier, parameters)
    }
}
