/*
 * Creates a SaveDigitalPrintProgressUseCase for Koin, pulling both constructor arguments from the
 * scope by type; the two lookups run left to right, each time invoke is called.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.SaveDigitalPrintProgressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveDigitalPrintProgressUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveDigitalPrintProgressUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SaveDigitalPrintProgressUseCase = SaveDigitalPrintProgressUseCase(scope.get(), scope.get())
}
