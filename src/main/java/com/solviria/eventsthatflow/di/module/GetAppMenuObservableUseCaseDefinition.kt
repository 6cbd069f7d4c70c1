/*
 * Creates a GetAppMenuObservableUseCase for Koin, resolving StorIOSQLite from the scope, the same
 * database binding FindMenuItemByNavigationDataUseCaseDefinition also receives.
 */
package com.solviria.eventsthatflow.di.module

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.domain.interactor.GetAppMenuObservableUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAppMenuObservableUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAppMenuObservableUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetAppMenuObservableUseCase =
        GetAppMenuObservableUseCase(scope.get<StorIOSQLite>())
}
