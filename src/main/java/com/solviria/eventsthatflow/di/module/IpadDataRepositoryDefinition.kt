/*
 * Koin definition that builds the iPad data repository from a remote store, a local store, an
 * auth-token preference built on the spot, and two further dependencies resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.IpadDataDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.ipaddata.IpadDataLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.ipaddata.IpadDataRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.AuthTokenPreference
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IpadDataRepositoryDefinition : Function2<Scope, DefinitionParameters, IpadDataDataRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): IpadDataDataRepository {
        // The remote store takes two scope-resolved dependencies, and the local store built next
        // takes one.
        val ipadDataRemoteDataStore = IpadDataRemoteDataStore(
            scope.get(),
            scope.get()
        )
        val ipadDataLocalDataStore = IpadDataLocalDataStore(scope.get())

        // AuthTokenPreference is constructed here, not fetched from the scope, so each invocation
        // of this definition creates its own instance.
        return IpadDataDataRepository(
            ipadDataRemoteDataStore,
            ipadDataLocalDataStore,
            AuthTokenPreference(scope.get(), scope.get()),
            scope.get(),
            scope.get()
        )
    }
}
