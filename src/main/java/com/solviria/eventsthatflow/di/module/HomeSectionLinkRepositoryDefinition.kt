/*
 * Koin definition that builds the home-section-link repository on top of a local data store.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.HomeSectionLinkDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.homesectionlink.HomeSectionLinkLocalDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeSectionLinkRepositoryDefinition :
    Function2<Scope, DefinitionParameters, HomeSectionLinkDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): HomeSectionLinkDataRepository {
        // The store takes two scope-resolved dependencies, each matched by the type of its
        // constructor parameter.
        val homeSectionLinkLocalDataStore = HomeSectionLinkLocalDataStore(
            scope.get(),
            scope.get()
        )
        return HomeSectionLinkDataRepository(homeSectionLinkLocalDataStore)
    }
}
