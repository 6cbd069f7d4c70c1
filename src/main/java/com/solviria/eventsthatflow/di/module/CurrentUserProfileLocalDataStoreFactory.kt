/*
 * Supplies Koin with a CurrentUserProfileLocalDataStore whose single constructor argument is
 * resolved from the given scope by its expected type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileLocalDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object CurrentUserProfileLocalDataStoreFactory : Function2<Scope, DefinitionParameters, CurrentUserProfileLocalDataStore> {
    /**
     * Koin's get() throws if no matching definition is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentUserProfileLocalDataStore =
        CurrentUserProfileLocalDataStore(scope.get())
}
