/*
 * Supplies GetUserCalendarAvailabilityUseCase on demand. The constructor only records the
 * KoinComponent, qualifier and parameters, and each invoke resolves the use case from the root
 * scope of that component's Koin container.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class UserCalendarAvailabilityUseCaseInjection(private val component: KoinComponent,
                                               qualifier: org.koin.core.qualifier.Qualifier?,
                                               parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase> {

    /**
     * Nullable; passed unchanged to every lookup.
     */
    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase::class, qualifier, parameters)
    }
}
