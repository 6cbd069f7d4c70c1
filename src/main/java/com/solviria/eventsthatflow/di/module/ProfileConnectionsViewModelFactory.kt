/*
 * Builds a ProfileConnectionsViewModel for Koin through its no-argument constructor, taking
 * nothing from the scope or the parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profileconnections.ProfileConnectionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileConnectionsViewModelFactory : Function2<Scope, DefinitionParameters, ProfileConnectionsViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileConnectionsViewModel = ProfileConnectionsViewModel()
}
