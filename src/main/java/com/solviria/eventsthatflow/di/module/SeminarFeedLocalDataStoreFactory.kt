/*
 * Makes SeminarFeedLocalDataStore available as a definition of its own, built from three scoped
 * dependencies.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedLocalDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarFeedLocalDataStoreFactory: Function2<Scope, DefinitionParameters, SeminarFeedLocalDataStore> {

    /**
     * Each scope.get() is typed by the matching constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarFeedLocalDataStore =
    SeminarFeedLocalDataStore(scope.get(), scope.get(), scope.get())

}
