/*
 * Contract for the company create/edit screen: mode setup, opening the description, people and
 * group pickers, photo capture, validation and error feedback, a progress indicator and finishing
 * with or without a result.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

interface CompanyCreateView : BaseView {

    fun setupAsEditScreen()

    fun setupAsCreateScreen()

    fun setupCompanyDetails(model: CompanySponsorExtended)

    fun updateDescriptionViewState(description: String)

    fun goToDescriptionEditActivity(description: String)

    fun goToSelectPeopleActivity(people: List<Person>)

    fun goToSelectGroupsActivity(groupsList: List<CompanySponsorsGroup>)

    fun updatePeopleList(peopleList: List<Person>)

    fun updateGroupsList(groupsList: List<CompanySponsorsGroup>)

    fun showTakePhotoFromDialog()

    /**
     * Takes a string resource id, such as one returned by
     * CompanyCreateValidator.isCompanyDataValid.
     */
    fun showDataValidationError(errorStringId: Int)

    fun showCreateEditError()

    fun showToastMessage(id: Int)

    fun goToUserProfile(id: Long)

    fun takePhotoFromCamera()

    fun takePhotoFromGallery()

    fun getImageBuilder()

    fun reflectSelectedPhoto(path: String)

    fun finishActivityWithSuccessResult()

    fun finishActivityWithNoResult()

    fun showProgress(isShow: Boolean)
}
