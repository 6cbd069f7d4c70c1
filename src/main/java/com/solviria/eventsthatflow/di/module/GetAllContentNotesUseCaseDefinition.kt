/*
 * Builds a GetAllContentNotesUseCase for Koin, taking its ContentRepository from the scope passed
 * in.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.content.GetAllContentNotesUseCase
import com.solviria.eventsthatflow.domain.repository.ContentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllContentNotesUseCaseDefinition

    : Function2<Scope, DefinitionParameters, GetAllContentNotesUseCase> {

    // Ignores params; the two nulls ask the scope for the unqualified ContentRepository binding
    // with no definition parameters.
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAllContentNotesUseCase =
        GetAllContentNotesUseCase(scope.get(ContentRepository::class, null, null))
}
