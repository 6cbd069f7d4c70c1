/*
 * Runs the screen for creating or editing a company as a passive view. Text edits, clicks and
 * results from other screens go to CompanyCreatePresenter, and the presenter drives the UI back
 * through the CompanyCreateView methods. Launch extras carry an optional company ID, a default
 * group ID and an image URL, with -1 meaning no ID. onCreate binds the views and attaches
 * listeners, and then onPostCreate hands the extras to presenter.initialize. People, groups and
 * the description are edited on separate screens started for a result, and onActivityResult routes
 * each result back to the presenter by its request code.
 */
package com.solviria.eventsthatflow.ui.component.companies.create

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompanyCreateBinding
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.RichEditorActivity
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups.CompanyCreateGroupsAdapter
import com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups.GroupsAdapterActionDelegate
import com.solviria.eventsthatflow.ui.component.companies.create.adapter.people.CompanyCreatePeopleAdapter
import com.solviria.eventsthatflow.ui.component.companies.create.adapter.people.PeopleAdapterActionDelegate
import com.solviria.eventsthatflow.ui.component.companies.create.presenter.CompanyCreatePresenter
import com.solviria.eventsthatflow.ui.component.companies.create.view.CompanyCreateView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.makeExpandableTextView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toast
import com.yalantis.ucrop.UCrop

/**
 * Implements both adapter delegate interfaces, so the people and groups adapters report their item
 * and "open screen" clicks here, and each one is passed on to the presenter.
 */
class CompanyCreateActivity : AdminActivity(), CompanyCreateView, PeopleAdapterActionDelegate, GroupsAdapterActionDelegate {
  /**
   * Assigned at the start of onCreate. Any view access before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityCompanyCreateBinding

  /**
   * Built on first access, not while the activity is constructed. Its first uses are the text
   * watcher callbacks and the initialize call in onPostCreate.
   */
  private val presenter: CompanyCreatePresenter by lazy {
    CompanyCreatePresenter(this)
  }

  /**
   * Created at construction with this activity as the delegate, and attached to its RecyclerView
   * in setupPeopleList.
   */
  private val peopleAdapter = CompanyCreatePeopleAdapter(this)

  private val groupsAdapter = CompanyCreateGroupsAdapter(this)

  /**
   * Looked up once under the "SPONSORS" key. Its mainColor tints the app bar, the text fields, the
   * image-add icon, the rich editor toolbar and the success fragment.
   */
  private val appearance = AppearanceHandler.getAppearance("SPONSORS")

  /**
   * Built lazily on first request. It crops to a 1:1 square through UCrop and caps the output size
   * at 800. The presenter receives it only through getImageBuilder.
   */
  private val imageBuilder: RxPaparazzo.SingleSelectionBuilder<CompanyCreateActivity> by lazy {
    val options = UCrop.Options()
    options.withAspectRatio(1F, 1F)
    RxPaparazzo.single(this).crop(options).size(CustomMaxSize(800))
  }

  /**
   * Order matters: the clicked bottom-sheet index is mapped back through this list in
   * showTakePhotoFromDialog. For example, which = 1 resolves to R.string.choose_existing, so the
   * sheet items and this list must stay aligned.
   */
  private val photoDialogItemsRes = listOf(
    R.string.take_photo,
    R.string.choose_existing
  )

  /**
   * The builder is created once and reused. Each showTakePhotoFromDialog call replaces its click
   * listener and builds a new fragment.
   */
  private val takePhotoDialogBuilder by lazy {
    AppBottomSheetDialogFragment().Builder().setItems(photoDialogItemsRes.map { AppBottomSheetDialogFragment.Item(getString(it)) })
  }

  companion object {
    /**
     * These three codes let onActivityResult tell which child screen returned. Each must be
     * distinct.
     */
    private const val REQUEST_CODE_SELECT_PEOPLE = 101

    private const val REQUEST_CODE_EDIT_DESCRIPTION = 102

    private const val REQUEST_CODE_SELECT_GROUPS = 103

    /**
     * The extra keys are private, so callers should build the intent through start or
     * getLaunchIntent.
     */
    private const val EXTRA_COMPANY_TO_EDIT_ID = "com.solviria.eventsthatflow.ui.component.companies.create#COMPANY_TO_EDIT_ID"

    private const val EXTRA_COMPANY_DEF_GROUP_ID = "com.solviria.eventsthatflow.ui.component.companies.create#COMPANY_DEF_GROUP_ID"

    private const val EXTRA_COMPANY_IMAGE = "com.solviria.eventsthatflow.ui.component.companies.create#COMPANY_IMAGE"

    fun start(activity: Activity, companyToEditID: Long? = null, defGroupId: Long? = null, imageUrl: String? = null) {
      activity.startActivity(getLaunchIntent(activity, companyToEditID, defGroupId, imageUrl))
    }

    /**
     * A null ID is stored as -1L, which matches the defaults read in onPostCreate. An omitted
     * argument and a missing extra therefore both reach the presenter as -1. imageUrl is stored as
     * given and may be null.
     */
    fun getLaunchIntent(activity: Activity, companyToEditID: Long? = null, defGroupId: Long? = null, imageUrl: String? = null): Intent {
      val intent = Intent(activity, CompanyCreateActivity::class.java)
      intent.putExtra(EXTRA_COMPANY_TO_EDIT_ID, companyToEditID ?: -1L)
      intent.putExtra(EXTRA_COMPANY_DEF_GROUP_ID, defGroupId ?: -1L)
      intent.putExtra(EXTRA_COMPANY_IMAGE, imageUrl)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent and then set as the content view, so the binding owns the root view.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_company_create, null, false)
    setContentView(binding.root)
    // This section colour is temporary: updateAppearance in onPostCreate overwrites it with
    // appearance.mainColor.
    binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.companiesSectionColor)
    setupTextFields()
    setupPeopleList()
    setupGroupsList()
    setupTextFieldsListeners()
    setupDescription()
    binding.root.applyEdgeToEdge()
    changeStatusBarIconToLight()
    // Zeroes only the top padding, keeping the left, right and bottom values, and then applies the
    // top system window inset. This keeps the app bar clear of the status bar in edge-to-edge
    // mode.
    binding.includeAppBar.appBar.run {
      val paddingTop = 0
      setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
      applyOnlyPaddingSystemWindows(top = true)
    }
    binding.companyCreateContent.run {
      // With clipping off, scrolling content can draw into the bottom inset padding instead of
      // stopping above it.
      clipToPadding = false
      applyOnlyPaddingSystemWindows(bottom = true)
    }
  }

  /**
   * onPostCreate runs after onCreate and onStart. The bindings, adapters and listeners therefore
   * already exist when the presenter initializes and starts pushing data to the view.
   */
  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    updateAppearance(appearance)
    // Falls back to -1 when an extra is missing, which matches what getLaunchIntent writes for
    // null IDs.
    presenter.initialize(
      companyToEditID = intent.getLongExtra(EXTRA_COMPANY_TO_EDIT_ID, -1),
      companyDefGroupID = intent.getLongExtra(EXTRA_COMPANY_DEF_GROUP_ID, -1),
      imageUrl = intent.getStringExtra(EXTRA_COMPANY_IMAGE)
    )
  }

  private fun updateAppearance(appearance: Appearance) {
    binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    binding.editFloatingLabelCompanyName.setTextColor(appearance.mainColor)
    binding.editFloatingLabelFacebook.setTextColor(appearance.mainColor)
    binding.editFloatingLabelCompanyName.setTextColor(appearance.mainColor)
    binding.editFloatingLabelInstagram.setTextColor(appearance.mainColor)
    binding.editFloatingLabelLinkedin.setTextColor(appearance.mainColor)
    binding.editFloatingLabelMotto.setTextColor(appearance.mainColor)
    binding.editFloatingLabelTwitter.setTextColor(appearance.mainColor)
    binding.editFloatingLabelWebsite.setTextColor(appearance.mainColor)
    binding.companyCreateImageAdd.setDrawableColor(appearance.mainColor)
    binding.companyCreateText.setTextColor(appearance.mainColor)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result other than RESULT_OK is ignored, so cancelling a child screen leaves the
    // presenter's state as it was.
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        REQUEST_CODE_SELECT_PEOPLE -> {
          // The key is the one the selection screen writes its result under. Null data or a
          // missing extra becomes an empty list, so the presenter never receives null here.
          val result = data?.extras?.getParcelableArrayList<Person>("com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_ATTENDEE").orEmpty()
          presenter.onSelectPeopleResult(result)
          // Hides the keyboard after returning from people selection.
          hideKeyboard()
        }
        REQUEST_CODE_SELECT_GROUPS -> {
          // The cast is unchecked. A missing extra, or a value that is not a List, gives null from
          // as?, which orEmpty turns into an empty list.
          val result = (data?.extras?.getSerializable("com.solviria.eventsthatflow.ui.component.companies.create#SELECTED_GROUPS") as? List<CompanySponsorsGroup>).orEmpty()
          presenter.onSelectGroupsResult(result)
        }
        REQUEST_CODE_EDIT_DESCRIPTION -> {
          // A missing extra becomes an empty string. Since the editor is started with
          // allowEmptyResult = true, an emptied description also arrives here as a valid value.
          val result = data?.extras?.getString("com.solviria.eventsthatflow.ui.common.RichEditorActivity#html").orEmpty()
          presenter.onCompanyDescriptionChanged(result)
        }
      }
    }
  }

  override fun onOpenPeopleScreenClicked() {
    presenter.onOpenPeopleScreenClicked()
  }

  override fun onPersonItemClicked(person: Person) {
    presenter.onPersonItemClicked(person)
  }

  /**
   * Returns nothing despite its name: it pushes the lazily built RxPaparazzo builder into the
   * presenter, which needs it before taking or choosing a photo.
   */
  override fun getImageBuilder() {
    presenter.setImageBuilder(imageBuilder)
  }

  /**
   * The listener receives the clicked index and resolves it through photoDialogItemsRes. The
   * presenter then decides which camera or gallery call follows.
   */
  override fun showTakePhotoFromDialog() {
    takePhotoDialogBuilder
      .setClickListener { which ->
        when (photoDialogItemsRes[which]) {
          R.string.take_photo -> presenter.onTakePhotoClick()
          R.string.choose_existing -> presenter.onChooseExistingPhotoClick()
        }
      }
      .build()
      .show(supportFragmentManager, "take_photo")
  }

  override fun takePhotoFromCamera() {
    presenter.takePhotoFromCamera()
  }

  override fun takePhotoFromGallery() {
    presenter.takePhotoFromGallery()
  }

  /**
   * Sets RESULT_CANCELED so the caller knows nothing was created or changed.
   */
  override fun finishActivityWithNoResult() {
    setResult(RESULT_CANCELED)
    finish()
  }

  /**
   * The create and edit setups differ only in the OK button label and the title. Both wire OK to
   * createInvoke, and both hide the keyboard before cancelInvoke.
   */
  override fun setupAsCreateScreen() {
    binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) {
      hideKeyboard()
      presenter.cancelInvoke()
    }
    binding.includeAppBar.toolbar.setOkButton(R.string.create) {
      presenter.createInvoke()
    }
    binding.includeAppBar.toolbar.setTitle(R.string.create_company_title_create)
  }

  override fun setupAsEditScreen() {
    binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) {
      hideKeyboard()
      presenter.cancelInvoke()
    }
    binding.includeAppBar.toolbar.setOkButton(R.string.save) {
      presenter.createInvoke()
    }

    binding.includeAppBar.toolbar.setTitle(R.string.create_company_title_edit)
  }

  /**
   * RESULT_OK is set before the success fragment appears, but the activity finishes only when the
   * fragment's done callback fires.
   */
  override fun finishActivityWithSuccessResult() {
    setResult(RESULT_OK)
    val wellDoneFragment = WellDoneFragment()
    wellDoneFragment.color = appearance.mainColor
    wellDoneFragment.title = getString(R.string.all_well_done)
    wellDoneFragment.subtitle = getString(R.string.new_company_has_been_successfully_created)
    wellDoneFragment.setListener(object : WellDoneFragment.Listener {
      override fun done() {
        finish()
      }
    })
    wellDoneFragment.show(supportFragmentManager)
  }

  /**
   * Any path starting with "http" is loaded remotely through Glide. Anything else is decoded as a
   * local file with Drawable.createFromPath, which returns null when decoding fails and leaves the
   * image empty.
   */
  override fun reflectSelectedPhoto(path: String) {
    binding.companyCreateImage.show()
    binding.companyCreateImageAdd.gone()
    binding.companyCreateText.text = getString(R.string.companies_create_edit_image)
    if (path.startsWith("http")) {
      GlideApp.with(this)
        .load(path)
        .into(binding.companyCreateImage)
    } else {
      binding.companyCreateImage.setImageDrawable(Drawable.createFromPath(path))
    }
  }

  override fun goToSelectPeopleActivity(people: List<Person>) {
    // Converts each person to a checkable user so the selection screen can show the current people
    // as already selected.
    val selectedPeople = people.map { it.toUserCheckable() }
    startActivityForResult(CompanyCreateSelectPeopleActivity.getIntent(this, selectedPeople, "select people"), REQUEST_CODE_SELECT_PEOPLE)
  }

  override fun goToSelectGroupsActivity(groupsList: List<CompanySponsorsGroup>) {
    // Only the group IDs are passed on. The selection screen returns full CompanySponsorsGroup
    // objects under REQUEST_CODE_SELECT_GROUPS.
    val selectedIds = groupsList.map { it.sponsorGroupId }
    startActivityForResult(CompanyCreateSelectGroupsActivity.getIntent(this, selectedGroupsIds = selectedIds), REQUEST_CODE_SELECT_GROUPS)
  }

  override fun updatePeopleList(peopleList: List<Person>) {
    peopleAdapter.setNewItems(peopleList)
  }

  override fun updateGroupsList(groupsList: List<CompanySponsorsGroup>) {
    groupsAdapter.setNewItems(groupsList)
  }

  override fun goToDescriptionEditActivity(description: String) {
    startActivityForResult(
      RichEditorActivity.getStartIntent(
        this,
        title = "Description",
        toolbarColor = appearance.mainColor,
        html = description,
        allowEmptyResult = true
      ),
      REQUEST_CODE_EDIT_DESCRIPTION
    )
  }

  override fun goToUserProfile(id: Long) {
  }

  override fun showToastMessage(id: Int) {
    toast(getString(id))
  }

  /**
   * A blank description, including whitespace only, shows the empty-state view. Otherwise the HTML
   * is rendered in the filled view.
   */
  override fun updateDescriptionViewState(description: String) {
    if (description.isBlank()) {
      binding.sectionDescription.stateDescriptionEmpty.show()
      binding.sectionDescription.stateDescriptionFill.gone()
    } else {
      binding.sectionDescription.stateDescriptionEmpty.gone()
      binding.sectionDescription.stateDescriptionFill.show()
      binding.sectionDescription.textDescriptionFillDescription.setHtml(description)
    }
  }

  override fun showProgress(isShow: Boolean) {
    binding.progress.show(isShow)
  }

  override fun showCreateEditError() {
    alert(titleRes = R.string.error, messageRes = R.string.try_again)
  }

  override fun showDataValidationError(errorStringId: Int) {
    alert(titleRes = R.string.error, messageRes = errorStringId)
  }

  override fun setupCompanyDetails(model: CompanySponsorExtended) {
    // Each nullable model field falls back to an empty string, so a missing value clears the field
    // instead of failing.
    updateDescriptionViewState(model.description.orEmpty())
    binding.editFloatingLabelCompanyName.setText(model.name.orEmpty())
    binding.editFloatingLabelMotto.setText(model.motto.orEmpty())
    binding.editFloatingLabelWebsite.setText(model.url.orEmpty())
    binding.editFloatingLabelTwitter.setText(model.twitter.orEmpty())
    binding.editFloatingLabelInstagram.setText(model.instagram.orEmpty())
    binding.editFloatingLabelFacebook.setText(model.facebook.orEmpty())
    binding.editFloatingLabelLinkedin.setText(model.linkedIn.orEmpty())
  }

  override fun onGroupItemClicked(group: CompanySponsorsGroup) {
    presenter.onGroupItemClicked(group)
  }

  override fun onOpenGroupsScreenClicked() {
    presenter.onOpenGroupsScreenClicked()
  }

  /**
   * Takes a View parameter only to match the signature of a click handler. The view itself is not
   * used.
   */
  fun addImageFromCompanyCreateClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    presenter.onAddImageClicked()
  }

  private fun setupTextFields() {
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelCompanyName, binding.editFloatingLabelCompanyName).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelMotto, binding.editFloatingLabelMotto).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelWebsite, binding.editFloatingLabelWebsite).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelTwitter, binding.editFloatingLabelTwitter).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelInstagram, binding.editFloatingLabelInstagram).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelFacebook, binding.editFloatingLabelFacebook).apply()
    HintCapitalizeTranslation(binding.inputLayoutFloatingLabelLinkedin, binding.editFloatingLabelLinkedin).apply()

    // The empty-state view and the edit button both open the description editor through the same
    // presenter call.
    binding.sectionDescription.stateDescriptionEmpty.setOnClickListener { presenter.onDescriptionSectionClicked() }
    binding.sectionDescription.buttonDescriptionFillEdit.setOnClickListener { presenter.onDescriptionSectionClicked() }
  }

  private fun setupPeopleList() {
    // Turning off nested scrolling makes the list move with the surrounding scrolling content
    // instead of scrolling on its own. setupGroupsList below does the same.
    binding.recyclerPeople.isNestedScrollingEnabled = false
    binding.recyclerPeople.layoutManager = LinearLayoutManager(this)
    binding.recyclerPeople.adapter = peopleAdapter
  }

  private fun setupGroupsList() {
    binding.recyclerGroups.isNestedScrollingEnabled = false
    binding.recyclerGroups.layoutManager = LinearLayoutManager(this)
    binding.recyclerGroups.adapter = groupsAdapter
  }

  /**
   * Each watcher passes its field's new text to its own presenter callback. The presenter keeps
   * the form values, and the activity keeps no copy of them.
   */
  private fun setupTextFieldsListeners() {
    binding.editFloatingLabelCompanyName.addSimpleTextWatcher { presenter.onCompanyNameChanged(it) }
    binding.editFloatingLabelMotto.addSimpleTextWatcher { presenter.onCompanyMottoChanged(it) }
    binding.editFloatingLabelWebsite.addSimpleTextWatcher { presenter.onCompanyWebsiteChanged(it) }
    binding.editFloatingLabelTwitter.addSimpleTextWatcher { presenter.onCompanyTwitterChanged(it) }
    binding.editFloatingLabelInstagram.addSimpleTextWatcher { presenter.onCompanyInstagramChanged(it) }
    binding.editFloatingLabelFacebook.addSimpleTextWatcher { presenter.onCompanyFacebookChanged(it) }
    binding.editFloatingLabelLinkedin.addSimpleTextWatcher { presenter.onCompanyLinkedInChanged(it) }
  }

  private fun setupDescription() {
    binding.sectionDescription.textDescriptionFillDescription.makeExpandableTextView(5)
  }
}
