/*
 * Supplies AppExecutors as a zero-argument function. Each invoke asks Koin's root scope for it,
 * passing the qualifier and parameters captured at construction.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class AppExecutorsInjection(private val component: KoinComponent,
                            qualifier: org.koin.core.qualifier.Qualifier?,
                            parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.di.AppExecutors> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.di.AppExecutors {
        // Nothing is cached here, so every call repeats the lookup.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.di.AppExecutors::class, qualifier, parameters)
    }
}
