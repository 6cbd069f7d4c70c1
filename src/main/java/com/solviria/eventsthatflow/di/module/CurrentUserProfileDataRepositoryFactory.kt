/*
 * Builds a CurrentUserProfileDataRepository for Koin, resolving its first dependency from the
 * scope and wrapping a second scope lookup in a new CurrentUserProfileRemoteDataStore.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CurrentUserProfileDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object CurrentUserProfileDataRepositoryFactory : Function2<Scope, DefinitionParameters, CurrentUserProfileDataRepository> {
    /**
     * The remote store is constructed here rather than resolved, so every invocation creates its
     * own store instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentUserProfileDataRepository = CurrentUserProfileDataRepository(
        scope.get(),
        CurrentUserProfileRemoteDataStore(scope.get())
    )
}
