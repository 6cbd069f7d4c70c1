/*
 * Supplies Koin with a RoomHighlightHelper that needs only an Android context, not the executors
 * or repositories the use case definitions take.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [RoomHighlightHelper].
 */
internal object RoomHighlightHelperDefinition :
        Function2<Scope, DefinitionParameters, RoomHighlightHelper> {

    override operator fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): RoomHighlightHelper {
        // androidContext() requires Koin to have been started with an Android context registered.
        return RoomHighlightHelper(scope.androidContext())
    }
}
