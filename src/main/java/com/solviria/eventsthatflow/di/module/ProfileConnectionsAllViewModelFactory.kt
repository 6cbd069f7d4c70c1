/*
 * Builds a ProfileConnectionsAllViewModel for Koin with its single use case resolved from the
 * scope by type; the definition parameters are ignored.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileConnectionsAllViewModelFactory : Function2<Scope, DefinitionParameters, ProfileConnectionsAllViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileConnectionsAllViewModel = ProfileConnectionsAllViewModel(
    getProfileConnectionsUseCase = scope.get(),
  )
}
