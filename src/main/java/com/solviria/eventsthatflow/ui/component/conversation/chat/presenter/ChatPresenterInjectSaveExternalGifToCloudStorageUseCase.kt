/*
 * Obtains a SaveExternalGifToCloudStorageUseCase from the component's Koin container whenever
 * invoked, passing through the optional qualifier and parameter supplier; holding this function
 * instead of the use case postpones resolution until first use.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.domain.interactor.chat.SaveExternalGifToCloudStorageUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ChatPresenterInjectSaveExternalGifToCloudStorageUseCase(val component: KoinComponent, val qualifier: Qualifier?,
                                                              val parameters: (() -> DefinitionParameters)?) : () -> SaveExternalGifToCloudStorageUseCase {
    override fun invoke(): SaveExternalGifToCloudStorageUseCase {
        return component.getKoin().get(qualifier, parameters)
    }
}
