/*
 * Looks up UpdateReservationUseCase in the Koin root scope each time it is invoked, so holders get
 * a factory rather than the instance itself. The qualifier and parameters are fixed at
 * construction.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class UpdateReservationUseCaseInjection(private val component: KoinComponent,
                                        qualifier: org.koin.core.qualifier.Qualifier?,
                                        parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase {
        // Nothing is cached between calls.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase::class, qualifier, parameters)
    }
}
