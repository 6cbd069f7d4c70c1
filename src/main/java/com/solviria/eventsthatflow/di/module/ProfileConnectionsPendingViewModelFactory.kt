/*
 * Builds a ProfileConnectionsPendingViewModel for Koin from two use cases and a resource provider.
 * Each is resolved from the scope by the type of its named argument, and params is unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileConnectionsPendingViewModelFactory : Function2<Scope, DefinitionParameters, ProfileConnectionsPendingViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileConnectionsPendingViewModel = ProfileConnectionsPendingViewModel(
    getProfileConnectionsUseCase = scope.get(),
    changeUserConnectionUseCase = scope.get(),
    resProvider = scope.get(),
  )
}
