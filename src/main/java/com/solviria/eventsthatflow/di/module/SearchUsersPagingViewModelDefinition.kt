/*
 * Creates SearchUsersPagingViewModel for Koin and resolves only the executors from the scope; it
 * ignores the definition parameters, so nothing the caller passes reaches the ViewModel.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.selectperson.SearchUsersPagingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchUsersPagingViewModelDefinition : (Scope, DefinitionParameters) -> SearchUsersPagingViewModel {

    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): SearchUsersPagingViewModel = SearchUsersPagingViewModel(
        executors = scope.get(),
    )
}
