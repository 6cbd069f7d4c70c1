/*
 * Builds a SaveContentNoteUseCase for Koin from AppExecutors and ContentRepository, each resolved
 * unqualified from the given scope and passed positionally to the constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.content.SaveContentNoteUseCase
import com.solviria.eventsthatflow.domain.repository.ContentRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveContentNoteUseCaseDefinition:
  Function2<Scope, DefinitionParameters, SaveContentNoteUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): SaveContentNoteUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    // This is the same ContentRepository type used by the get and delete note factories, so saved
    // notes go to whatever instance those use cases read and delete through.
    val repository: ContentRepository = scope.get(ContentRepository::class, null, null)
    return SaveContentNoteUseCase(appExecutors, repository)
  }

}
