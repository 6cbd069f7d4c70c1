/*
 * Builds a ProcessScanDataRepository from a remote source that needs one dependency from the Koin
 * scope and a local source that takes no arguments.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.ProcessScanDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.processscan.ProcessScanLocalDateSource
import com.solviria.eventsthatflow.data.repository.datasource.processscan.ProcessScanRomoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProcessScanDataRepositoryFactory: Function2<Scope, DefinitionParameters, ProcessScanDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): ProcessScanDataRepository {
         val  remoteDataSource  =  ProcessScanRomoteDataSource(scopeHolder.get())
         // The local source is constructed directly instead of taken from the scope, so every
         // repository this factory builds gets its own fresh one.
         val  localDataSource  =  ProcessScanLocalDateSource()
         // The remote source is passed first and the local second, which must match the order of
         // the repository's constructor parameters.
         return  ProcessScanDataRepository(remoteDataSource, localDataSource)
      }

}
