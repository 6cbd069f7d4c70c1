/*
 * Creates a LocationHelper around the Android Context that Koin holds; scope.androidContext()
 * fails unless Koin was started with an Android context registered.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.utils.helper.LocationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationHelperDefinition : Function2<Scope, DefinitionParameters, LocationHelper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocationHelper = LocationHelper(scope.androidContext())
}
