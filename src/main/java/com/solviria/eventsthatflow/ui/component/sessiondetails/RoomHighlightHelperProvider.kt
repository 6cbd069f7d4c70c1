/*
 * Supplies a RoomHighlightHelper resolved from the root scope of the component's Koin container,
 * using the optional qualifier and parameters. Each invocation performs a new lookup, and whether
 * the same instance comes back depends on the Koin definition.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RoomHighlightHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RoomHighlightHelper> {
    override fun invoke(): RoomHighlightHelper =
        callbacks.getKoin()._scopeRegistry.rootScope.get(
            RoomHighlightHelper::class,
            qualifier,
            parameters
        )
}
