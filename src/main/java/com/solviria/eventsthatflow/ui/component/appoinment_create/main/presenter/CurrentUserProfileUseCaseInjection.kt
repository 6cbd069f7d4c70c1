/*
 * Resolves GetCurrentUserProfileUseCase from the Koin root scope on demand. The KoinComponent
 * supplies the container, and the stored qualifier and parameters choose and configure the
 * definition.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import org.koin.core.KoinComponent

class CurrentUserProfileUseCaseInjection(private val component: KoinComponent,
                                         qualifier: org.koin.core.qualifier.Qualifier?,
                                         parameters: org.koin.core.parameter.ParametersDefinition?)
    : Function0<com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase> {

    private val qualifier = qualifier
    private val parameters = parameters

    override operator fun invoke(): com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase {
        // Returns whatever the root scope yields; no result is held between calls.
        return component.getKoin()._scopeRegistry.rootScope.get(com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase::class, qualifier, parameters)
    }
}
