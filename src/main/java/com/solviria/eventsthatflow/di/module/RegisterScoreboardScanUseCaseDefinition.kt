/*
 * Builds a RegisterScoreboardScanUseCase for Koin, resolving both constructor parameters from the
 * scope by type and ignoring the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.RegisterScoreboardScanUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterScoreboardScanUseCaseDefinition : Function2<Scope, DefinitionParameters, RegisterScoreboardScanUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterScoreboardScanUseCase {
        return RegisterScoreboardScanUseCase(scope.get(), scope.get())
    }
}
