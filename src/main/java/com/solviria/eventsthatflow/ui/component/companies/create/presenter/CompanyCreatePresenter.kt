/*
 * Drives a screen that either creates a new company sponsor or edits an existing one, using -1 as
 * the "no ID" value to pick the mode. In edit mode, initialize loads the sponsor together with all
 * groups; in create mode it only loads groups to preselect a default one. The field callbacks
 * write into one mutable edit model and keep the people and group selections in sync with it.
 * createInvoke validates that model and sends it to the repository; after a successful save, any
 * picked image is uploaded against the returned sponsor ID before the screen finishes. Every
 * subscription is added to disposables.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.presenter

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.ui.component.companies.create.CompanyCreateActivity
import com.solviria.eventsthatflow.ui.component.companies.create.view.CompanyCreateView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class CompanyCreatePresenter(_view: CompanyCreateView) : BasePresenter<CompanyCreateView>(_view) {

    private val companiesRepository: CompaniesRepository by inject()
    private val executors: AppExecutors by inject()

    /**
     * Null until initialize runs, then -1 in create mode or the sponsor's ID in edit mode. The
     * single-argument onPhotoChosen checks both cases before uploading.
     */
    private var sponsorId: Long? = null

    /**
     * Holds the current selections so the selection screens open with them already chosen.
     * updateSelectedPeopleList and updateSelectedGroupsList are the only writers, and they also
     * copy the IDs into the edit model.
     */
    private var peopleList: List<Person> = emptyList()
    private var groupsList: List<CompanySponsorsGroup> = emptyList()

    /**
     * Set by every successful camera or gallery pick. createEditCompany reads it to decide whether
     * an upload must follow the save.
     */
    private var imagePath: String? = null
    /**
     * Must be supplied through setImageBuilder before either takePhoto method runs, because both
     * dereference it with !!.
     */
    private var imageBuilder: RxPaparazzo.SingleSelectionBuilder<CompanyCreateActivity>? = null

    /**
     * Created with the seminar ID when the presenter is built. All field callbacks mutate this one
     * instance, and createEditCompany sends it as it stands.
     */
    private var companyCreateEditModel = CompanySponsorEditModel(SeminarUtils.getSeminarId())
    private val companyDataValidator = CompanyCreateValidator()

    /**
     * Example: initialize(-1, 7, null) shows the create screen and preselects group 7 once groups
     * load. initialize(12, -1, url) shows the edit screen and loads sponsor 12.
     */
    fun initialize(companyToEditID: Long, companyDefGroupID: Long, imageUrl: String?) {
        sponsorId = companyToEditID

        if (companyToEditID == -1L) {
            view?.setupAsCreateScreen()

            if (companyDefGroupID != -1L) {
                loadCompanyGroupModel(companyDefGroupID)
            }
        } else {
            view?.setupAsEditScreen()

            loadCompanyToEditModel(companyToEditID)
        }

        view?.getImageBuilder()

        // The existing URL is only displayed and is not stored in imagePath, so saving does not
        // upload it again.
        if (!imageUrl.isNullOrBlank()) {
            view?.reflectSelectedPhoto(imageUrl)
        }
    }

    fun setImageBuilder(imageBuilder: RxPaparazzo.SingleSelectionBuilder<CompanyCreateActivity>) {
        this.imageBuilder = imageBuilder
    }

    fun cancelInvoke() {
        view?.finishActivityWithNoResult()
    }

    fun createInvoke() {
        // An empty result means the model is valid. When it is not empty, only the first message
        // is shown, even if several checks failed.
        val messageId = companyDataValidator.isCompanyDataValid(companyCreateEditModel)

        if (messageId.isEmpty()) {
            createEditCompany()
        } else {
            view?.showDataValidationError(messageId.first())
        }
    }

    fun onOpenPeopleScreenClicked() {
        view?.goToSelectPeopleActivity(peopleList)
    }

    fun onPersonItemClicked(person: Person) {
        view?.goToUserProfile(person.id)
    }

    fun onOpenGroupsScreenClicked() {
        view?.goToSelectGroupsActivity(groupsList)
    }

    fun onSelectPeopleResult(selectedPeople: List<Person>) {
        updateSelectedPeopleList(selectedPeople)
    }

    fun onSelectGroupsResult(selectedGroups: List<CompanySponsorsGroup>) {
        updateSelectedGroupsList(selectedGroups)
    }

    fun onCompanyNameChanged(name: String) {
        companyCreateEditModel.name = name
    }

    fun onCompanyMottoChanged(motto: String) {
        companyCreateEditModel.motto = motto
    }

    /**
     * Unlike the other field callbacks, this one also refreshes the view, because the text comes
     * back from the separate description screen.
     */
    fun onCompanyDescriptionChanged(description: String) {
        companyCreateEditModel.description = description
        view?.updateDescriptionViewState(description)
    }

    fun onDescriptionSectionClicked() {
        view?.goToDescriptionEditActivity(companyCreateEditModel.description)
    }

    fun onCompanyWebsiteChanged(website: String) {
        companyCreateEditModel.url = website
    }

    fun onCompanyTwitterChanged(twitter: String) {
        companyCreateEditModel.twitter = twitter
    }

    fun onCompanyInstagramChanged(instagram: String) {
        companyCreateEditModel.instagram = instagram
    }

    fun onCompanyFacebookChanged(facebook: String) {
        companyCreateEditModel.facebook = facebook
    }

    fun onCompanyLinkedInChanged(linkedIn: String) {
        companyCreateEditModel.linkedIn = linkedIn
    }

    fun onAddImageClicked() {
        view?.showTakePhotoFromDialog()
    }

    fun onTakePhotoClick() {
        view?.takePhotoFromCamera()
    }

    fun onChooseExistingPhotoClick() {
        view?.takePhotoFromGallery()
    }

    /**
     * Result codes 2 and 3 only trigger a toast as a side effect; the item still continues to map
     * and onNext. Stream errors are only logged.
     */
    fun takePhotoFromCamera() {
        disposables += imageBuilder!!
            .usingCamera()
            .doOnNext {
                // result codes 2 and 3 mean the photo could not be taken
                when (it.resultCode()) {
                    2, 3 -> {
                        onTakePhotoFromCameraFailed()
                    }
                }
            }
            .map { it.data() }
            .subscribeBy(
                onError = { L.e(it) },
                onNext = {
                    imagePath = it.file.path
                    onPhotoChosen(it.file.path)
                }
            )
    }

    /**
     * Same flow as takePhotoFromCamera, but the image source is the gallery.
     */
    fun takePhotoFromGallery() {
        disposables += imageBuilder!!
            .usingGallery()
            .doOnNext {
                // result codes 2 and 3 mean the photo could not be picked
                when (it.resultCode()) {
                    2, 3 -> {
                        onTakePhotoFromGalleryFailed()
                    }
                }
            }
            .map { it.data() }
            .subscribeBy(
                onError = { L.e(it) },
                onNext = {
                    imagePath = it.file.path
                    onPhotoChosen(it.file.path)
                }
            )
    }

    private fun onTakePhotoFromCameraFailed() {
        view?.showToastMessage(id = R.string.create_company_image_error_from_camera)
    }

    private fun onTakePhotoFromGalleryFailed() {
        view?.showToastMessage(id = R.string.create_company_image_error_from_gallery)
    }

    /**
     * In edit mode the image is uploaded right away and previewed only after the upload succeeds.
     * In create mode it is just previewed, and createEditCompany uploads it later through
     * imagePath. Example: sponsorId 12 triggers an upload; sponsorId -1 only shows the preview.
     */
    private fun onPhotoChosen(path: String) {
        if (sponsorId != null && sponsorId != -1L) {
            disposables += companiesRepository
                .setSponsorImage(sponsorId!!, path)
                .addSchedulers(executors)
                .subscribe({
                    view?.reflectSelectedPhoto(path)
                }, {
                    view?.showToastMessage(id = R.string.create_company_image_error_saving_image)
                    L.e(it)
                })
        } else {
            view?.reflectSelectedPhoto(path)
        }
    }

    /**
     * Called only after a successful save, with imagePath and the returned sponsor ID; both are
     * dereferenced with !!. The screen closes with success only when the upload succeeds; on
     * failure a toast appears and the screen stays open.
     */
    private fun onPhotoChosen(path: String?, id: Long?) {
        disposables += companiesRepository
            .setSponsorImage(id!!, path!!)
            .addSchedulers(executors)
            .subscribe({
                view?.finishActivityWithSuccessResult()
            }, {
                view?.showToastMessage(id = R.string.create_company_image_error_saving_image)
                L.e(it)
            })
    }

    /**
     * Replaces the whole ID list in the model rather than merging, so choosing nobody leaves an
     * empty list.
     */
    private fun updateSelectedPeopleList(selectedPeople: List<Person>) {
        peopleList = selectedPeople
        view?.updatePeopleList(peopleList)

        // set or reset if empty assignees
        companyCreateEditModel.assignmentUserIDs = peopleList.map { it.id }
    }

    private fun updateSelectedGroupsList(selectedGroups: List<CompanySponsorsGroup>) {
        groupsList = selectedGroups
        view?.updateGroupsList(groupsList)

        // set or reset if empty groups
        companyCreateEditModel.groupIDs = groupsList.map { it.sponsorGroupId }
    }

    private fun setupCompanyPeopleList(model: CompanySponsorExtended) {
        updateSelectedPeopleList(model.assignedUsers.map { it.toPerson() })
    }

    private fun setupCompanyGroupsList(
        company: CompanySponsorExtended,
        groups: List<CompanySponsorsGroup>
    ) {
        // Keeps only the loaded groups whose ID appears in the company's groupsIds, and that
        // result overwrites the model's groupIDs. Example: groupsIds [1, 5] with loaded groups [1,
        // 2] yields a selection of [1], so groupIDs becomes [1].
        updateSelectedGroupsList(groups.filter { company.groupsIds.contains(it.sponsorGroupId) })
    }

    /**
     * Null fields on the loaded sponsor leave the model's current values untouched. The ID lists
     * set here are overwritten right afterwards by the list setup methods in
     * loadCompanyToEditModel.
     */
    private fun fillCompanyEditModel(model: CompanySponsorExtended) {
        companyCreateEditModel.sponsorId = model.sponsorID
        companyCreateEditModel.assignmentUserIDs = model.assignedUsers.map { it.id }
        companyCreateEditModel.groupIDs = model.groupsIds

        model.name?.let { companyCreateEditModel.name = it }
        model.description?.let { companyCreateEditModel.description = it }
        model.url?.let { companyCreateEditModel.url = it }

        model.motto?.let { companyCreateEditModel.motto = it }

        model.twitter?.let { companyCreateEditModel.twitter = it }
        model.instagram?.let { companyCreateEditModel.instagram = it }
        model.facebook?.let { companyCreateEditModel.facebook = it }
        model.linkedIn?.let { companyCreateEditModel.linkedIn = it }
    }

    /**
     * The repository call runs on the io scheduler and results arrive on the main thread. Progress
     * is hidden in both doOnError and doOnSuccess, which run before the subscriber's callbacks.
     */
    private fun createEditCompany() {
        disposables += companiesRepository
            .createEditSponsor(companyCreateEditModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress(true)
            }
            .doOnError {
                view?.showProgress(false)
            }
            .doOnSuccess {
                view?.showProgress(false)
            }
            .subscribeBy(
                onError = {
                    L.e(it)
                    view?.showCreateEditError()
                },
                onSuccess = {
                    companyCreateEditModel.sponsorId = it.sponsorID
                    if (imagePath != null) {
                        onPhotoChosen(imagePath, it.sponsorID)
                    } else {
                        view?.finishActivityWithSuccessResult()
                    }
                }
            )
    }

    /**
     * zip pairs the local sponsor with the groups list, so onNext runs only once both have
     * emitted. It emits no more pairs than the shorter source provides, which is one here, since
     * the groups come from a converted single-value source.
     */
    private fun loadCompanyToEditModel(companyToEditID: Long) {
        val localSponsor = companiesRepository.getLocalSponsor(companyToEditID)

        val companiesGroups = companiesRepository.getCompaniesGroups().toObservable()

        val observable = Observables.zip(localSponsor, companiesGroups)

        disposables += observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress(true)
            }
            .doOnNext {
                view?.showProgress(false)
            }
            .doOnError {
                view?.showProgress(false)
            }
            .subscribeBy(
                onError = {
                    L.e(it)
                    view?.showCreateEditError()
                },
                onNext = { (sponsor, groups) ->
                    fillCompanyEditModel(sponsor)

                    setupCompanyPeopleList(sponsor)
                    setupCompanyGroupsList(sponsor, groups)

                    view?.setupCompanyDetails(sponsor)
                }
            )
    }

    /**
     * Preselects the default group only if its ID is in the loaded list; otherwise nothing is
     * selected and no message appears. Errors are only logged and hide the progress indicator.
     */
    private fun loadCompanyGroupModel(companyDefGroupID: Long) {
        disposables += companiesRepository.getCompaniesGroups()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress(true)
            }
            .doOnSuccess {
                view?.showProgress(false)
            }
            .doOnError {
                view?.showProgress(false)
            }
            .subscribeBy(
                onError = { L.e(it) },
                onSuccess = {
                    val group = it.firstOrNull { group -> group.sponsorGroupId == companyDefGroupID }
                    if (group != null) {
                        updateSelectedGroupsList(listOf(group))
                    }
                }
            )
    }

    fun onGroupItemClicked(group: CompanySponsorsGroup) {
    }
}
