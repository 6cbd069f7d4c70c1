/*
 * Drives a profile editing screen: it loads the attendee for AuthUtils.userId, maps them into a
 * view model for the view, then fetches the seminar's custom fields and shows them as label items
 * filled with the attendee's stored values. Edits from the view are written one at a time into one
 * shared params object, which saveProfile sends through the update use case. Custom field answers
 * are saved separately by matching their names back to field ids. Every subscription goes into
 * disposables, and the view is reached through getView() with safe calls, so a missing view is
 * skipped.
 */
package com.solviria.eventsthatflow.ui.component.profileedit

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateUserSeminarProfileUseCase
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.custom_fields.CustomFieldWithFilterModel
import com.solviria.eventsthatflow.domain.repository.CustomFieldsRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class ProfileEditPresenter(view: ProfileEditView) : BasePresenter<ProfileEditView>(view) {

    private val updateUserSeminarProfile: UpdateUserSeminarProfileUseCase by inject()
    private val getSeminarAttendeeUseCase: GetSeminarAttendeeUseCase by inject()
    private val appExecutors: AppExecutors by inject()
    private val customFieldsRepository: CustomFieldsRepository by inject()

    /**
     * Collects every change* edit until saveProfile and is reused across saves, so earlier edits
     * stay in it; fields never touched keep whatever Params() starts with.
     */
    private val params = UpdateUserSeminarProfileUseCase.Params()
    /**
     * Set as a side effect of transformToViewModel; manageCustomFields checks isInitialized before
     * reading it, while saveCustomFields reads it directly.
     */
    private lateinit var seminarUser: SeminarUser

    /**
     * Rebuilt by manageCustomFields on each custom field load and handed to the view as this same
     * list instance.
     */
    private val labelItems: MutableList<LabelItem> = mutableListOf()
    /**
     * The last fetched field definitions, kept so saveCustomFields can map field names to ids.
     */
    private val customFields = mutableListOf<CustomFieldWithFilterModel>()

    fun loadProfile() {
        getView()?.hideError()
        getView()?.showProgress()
        // The third lambda is the completion handler, so custom fields load only after the profile
        // stream completes; if it fails, only the error is logged and no fields load.
        disposables += getSeminarAttendeeUseCase
                .run(AuthUtils.userId)
                .map(this::transformToViewModel)
                .addSchedulers(appExecutors)
                .doOnComplete { getView()?.hideProgress() }
                .doOnError { getView()?.hideProgress() }
                .doOnTerminate { getView()?.hideProgress() }
                .subscribe({
                    getView()?.setProfileInfo(it)
                }, { L.e(it) }) { this.loadCustomFields() }
    }

    private fun loadCustomFields() {
        // "CompanyUser" is the entity type used both here and in saveEntityCustomFields.
        disposables += customFieldsRepository
                .getCustomFieldsWithFilter(SeminarUtils.seminarId, "CompanyUser")
                .addSchedulers(appExecutors)
                .subscribe({
                    // Replaced rather than appended, so repeated loads do not duplicate fields.
                    customFields.clear()
                    customFields.addAll(it)
                    createLabelItems(it)
                }, { L.e(it) })
    }

    private fun createLabelItems(customFields: List<CustomFieldWithFilterModel>) {
        manageCustomFields(customFields)
        // An empty field list leaves the view's current custom fields as they are instead of
        // clearing them.
        if (labelItems.isNotEmpty()) {
            getView()?.assignCustomFields(labelItems)
        }
    }

    private fun manageCustomFields(customFields: List<CustomFieldWithFilterModel>) {
        labelItems.clear()

        customFields.forEach {
            // Every field starts with an empty value, so fields the attendee never filled show
            // blank.
            labelItems.add(LabelItem(it.name as CharSequence, ""))
        }

        // Without this check, reading the lateinit before the profile has been mapped would throw.
        if (this::seminarUser.isInitialized) {
            seminarUser.customFields.forEach { customField ->
                labelItems.forEach { labelItem ->
                    if (customField.name == labelItem.label) {
                        labelItem.text = customField.value
                    }
                }
            }
        }
    }

    /**
     * pairs hold (field name, value); for example [("Team", "Blue")] with a field named Team whose
     * id is 7 gives [(7, "Blue")]. Pairs with no matching name or a null id are dropped.
     */
    fun saveCustomFields(pairs: List<Pair<String, String>>) {
        val customFieldIdWithValueList = mutableListOf<Pair<Long, String>>()

        pairs.forEach { result ->
            customFields.forEach { customField ->
                if (customField.name == result.first) {
                    customField.customFieldId?.let {
                        customFieldIdWithValueList.add(Pair(it, result.second))
                    }
                }
            }
        }

        // Nothing is saved when the user has no userId; a failure is only logged, and the view
        // gets no feedback.
        seminarUser.userId?.let {
            disposables += customFieldsRepository
                    .saveEntityCustomFields(it, "CompanyUser", customFieldIdWithValueList)
                    .addSchedulers(appExecutors)
                    .subscribe({}, { e -> L.e(e) })
        }

    }

    /**
     * Fields taken from detail are set only when detail is non-null; otherwise they keep the view
     * model's initial values.
     */
    private fun transformToViewModel(seminarUser: SeminarUser): ProfileEditViewModel {
        ProfileEditViewModel().apply {
            firstName = seminarUser.firstName
            lastName = seminarUser.lastName
            email = seminarUser.email
            phone = seminarUser.phone

            title = seminarUser.title
            title = seminarUser.position

            biography = seminarUser.biography
            company = seminarUser.company

            assistantName = seminarUser.assistantName
            assistantEmail = seminarUser.assistantEmail
            assistantPhone = seminarUser.assistantPhone

            seminarUser.detail?.let {
                instagram = it.instagram
                twitter = it.twitter
                snapchat = it.snapchat
                facebook = it.facebook
                linkedin = it.linkedIn

                officeAddress = it.officeAddress
                motto = it.motto
                favoriteMovie = it.favoriteMovie
                favoriteSong = it.favoriteSong
                favoriteQueote = it.favoriteQuote
            }
            // Stored here, before the view gets the model and before loadCustomFields runs.
            this@ProfileEditPresenter.seminarUser = seminarUser

            // A non-local return out of transformToViewModel, allowed because apply is inline.
            return this
        }
    }

    fun saveProfile() {
        getView()?.showProgress()
        // Sends params as accumulated; success and failure both hide progress before notifying the
        // view.
        disposables += updateUserSeminarProfile.react(params)
                .subscribe({
                    L.d("update next $it")
                    getView()?.hideProgress()
                    getView()?.saveProfileComplete()
                }, {
                    L.e("update error $it")
                    getView()?.hideProgress()
                    getView()?.let { it.showError() }
                })
    }

    fun changeFirstName(firstName: String) {
        params.firstName = firstName
    }

    fun changeLastName(lastName: String) {
        params.lastName = lastName
    }

    fun changeEmail(email: String) {
        params.email = email
    }

    fun changePhone(phone: String) {
        params.phone = phone
    }

    fun changeInstagram(instagram: String) {
        // Keeps the text after the first '@', so "@jane" becomes "jane"; input with no '@' is kept
        // whole, and a blank result is stored as null.
        val username = instagram.substringAfter("@")
        if (username.isBlank().not()) {
            params.instagram = username
        } else {
            params.instagram = null
        }
    }

    fun changeCompany(company: String) {
        params.company = company
    }

    fun changeBiography(biography: String) {
        params.biography = biography
    }

    fun changeTwitter(twitter: String) {
        // Same '@' stripping and blank-to-null rule as changeInstagram.
        val username = twitter.substringAfter("@")
        if (username.isBlank().not()) {
            params.twitter = username
        } else {
            params.twitter = null
        }
    }

    fun changeSnapchat(snapchat: String) {
        // Same '@' stripping and blank-to-null rule as changeInstagram.
        val username = snapchat.substringAfter("@")
        if (username.isBlank().not()) {
            params.snapchat = username
        } else {
            params.snapchat = null
        }
    }

    fun changeFacebook(facebook: String) {
        // Unlike the handles above, stored exactly as typed, with no '@' stripping or blank check.
        params.facebook = facebook
    }

    fun changeLinkedin(linkedin: String) {
        params.linkedIn = linkedin
    }

    fun changeTitle(title: String) {
        // The title input is written to position in params.
        params.position = title
    }

    fun changeOfficeAddress(officeAddress: String) {
        params.officeAddress = officeAddress
    }

    fun changeMotto(motto: String) {
        params.motto = motto
    }

    fun changeFavoriteMovie(favoriteMovie: String) {
        params.favoriteMovie = favoriteMovie
    }

    fun changeFavoriteSong(favoriteSong: String) {
        params.favoriteSong = favoriteSong
    }

    fun changeFavoriteQuote(favoriteQuote: String) {
        params.favoriteQuote = favoriteQuote
    }

    /**
     * Assistant fields accept null and pass it straight through.
     */
    fun changeAssistantName(assistantName: String?) {
        params.assistantName = assistantName
    }

    fun changeAssistantEmail(assistantEmail: String?) {
        params.assistantEmail = assistantEmail
    }

    fun changeAssistantPhone(assistantPhone: String?) {
        params.assistantPhone = assistantPhone
    }

    /**
     * Held in the same params, so a new password is sent with the next saveProfile.
     */
    fun changeNewPassword(newPassword: String) {
        params.newPassword = newPassword
    }

}
