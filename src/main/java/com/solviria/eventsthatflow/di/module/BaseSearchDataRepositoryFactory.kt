/*
 * Builds a BaseSearchDataRepository over a local data store whose only dependency comes from the
 * Koin scope, and ignores the definition parameters Koin passes in.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.BaseSearchDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.basesearch.BaseSearchLocalDataStore

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BaseSearchDataRepositoryFactory: Function2<Scope, DefinitionParameters, BaseSearchDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): BaseSearchDataRepository {
         // get() looks up the type the store's constructor parameter declares, so that type must
         // be defined in the scope or Koin throws here.
         val  store  =  BaseSearchLocalDataStore(scopeHolder.get())
         return  BaseSearchDataRepository(store)
      }

}
