/*
 * Builds a ProfileViewModel for Koin from eleven collaborators, all resolved from the scope by the
 * types of the named constructor arguments. No definition parameters are read. Because the
 * arguments are named, the wiring stays correct if the constructor's parameter order changes.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, DefinitionParameters, ProfileViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): ProfileViewModel = ProfileViewModel(
    appExecutors = scope.get(),
    resProvider = scope.get(),
    userPhotoRepository = scope.get(),
    getConnectionUseCase = scope.get(),
    getUserUseCase = scope.get(),
    usersRepository = scope.get(),
    seminarUseCase = scope.get(),
    directConversationUseCase = scope.get(),
    currentUserProfileUseCase = scope.get(),
    getAllContentNotesUseCase = scope.get(),
    getProfileConnectionsUseCase = scope.get(),
  )
}
