/*
 * Wraps a Koin root-scope lookup of AppointmentRoomsReservationRepository in a Function0, so
 * callers can put off resolving the repository until they invoke it. The qualifier and optional
 * parameters given at construction are reused for every lookup.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class AppointmentRoomsReservationRepositoryInjection(private val component: KoinComponent,
                                                     qualifier: org.koin.core.qualifier.Qualifier?,
                                                     parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository {
        // Each call repeats the lookup rather than storing the result.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository::class, qualifier, parameters)
    }
}
