/*
 * Supplies a Koin definition that builds a MenuViewModel from a caller-supplied Boolean and a menu
 * use case taken from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetAppMenuObservableUseCase
import com.solviria.eventsthatflow.ui.main.navigation.MenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The caller must pass a Boolean as the first parameter.
 */
internal val MenuViewModelDefinition: (Scope, DefinitionParameters) -> MenuViewModel = { scope, params ->
    MenuViewModel(
        params.component1<Boolean>(),
        scope.get<GetAppMenuObservableUseCase>()
    )
}
