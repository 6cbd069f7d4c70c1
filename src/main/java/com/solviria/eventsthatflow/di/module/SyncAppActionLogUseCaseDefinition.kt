/*
 * Provides a SyncAppActionLogUseCase to Koin, filling its two constructor parameters through
 * scope.get() by type; a dependency without a definition makes this call throw.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.analytics.SyncAppActionLogUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAppActionLogUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAppActionLogUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SyncAppActionLogUseCase = SyncAppActionLogUseCase(scope.get(), scope.get())
}
