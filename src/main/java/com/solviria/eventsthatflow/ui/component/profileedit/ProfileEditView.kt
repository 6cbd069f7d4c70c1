/*
 * Lists the calls a profile edit screen must answer: showing and hiding progress and errors,
 * filling its fields from a ProfileEditViewModel, showing custom fields as LabelItems, and
 * signalling a finished save.
 */
package com.solviria.eventsthatflow.ui.component.profileedit

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

/**
 * Contract between the profile edit presenter and its screen.
 */
interface ProfileEditView : BaseView {
    fun showError()
    fun showProgress()
    fun hideProgress()
    fun saveProfileComplete()
    fun hideError()
    fun setProfileInfo(viewModel: ProfileEditViewModel)
    fun assignCustomFields(list: List<LabelItem>)
}
