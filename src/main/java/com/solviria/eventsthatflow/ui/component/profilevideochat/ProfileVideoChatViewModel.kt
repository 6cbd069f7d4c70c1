/*
 * View model whose constructor receives GetCurrentSeminarUseCase and
 * GetPersonalTeleconferenceUseCase, but which adds no state or methods to BaseViewModel.
 */
package com.solviria.eventsthatflow.ui.component.profilevideochat

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetPersonalTeleconferenceUseCase

class ProfileVideoChatViewModel(
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase,
    private val getPersonalTeleconferenceUseCase: GetPersonalTeleconferenceUseCase
) : BaseViewModel() {

}
