/*
 * Builds a DownloadMaterialsDataRepository from an executor holder and a Retrofit instance, both
 * taken from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.materials.DownloadMaterialsDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Factory for download materials data repository
 */
internal object DownloadMaterialsDataRepositoryDefinition
  : Function2<Scope, DefinitionParameters, DownloadMaterialsDataRepository> {
  // named("simple_retrofit") makes Koin return the definition registered under that qualifier, not
  // an unqualified one of the same type. appExecutors is matched by type alone.
  override fun invoke(scope: Scope, params: DefinitionParameters) = DownloadMaterialsDataRepository(
      appExecutors = scope.get(),
      simpleRetrofit = scope.get(named("simple_retrofit"))
  )
}
