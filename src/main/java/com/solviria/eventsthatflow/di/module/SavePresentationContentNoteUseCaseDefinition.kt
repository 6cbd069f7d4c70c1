/*
 * Builds a SavePresentationContentNoteUseCase for Koin from a single PresentationContentRepository
 * resolved out of the given scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePresentationContentNoteUseCaseDefinition:
  Function2<Scope, DefinitionParameters, SavePresentationContentNoteUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): SavePresentationContentNoteUseCase {
    // This is the same repository type the get and delete presentation-note factories resolve, so
    // saves land wherever those use cases read from; no AppExecutors is fetched.
    val contentRepository: PresentationContentRepository = scope.get(PresentationContentRepository::class, null, null)
    return SavePresentationContentNoteUseCase(contentRepository)
  }

}
