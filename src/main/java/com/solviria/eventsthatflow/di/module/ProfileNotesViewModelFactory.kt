/*
 * Builds a ProfileNotesViewModel for Koin, resolving the context and both use cases from the scope
 * by their parameter types; params is not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileNotesViewModelFactory : Function2<Scope, DefinitionParameters, ProfileNotesViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileNotesViewModel = ProfileNotesViewModel(
    context = scope.get(),
    getAllContentNotesUseCase = scope.get(),
    deleteContentNoteUseCase = scope.get(),
  )
}
