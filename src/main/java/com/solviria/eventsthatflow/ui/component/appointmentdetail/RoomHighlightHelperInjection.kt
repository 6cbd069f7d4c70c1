/*
 * Resolves a RoomHighlightHelper from Koin as a Function0, so it can serve as a lazy initializer;
 * each invoke looks the type up in the root scope of the Koin instance reached through the given
 * component, passing the optional qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RoomHighlightHelperInjection(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RoomHighlightHelper> {
    override fun invoke(): RoomHighlightHelper {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(
            RoomHighlightHelper::class,
            qualifier,
            parameters
        )
    }
}
