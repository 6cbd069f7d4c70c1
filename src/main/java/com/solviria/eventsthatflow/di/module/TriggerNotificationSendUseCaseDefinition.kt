/*
 * Koin definition that builds a TriggerNotificationSendUseCase from a single dependency fetched
 * from the scope with no qualifier; the supplied DefinitionParameters are not used.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.notification.TriggerNotificationSendUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TriggerNotificationSendUseCaseDefinition : Function2<Scope, DefinitionParameters, TriggerNotificationSendUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TriggerNotificationSendUseCase = TriggerNotificationSendUseCase(scope.get(
        null,
        null))
}
