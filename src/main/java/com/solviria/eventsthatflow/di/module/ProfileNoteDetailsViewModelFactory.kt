/*
 * Builds a ProfileNoteDetailsViewModel for Koin, resolving deleteContentNoteUseCase from the scope
 * by type; params is not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileNoteDetailsViewModelFactory : Function2<Scope, DefinitionParameters, ProfileNoteDetailsViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileNoteDetailsViewModel = ProfileNoteDetailsViewModel(
    deleteContentNoteUseCase = scope.get(),
  )
}
