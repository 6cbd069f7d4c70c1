/*
 * Supplies an InteractiveVideoRemoteDataStore to Koin, resolving its only constructor argument
 * from the scope passed in.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.interactivevideo.InteractiveVideoRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object InteractiveVideoRemoteDataStoreFactory : Function2<Scope, DefinitionParameters, InteractiveVideoRemoteDataStore> {
    /**
     * As an object this factory holds no state, so the result depends only on what the scope
     * returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InteractiveVideoRemoteDataStore = InteractiveVideoRemoteDataStore(scope.get())
}
