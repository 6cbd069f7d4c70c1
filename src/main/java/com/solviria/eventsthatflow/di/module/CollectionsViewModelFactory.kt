/*
 * Creates a CollectionsViewModel for Koin, resolving both use cases by the types of the named
 * constructor parameters; params is not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.collections.viewmodel.CollectionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CollectionsViewModelFactory : Function2<Scope, DefinitionParameters, CollectionsViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): CollectionsViewModel = CollectionsViewModel(
    getCatalogsUseCase = scope.get(),
    getSpecificProgramsUseCase = scope.get(),
  )
}
