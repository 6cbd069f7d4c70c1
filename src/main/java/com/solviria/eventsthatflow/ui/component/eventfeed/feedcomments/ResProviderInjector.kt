/*
 * Resolves a ResProviderImpl from the Koin container reached through an Android component, as a
 * function object that can be called later.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ResProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ResProviderImpl {

    /**
     * Each call asks Koin again, so whether the instance is shared depends on how it is defined.
     */
    override fun invoke(): ResProviderImpl =
        callbacks.getKoin().get(
            ResProviderImpl::class,
            qualifier,
            parameters
        )
}
