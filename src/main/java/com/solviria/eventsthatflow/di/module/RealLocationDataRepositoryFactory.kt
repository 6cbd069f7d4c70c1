/*
 * Builds a RealLocationDataRepository backed only by a remote store whose one dependency is
 * resolved from the Koin scope; the parameters are unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.reallocation.RealLocationRemoteStore
import com.solviria.eventsthatflow.data.repository.event.RealLocationDataRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RealLocationDataRepositoryFactory: Function2<Scope, DefinitionParameters, RealLocationDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): RealLocationDataRepository {
        // This store is the repository's only source; no local store is created for it here.
        val  store  =  RealLocationRemoteStore(scopeHolder.get())
        return  RealLocationDataRepository(store)
      }

}
