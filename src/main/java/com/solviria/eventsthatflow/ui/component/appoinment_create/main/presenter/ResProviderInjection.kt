/*
 * Returns the concrete ResProviderImpl, not an interface, from Koin's root scope each time it is
 * called, using the qualifier and parameters stored when the wrapper was built.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class ResProviderInjection(private val component: KoinComponent,
                           qualifier: org.koin.core.qualifier.Qualifier?,
                           parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.resources.ResProviderImpl> {

    /**
     * Both may be null and are reused unchanged on every call.
     */
    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.resources.ResProviderImpl {
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.resources.ResProviderImpl::class, qualifier, parameters)
    }
}
