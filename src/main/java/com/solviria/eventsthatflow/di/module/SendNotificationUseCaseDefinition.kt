/*
 * Koin definition that builds a SendNotificationUseCase around one dependency resolved from the
 * scope by its constructor parameter type, ignoring any passed parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.notification.SendNotificationUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendNotificationUseCaseDefinition : Function2<Scope, DefinitionParameters, SendNotificationUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendNotificationUseCase = SendNotificationUseCase(scope.get(
        null,
        null))
}
