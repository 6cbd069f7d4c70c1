/*
 * Builds a CheckUpgradeInfoUseCase for Koin by resolving both constructor arguments from the
 * scope; the definition parameters are accepted but not used.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.CheckUpgradeInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckUpgradeInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckUpgradeInfoUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckUpgradeInfoUseCase {
        // Each get() takes its type from the constructor parameter it fills, so both types must be
        // resolvable in this scope.
        return CheckUpgradeInfoUseCase(scope.get(), scope.get())
    }
}
