/*
 * Gives deferred access to RegisterNewReservationUseCase. An instance built with a KoinComponent,
 * qualifier and parameters becomes a Function0 that, when called, looks the use case up in Koin's
 * root scope.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class RegisterNewReservationUseCaseInjection(private val component: KoinComponent,
                                             qualifier: org.koin.core.qualifier.Qualifier?,
                                             parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase {
        // The lookup runs afresh on every invoke.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase::class, qualifier, parameters)
    }
}
