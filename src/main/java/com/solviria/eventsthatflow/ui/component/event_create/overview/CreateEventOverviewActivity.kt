/*
 * Hosts the overview step of event creation: a list of detail, image and menu rows plus a toolbar
 * with Cancel and Create buttons. Row clicks and toolbar taps go to the presenter, which decides
 * what to open or save. The presenter calls back through the view interface to launch child
 * screens, refresh rows, toggle the Create button and show or hide progress. Child screens return
 * through onActivityResult, and each result is routed to the presenter by request code. The
 * company flag from the launching intent picks the appearance key and is passed on to every child
 * screen.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCreateEventOverviewBinding
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.event_create.details.CreateEventDetailsActivity
import com.solviria.eventsthatflow.ui.component.event_create.details.DetailsActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.main.CreateEventImagesActivity
import com.solviria.eventsthatflow.ui.component.event_create.menu.CreateEventMenuItemsActivity
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.CreateEventOverviewFieldsAdapter
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show

class CreateEventOverviewActivity : AdminActivity(),
    CreateEventOverviewView,
    CreateEventOverviewFieldsAdapter.ActionDelegate {

    companion object {
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.event_create.overview#EXTRA_RESULT_CREATED_SEMINAR_ID"
        private const val EXTRA_RESULT_CREATED_SEMINAR_ID = "com.solviria.eventsthatflow.ui.component.event_create.overview#EXTRA_RESULT_CREATED_SEMINAR_ID"

        /**
         * Request codes tell apart results from the details, images and menu screens in
         * onActivityResult, so each value must stay distinct.
         */
        private const val REQUEST_CODE_DETAILS = 11
        private const val REQUEST_CODE_IMAGES = 22
        private const val REQUEST_CODE_MENU = 33

        private const val PROGRES_DIALOG_TAG = "com.solviria.eventsthatflow.ui.component.event_create.overview#PROGRES_DIALOG_TAG"

        /**
         * The company flag is stored as a boolean extra. The appearance delegate and all three
         * child launches read it back, defaulting to false.
         */
        fun getIntent(activity: Activity, isCompany: Boolean = false): Intent =
                Intent(activity, CreateEventOverviewActivity::class.java).apply {
                    putExtra(EXTRA_IS_COMPANY, isCompany)
                }

        /**
         * This launcher adds no company flag, so screens started this way behave as non-company
         * (false).
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CreateEventOverviewActivity::class.java), requestCode)
        }

        /**
         * Returns null when data is null, has no extras or lacks the key. Otherwise it returns the
         * stored long, so a finish without an id gives the caller null.
         */
        fun getResult(data: Intent?): Long? =
                data?.extras
                        ?.takeIf { it.containsKey(EXTRA_RESULT_CREATED_SEMINAR_ID) }
                        ?.let {
                            return@let it.getLong(EXTRA_RESULT_CREATED_SEMINAR_ID)
                        }
    }

    private lateinit var binding: ActivityCreateEventOverviewBinding

    /**
     * Created lazily on first use, with this activity as its view.
     */
    private val presenter: CreateEventOverviewPresenter by lazy { CreateEventOverviewPresenter(this) }

    /**
     * The lambda reads the launching intent, so the key is chosen only once the delegate asks for
     * it. It passes "COMPANY_EVENTS" when the flag is true and "EVENTS_IPHONE" otherwise.
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        if (intent.getBooleanExtra(EXTRA_IS_COMPANY, false)) {
            "COMPANY_EVENTS"
        } else {
            "EVENTS_IPHONE"
        }
    }

    private lateinit var fieldsAdapter: CreateEventOverviewFieldsAdapter

    /**
     * Non-null only between showCreationProgress and hideCreationProgress.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_create_event_overview, null, false)

        // The adapter is built before setContentView. Reading appearance here already needs the
        // intent, which is available in onCreate.
        fieldsAdapter = CreateEventOverviewFieldsAdapter(
                this,
                appearance = appearance)

        setContentView(binding.root)
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        // Clears the app bar's top padding and keeps the other sides, before the system-window top
        // inset is applied on the next line.
        binding.includeAppBar.appBar.setPadding(
                binding.includeAppBar.appBar.paddingLeft,
                0,
                binding.includeAppBar.appBar.paddingRight,
                binding.includeAppBar.appBar.paddingBottom
        )
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.listFields.clipToPadding = true
        binding.listFields.applyOnlyPaddingSystemWindows(bottom = true)

        binding.includeAppBar.toolbar.title = getString(R.string.create_event_overview_title)
        binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) { presenter.onCancelClick() }
        binding.includeAppBar.toolbar.setOkButton(R.string.create) { presenter.onCreateClick() }
        // Create stays disabled until the presenter calls setCreateButtonAvailability(true).
        binding.includeAppBar.toolbar.disableOkButton()

        binding.listFields.layoutManager = LinearLayoutManager(this)
        binding.listFields.adapter = fieldsAdapter
    }

    /**
     * Runs after onCreate has set up the binding and adapter, so the presenter's first callbacks
     * during init can update views safely.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateAppearance(appearance)

        presenter.init()
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed child screens are ignored, so the presenter only ever sees
        // successful results.
        if (resultCode != Activity.RESULT_OK) return

        // Request codes other than the three known ones fall through and are ignored.
        when(requestCode) {
            REQUEST_CODE_DETAILS -> {
                presenter.onDetailsActivityResult(CreateEventDetailsActivity.getResult(data))
            }
            REQUEST_CODE_IMAGES -> {
                presenter.onImagesActivityResult(CreateEventImagesActivity.getResult(data))
            }
            REQUEST_CODE_MENU -> {
                presenter.onMenuActivityResult(CreateEventMenuItemsActivity.getResult(data))
            }
        }
    }

    override fun onDetailsRowClicked() {
        presenter.onDetailsFieldClicked()
    }

    /**
     * Edit clicks on the details row have no effect, unlike the image and menu edit actions.
     */
    override fun onEditDetailsRowClicked() {
        // do nothing
    }

    override fun onImagesRowClicked() {
        presenter.onImagesFieldClicked()
    }

    override fun onEditImageRowClicked() {
        presenter.onEditImageClicked()
    }

    override fun onMenuRowClicked() {
        presenter.onMenuFieldClicked()
    }

    override fun onEditMenuRowClicked() {
        presenter.onEditMenuFieldClicked()
    }

    override fun openEditDetailsActivity(details: DetailsActivityData?) {
        // Passes the current details, which may be null for a fresh event, plus the company flag.
        CreateEventDetailsActivity.start(this, REQUEST_CODE_DETAILS, details, intent.getBooleanExtra(EXTRA_IS_COMPANY, false))
    }

    override fun openSelectMenuItemsActivity(availableMenuItems: List<MenuWheelModel>, selectedMenuItemIds: List<Long>) {
        CreateEventMenuItemsActivity.start(this, REQUEST_CODE_MENU, availableMenuItems, selectedMenuItemIds, intent.getBooleanExtra(EXTRA_IS_COMPANY, false))
    }

    override fun openEditImagesActivity(imagesMetadata: ImagesMetadataModel, selectedImages: ImagesActivityData?, locationCity: String?) {
        // The city is forwarded as given and may be null.
        CreateEventImagesActivity.startForResult(this, REQUEST_CODE_IMAGES, imagesMetadata, selectedImages, intent.getBooleanExtra(EXTRA_IS_COMPANY, false), locationCity)
    }

    override fun showErrorAlert() {
        alert(
                buttonTextRes = R.string.ok,
                titleRes = R.string.alert,
                messageRes = R.string.try_again
        )
    }

    /**
     * Inline progress indicator, separate from the creation progress dialog below.
     */
    override fun showProgress(show: Boolean) {
        binding.progress.show(show)
    }

    override fun updateDetailsRow(details: DetailsActivityData?) {
        fieldsAdapter.updateDetailsRow(details)
    }

    override fun updateSelectedMenuItems(selectedMenuItems: List<MenuWheelModel>) {
        fieldsAdapter.updateMenuRow(selectedMenuItems)
    }

    override fun updateImagesRow(selectedImages: ImagesActivityData?) {
        fieldsAdapter.updateImagesRow(selectedImages)
    }

    /**
     * Called by the presenter, which decides when the collected data allows creation.
     */
    override fun setCreateButtonAvailability(isAvailable: Boolean) {
        if (isAvailable) {
            binding.includeAppBar.toolbar.enableOkButton()
        } else {
            binding.includeAppBar.toolbar.disableOkButton()
        }
    }

    /**
     * A new dialog is made on each call. If this runs twice without a hide in between, the field
     * holds only the latest dialog.
     */
    override fun showCreationProgress() {
        progressDialog = ProgressDialog.newInstance()
        progressDialog!!.show(supportFragmentManager, PROGRES_DIALOG_TAG)
    }

    /**
     * Has no effect when no dialog is showing, for example after hideCreationProgress.
     */
    override fun updateCreationProgress(progressPercents: Int) {
        progressDialog?.setProgressPercents(progressPercents)
    }

    /**
     * Clearing the field makes later updateCreationProgress calls no-ops.
     */
    override fun hideCreationProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * The id extra is added only when non-null. For example, a null id with any result code lets
     * getResult in the caller return null.
     */
    override fun finishActivityWith(resultCode: Int, createdSeminarId: Long?) {
        val intent = Intent()
        createdSeminarId?.let {
            intent.putExtra(EXTRA_RESULT_CREATED_SEMINAR_ID, it)
        }
        setResult(resultCode, intent)
        finish()
    }
}
