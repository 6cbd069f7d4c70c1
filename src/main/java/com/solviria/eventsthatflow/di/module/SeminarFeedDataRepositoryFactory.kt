/*
 * Produces a SeminarFeedDataRepository entirely from scoped dependencies, constructing nothing of
 * its own.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.feed.SeminarFeedDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarFeedDataRepositoryFactory: Function2<Scope, DefinitionParameters, SeminarFeedDataRepository> {

    /**
     * All five arguments are resolved by the constructor's parameter types, and each needs a
     * definition in scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarFeedDataRepository =
    SeminarFeedDataRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())

}
