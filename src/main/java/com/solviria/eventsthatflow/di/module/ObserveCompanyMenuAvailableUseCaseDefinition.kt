/*
 * Builds an ObserveCompanyMenuAvailableUseCase for Koin, giving it the Android Context bound in
 * the scope; resolution fails if no Context has been registered.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context

import com.solviria.eventsthatflow.domain.interactor.ObserveCompanyMenuAvailableUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveCompanyMenuAvailableUseCaseDefinition : Function2<Scope, DefinitionParameters, ObserveCompanyMenuAvailableUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ObserveCompanyMenuAvailableUseCase =
        ObserveCompanyMenuAvailableUseCase(scope.get<Context>())
}
