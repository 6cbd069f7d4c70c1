/*
 * Creates a GiphyRemoteDataSource whose single dependency is resolved from the Koin scope; as in
 * the other factories, the definition parameters are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.giphy.GiphyRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GiphyRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, GiphyRemoteDataSource> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): GiphyRemoteDataSource {
        return  GiphyRemoteDataSource(scopeHolder.get())
      }

}
