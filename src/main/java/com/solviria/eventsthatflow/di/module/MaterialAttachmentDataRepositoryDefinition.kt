/*
 * Builds a MaterialAttachmentDataRepository from two remote sources, both resolved from the Koin
 * scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.MaterialAttachmentDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for material attachment data repository
 */
internal object MaterialAttachmentDataRepositoryDefinition : Function2<Scope, DefinitionParameters, MaterialAttachmentDataRepository> {
  /**
   * Both arguments are matched by their declared types. If those types were the same, both would
   * receive one definition.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = MaterialAttachmentDataRepository(
      remoteDataStore = scope.get(),
      remotePodcastRemoteDataSource = scope.get())
}
