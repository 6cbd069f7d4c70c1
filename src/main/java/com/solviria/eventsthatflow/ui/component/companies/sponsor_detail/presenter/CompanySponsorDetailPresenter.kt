/*
 * Presenter for the sponsor company detail screen. init starts two independent requests: an admin
 * check that may reveal the admin menu, and a sponsor load. The loaded sponsor is kept in
 * companySponsorModel and copied into companyCreateEditModel. Edit, delete, reload and
 * people-selection handlers read that shared state, so they only take effect once a load has
 * succeeded. Every subscription goes into the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.company.IsUserAdminForCompanyUseCase
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.view.CompanySponsorDetailView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUser
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class CompanySponsorDetailPresenter(_view: CompanySponsorDetailView) :
  BasePresenter<CompanySponsorDetailView>(_view) {

  companion object {
    const val SPONSOR_UNSUPPORTED_ID = -1L
  }

  private val companiesRepository: CompaniesRepository by inject()
  private val isUserAdminForCompanyUseCase: IsUserAdminForCompanyUseCase by inject()
  private val resProvider: ResProviderImpl by inject()

  /**
   * Null until the first getSponsor success; handlers that read it quietly do nothing while it is
   * null.
   */
  private var companySponsorModel: CompanySponsorExtended? = null

  /**
   * Created once with the current seminar id, then refilled on every successful load, so it holds
   * the last loaded sponsor plus any later assignee change.
   */
  private var companyCreateEditModel = CompanySponsorEditModel(SeminarUtils.getSeminarId())

  /**
   * The two calls are not chained, so the admin menu may appear before or after the sponsor data.
   */
  fun init(sponsorId: Long) {
    checkUserAccessPermissions(sponsorId)
    getSponsorModel(sponsorId)
  }

  /**
   * Only WEBSITE links react, and a blank URL is ignored. Every link built by
   * createUsefulLinksList uses WEBSITE, so the social links open in the browser too.
   */
  fun onSponsorLinkClicked(sponsorLink: SponsorLinkModel) {
    when (sponsorLink.linkType) {
      SponsorLinkModel.LinkType.WEBSITE -> {
        if (sponsorLink.linkUrl.isNotBlank()) view?.openUrlInBrowser(sponsorLink.linkUrl)
      }
      else -> {
      }
    }
  }

  fun onSponsorPersonClicked(user: User) {
    view?.goToUserProfile(user.id)
  }

  fun onMoreMenuClicked() {
    // Each pair maps a string resource to the action to run; how the menu is shown is left to the
    // view.
    val menuList = listOf(
        Pair(R.string.company_details_menu_item_edit) {
          onEditCompanyClicked()
        },
        Pair(R.string.company_details_menu_item_delete) {
          onDeleteCompanyClicked()
        }
    )
    view?.showMoreMenu(menuList)
  }

  fun onCompanyDataEdited() {
    // Reloads using the id of the already loaded sponsor; with nothing loaded it only logs an
    // exception instead of throwing one.
    companySponsorModel?.let { getSponsorModel(it.sponsorID) } ?: L.e(
        NullPointerException("Company model must not be null!"))
  }

  fun onDeleteCompanyClicked() {
    companySponsorModel?.let { deleteCompanyModel(it.sponsorID) }
  }

  fun onEditCompanyClicked() {
    companySponsorModel?.let {
      view?.goToEditCompany(
          it.sponsorID,
          it.imageUrl)
    }
  }

  fun onSelectPeopleResult(selectedPeople: List<Person>) {

    val selectedPeopleUsers = selectedPeople.map { it.toUser() }

    // Only saves when the selection differs from the loaded assignees: a different count, or a
    // selected user missing from them. Same count plus containsAll treats a reordered list as
    // unchanged. A people result that arrives before the sponsor has loaded has nothing to save to.
    if (companySponsorModel?.assignedUsers?.let {
          it.size != selectedPeopleUsers.size || !it.containsAll(
              selectedPeopleUsers)
        } == true) {
      // The model is changed before saving, so it is used for the request even if the save later
      // fails. The UI list is also updated without waiting for the save; a failed save puts the
      // loaded assignees back.
      companyCreateEditModel.assignmentUserIDs = selectedPeople.map { it.id }
      createEditCompany()
      // also update list on UI.
      updateSelectedPeopleList(selectedPeople)
    }

  }

  /**
   * Users are converted to Person for the selection screen; its result comes back through
   * onSelectPeopleResult.
   */
  fun onOpenPeopleScreenClicked(items: List<User>) {
    view?.goToSelectPeopleActivity(items.map { it.toPerson() })
  }

  private fun updateSelectedPeopleList(selectedPeople: List<Person>) {
    view?.updatePeopleList(selectedPeople.map { it.toUser() })
  }

  /**
   * Assignees and groups are always overwritten. A null text field from the server leaves the
   * previous value in place, so a field cleared after an earlier load keeps its old text.
   */
  private fun fillCompanyEditModel(model: CompanySponsorExtended) {
    companyCreateEditModel.run {
      sponsorId = model.sponsorID
      assignmentUserIDs = model.assignedUsers.map { it.id }
      groupIDs = model.groupsIds
      model.name?.let { name = it }
      model.description?.let { description = it }
      model.url?.let { url = it }
      model.motto?.let { motto = it }
      model.twitter?.let { twitter = it }
      model.instagram?.let { instagram = it }
      model.facebook?.let { facebook = it }
      model.linkedIn?.let { linkedIn = it }
    }
  }

  private fun checkUserAccessPermissions(sponsorId: Long) {
    // Only a true emission shows the admin menu; false shows nothing, and errors are only logged.
    disposables += isUserAdminForCompanyUseCase.react(
        IsUserAdminForCompanyUseCase.Params(sponsorId)).subscribeBy(onError = {
      // TODO: Handle error?
      L.e(it)
    }, onNext = { isAdmin ->
      if (isAdmin) {
        view?.showAdminMenu()
      }
    })
  }

  /**
   * Sends the whole edit model, so the fields copied at the last load go along with the new
   * assignees. On success companySponsorModel is not reloaded, so a later onSelectPeopleResult
   * still compares against the originally loaded assignees.
   */
  private fun createEditCompany() {
    disposables += companiesRepository.createEditSponsor(companyCreateEditModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = {
          L.e(it)
          companySponsorModel?.let { model -> view?.updatePeopleList(model.assignedUsers) }
        }, onSuccess = {
          view?.showWellDoneFragment()
        })
  }

  private fun getSponsorModel(sponsorId: Long) {
    // Unlike the create and delete calls, no schedulers are set here, so both callbacks run on
    // whatever thread the repository stream emits on.
    disposables.add(
        companiesRepository.getSponsor(sponsorId)
            .subscribe({
              companySponsorModel = it
              // Filled before the view is updated, so an edit started from the displayed data
              // already sees these values.
              fillCompanyEditModel(it)
              val usefulLinks = createUsefulLinksList(it)
              view?.displaySponsorData(it)

              // The sponsor header is always shown; the empty state is chosen only when all three
              // sections are empty. For example, a null description, a url of "  " (which gives no
              // link) and no users leads to showEmptyState.
              if (!it.description.isNullOrEmpty() || usefulLinks.isNotEmpty() || it.assignedUsers.isNotEmpty()) {
                view?.hideEmptyState()
                view?.displaySponsorUsers(it.assignedUsers)
                view?.displaySponsorUsefulLinks(usefulLinks)
              } else {
                view?.showEmptyState()
              }
            }, {
              L.e(it)
              // TODO: Handle error?
            }))
  }

  private fun deleteCompanyModel(sponsorID: Long) {
    // On success the screen closes with a success result; on failure it stays open and shows an
    // error dialog.
    disposables += companiesRepository.deleteSponsor(sponsorID).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
          L.e(it)
          view?.showDeletingErrorDialog()
        }, onSuccess = {
          view?.finishActivityWithSuccessResult() // Close this screen once the company is deleted.
        })
  }

  /**
   * Links are added in a fixed order: website, Twitter, Instagram, Facebook, LinkedIn. A null or
   * blank field is skipped.
   */
  private fun createUsefulLinksList(sponsorModel: CompanySponsorExtended): List<SponsorLinkModel> {
    val usefulLinksList = mutableListOf<SponsorLinkModel>()
    sponsorModel.run {

      url?.let {
        // The website value is used as is, both as the link and as its label.
        if (it.isNotBlank()) usefulLinksList.add(
            SponsorLinkModel(
                resProvider.res.getString(R.string.companies_link_website),
                it,
                R.drawable.ic_explore_location_details_website_url,
                SponsorLinkModel.LinkType.WEBSITE,
                it))
      }

      twitter?.let {
        if (it.isNotBlank()) usefulLinksList.add(
            SponsorLinkModel(
                resProvider.res.getString(R.string.companies_link_twitter),
                "https://twitter.com/$it",
                R.drawable.ic_companies_link_twitter,
                SponsorLinkModel.LinkType.WEBSITE,
                "@$it"))
      }

      instagram?.let {
        if (it.isNotBlank()) usefulLinksList.add(
            SponsorLinkModel(
                resProvider.res.getString(R.string.companies_link_instagram),
                "https://www.instagram.com/$it",
                R.drawable.ic_companies_link_instagram,
                SponsorLinkModel.LinkType.WEBSITE,
                "@$it"))
      }

      facebook?.let {
        if (it.isNotBlank()) usefulLinksList.add(
            SponsorLinkModel(
                resProvider.res.getString(R.string.companies_link_facebook),
                "https://www.facebook.com/$it",
                R.drawable.ic_companies_link_facebook,
                SponsorLinkModel.LinkType.WEBSITE,
                "@$it"))
      }

      linkedIn?.let {
        if (it.isNotBlank()) usefulLinksList.add(
            SponsorLinkModel(
                resProvider.res.getString(R.string.companies_link_linkedIn),
                "https://www.linkedin.com/company/$it",
                R.drawable.ic_companies_link_linked_in,
                SponsorLinkModel.LinkType.WEBSITE,
                "@$it"))
      }

    }
    // The list is empty when no field has a value; getSponsorModel uses this when choosing the
    // empty state.
    return usefulLinksList
  }
}
