/*
 * Koin definition that builds a TriggerTestYourselfNotificationSendUseCase around one dependency
 * resolved from the scope by type; it needs a default definition for that type, otherwise Koin
 * throws.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.notification.TriggerTestYourselfNotificationSendUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TriggerTestYourselfNotificationSendUseCaseDefinition : Function2<Scope, DefinitionParameters, TriggerTestYourselfNotificationSendUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TriggerTestYourselfNotificationSendUseCase =
        TriggerTestYourselfNotificationSendUseCase(scope.get(
        null,
        null))
}
