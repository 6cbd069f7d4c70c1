/*
 * Koin definition for FacilitatorDataRepository that combines a remote store, which needs two
 * scope-resolved dependencies, with a local store that needs one.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.FacilitatorDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FacilitatorRepositoryDefinition : (Scope, DefinitionParameters) -> FacilitatorDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FacilitatorDataRepository {
        // Both get() calls resolve by the constructor's parameter types, so what each returns
        // follows the constructor signature, not the call order.
        val remote = FacilitatorRemoteDataStore(scope.get(), scope.get())
        val local = FacilitatorLocalDataStore(scope.get())

        return FacilitatorDataRepository(remote, local)
    }
}
