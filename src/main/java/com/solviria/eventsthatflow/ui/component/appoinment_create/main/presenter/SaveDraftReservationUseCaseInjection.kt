/*
 * Wraps the root-scope Koin lookup of SaveDraftReservationUseCase in a no-argument function, so
 * code that holds this object can get the use case only when needed, with the qualifier and
 * parameters set at construction.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class SaveDraftReservationUseCaseInjection(private val component: KoinComponent,
                                           qualifier: org.koin.core.qualifier.Qualifier?,
                                           parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase {
        // No result is stored, so each call performs a new lookup.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase::class, qualifier, parameters)
    }
}
