/*
 * Builds a DeletePresentationContentNoteUseCase for Koin with only a
 * PresentationContentRepository, resolved from the given scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeletePresentationContentNoteUseCaseDefinition:
  Function2<Scope, DefinitionParameters, DeletePresentationContentNoteUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): DeletePresentationContentNoteUseCase {
    // Unlike the executor-backed note use cases, no AppExecutors is fetched here; an unqualified
    // repository definition must exist, or Koin throws.
    val contentRepository: PresentationContentRepository = scope.get(PresentationContentRepository::class, null, null)
    return DeletePresentationContentNoteUseCase(contentRepository)
  }

}
