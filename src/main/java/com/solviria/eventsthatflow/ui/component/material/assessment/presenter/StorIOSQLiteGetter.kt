/*
 * A supplier that resolves a StorIOSQLite instance from the Koin root scope each time it is
 * invoked, using the captured qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StorIOSQLiteGetter(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        // Returns Any, so callers must cast to StorIOSQLite. Nothing is cached between calls.
        return component.getKoin()._scopeRegistry.rootScope.get(StorIOSQLite::class, qualifier, parameters)
    }
}
