/*
 * Builds a SeminarEntityItemDataRepository from a local and a remote data store, resolving every
 * dependency from the Koin scope and ignoring the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import com.solviria.eventsthatflow.data.repository.seminar.SeminarEntityItemDataRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarEntityItemDataRepositoryFactory: Function2<Scope, DefinitionParameters, SeminarEntityItemDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): SeminarEntityItemDataRepository {
        val  localDataStore  =  SeminarItemLocalDataStore(scopeHolder.get())
        // The explicit SeminarApiService type fixes the first lookup, while the second get()
        // infers its type from the remote store's second constructor parameter; both must be
        // defined in the scope or Koin throws.
        val  remoteDataStore  =  SeminarItemRemoteDataStore(scopeHolder.get<SeminarApiService>(), scopeHolder.get())
        return  SeminarEntityItemDataRepository(localDataStore, remoteDataStore)
      }

}
