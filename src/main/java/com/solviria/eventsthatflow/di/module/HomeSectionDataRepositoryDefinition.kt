/*
 * Creates a HomeSectionDataRepository whose local and remote stores both come from the Koin scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.HomeSectionDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for home section data repository
 */
internal object HomeSectionDataRepositoryDefinition : Function2<Scope, DefinitionParameters, HomeSectionDataRepository> {
  /**
   * Neither store is built here, so their lifetime and sharing follow their own registrations.
   * Each is resolved by its parameter type.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = HomeSectionDataRepository(
      localDataStore = scope.get(),
      remoteDataStore = scope.get())
}
