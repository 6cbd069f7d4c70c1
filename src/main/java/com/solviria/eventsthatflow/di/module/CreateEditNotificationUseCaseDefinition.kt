/*
 * Koin definition that builds a CreateEditNotificationUseCase with no arguments, so it takes
 * nothing from the scope and ignores the passed parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.notification.CreateEditNotificationUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateEditNotificationUseCaseDefinition : Function2<Scope, DefinitionParameters, CreateEditNotificationUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateEditNotificationUseCase = CreateEditNotificationUseCase()
}
