/*
 * Koin definition that builds a SyncAttendeesSignInStatusQueueUseCase from two unqualified scope
 * lookups, making a new object on each invoke; whether Koin reuses it depends on how this
 * definition is registered.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.SyncAttendeesSignInStatusQueueUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAttendeesSignInStatusQueueUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAttendeesSignInStatusQueueUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncAttendeesSignInStatusQueueUseCase =
        SyncAttendeesSignInStatusQueueUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null))
}
