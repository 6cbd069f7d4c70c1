/*
 * Exposes, to any ComponentCallbacks, a Lazy that asks Koin for a DeepLinkHandler on every read of
 * value instead of caching it.
 */
package com.solviria.eventsthatflow.ui.main

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun ComponentCallbacks.injectDeepLinkHandler(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<DeepLinkHandler> {
    return DeepLinkHandlerProvider(getKoin(), qualifier, parameters)
}

private class DeepLinkHandlerProvider constructor(
    private val koin: Koin,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Lazy<DeepLinkHandler> {
    /**
     * Reports true even before the first read, because there is no cached instance to set up.
     */
    override fun isInitialized(): Boolean = true
    /**
     * Each access calls koin.get with the stored qualifier and parameters, and nothing is kept
     * between calls.
     */
    override val value: DeepLinkHandler
        get() = koin.get(DeepLinkHandler::class, qualifier, parameters)
}
