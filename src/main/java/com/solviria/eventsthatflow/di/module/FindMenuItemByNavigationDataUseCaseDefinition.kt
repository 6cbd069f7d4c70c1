/*
 * Builds a FindMenuItemByNavigationDataUseCase for Koin by handing it the StorIOSQLite instance
 * from the scope, so the use case works against that local database binding.
 */
package com.solviria.eventsthatflow.di.module

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.domain.interactor.FindMenuItemByNavigationDataUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindMenuItemByNavigationDataUseCaseDefinition : Function2<Scope, DefinitionParameters, FindMenuItemByNavigationDataUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): FindMenuItemByNavigationDataUseCase =
        FindMenuItemByNavigationDataUseCase(scope.get<StorIOSQLite>())
}
