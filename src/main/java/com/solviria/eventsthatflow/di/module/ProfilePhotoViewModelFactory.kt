/*
 * Builds a ProfilePhotoViewModel for Koin, combining the caller-supplied user id with three
 * collaborators from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the userId passed with parametersOf as the first definition parameter.
 */
internal object ProfilePhotoViewModelFactory : Function2<Scope, DefinitionParameters, ProfilePhotoViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfilePhotoViewModel = ProfilePhotoViewModel(
    userId = params.component1(),
    userPhotoRepository = scope.get(),
    getUserUseCase = scope.get(),
    appExecutors = scope.get(),
  )
}
