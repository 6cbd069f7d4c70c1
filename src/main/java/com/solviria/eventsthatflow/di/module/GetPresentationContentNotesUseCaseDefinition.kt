/*
 * Builds a GetPresentationContentNotesUseCase for Koin from a single PresentationContentRepository
 * resolved out of the given scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPresentationContentNotesUseCaseDefinition:
  Function2<Scope, DefinitionParameters, GetPresentationContentNotesUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetPresentationContentNotesUseCase {
    // No AppExecutors is resolved, so this use case gets no executors from Koin; a missing
    // repository binding makes the lookup throw.
    val contentRepository: PresentationContentRepository = scope.get(PresentationContentRepository::class, null, null)
    return GetPresentationContentNotesUseCase(contentRepository)
  }

}
