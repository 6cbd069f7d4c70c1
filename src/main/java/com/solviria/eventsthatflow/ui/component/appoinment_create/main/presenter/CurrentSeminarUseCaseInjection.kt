/*
 * Defers fetching GetCurrentSeminarUseCase: constructing this object does no lookup, and only
 * invoke resolves the use case from Koin's root scope with the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class CurrentSeminarUseCaseInjection(private val component: KoinComponent,
                                     qualifier: org.koin.core.qualifier.Qualifier?,
                                     parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase> {

    /**
     * These are kept as fields because invoke needs them after construction; both may be null.
     */
    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase::class, qualifier, parameters)
    }
}
