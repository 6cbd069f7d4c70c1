/*
 * Creates ProfileConnectionsRefineViewModel for Koin. It passes the first definition parameter
 * straight through as userId, with its type inferred from the constructor, and resolves the one
 * use case from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileConnectionsRefineViewModelDefinition : (Scope, DefinitionParameters) -> ProfileConnectionsRefineViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ProfileConnectionsRefineViewModel = ProfileConnectionsRefineViewModel(
        userId = parameters.component1(),
        getUseCase = scope.get(),
    )
}
