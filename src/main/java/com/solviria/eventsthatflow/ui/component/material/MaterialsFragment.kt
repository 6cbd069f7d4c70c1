/*
 * Shows the list of materials and hands nearly all decisions to MaterialsPresenter, which calls
 * back through MaterialsView to change the screen. The fragment also serves as the adapter's
 * MaterialItemHandler, so row taps go to the presenter and come back as view updates such as
 * setMaterials or the progress dialog calls. The filter screen and the PIN check run as activities
 * started for a result. Their replies return through onActivityResult, keyed by the two request
 * codes. Two pieces of state carry across calls: isReloadNeeded, set when a detail screen opens
 * and read in onResume, and progressDialog, which exists only once showProgressDialog has run.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityMaterialsBinding
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchMaterialsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import org.koin.android.ext.android.inject

import java.io.File

class MaterialsFragment : MainNavigationFragment(), MaterialsView, MaterialItemHandler {

    /**
     * Created on first use with this fragment as its view, so every presenter callback lands in
     * the MaterialsView overrides below.
     */
    private val presenter: MaterialsPresenter by lazy { MaterialsPresenter(this) }
    /**
     * Resolved through Koin and handed to the adapter when it is built.
     */
    private val resProvider: ResProviderImpl by inject()

    private lateinit var adapter: MaterialsAdapter
    private lateinit var binding: ActivityMaterialsBinding
    /**
     * Assigned only in showProgressDialog, so the hide, progress, error and complete calls below
     * depend on that call having come first.
     */
    private lateinit var progressDialog: MaterialDownloadingDialogFragment

    /**
     * Chosen once from the deep-link argument. newInstance(isDeeplink = true) takes the
     * "ACTION_VIEW" appearance, while a false or missing flag compares null or false against true
     * and falls back to "MATERIALS_IPHONE".
     */
    private val appearanceColor: Int by lazy {
        if (arguments?.getBoolean(EXTRA_IS_DEEPLINK) == true)
            AppearanceHandler.getAppearance("ACTION_VIEW").mainColor
        else
            AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
    }

    // Set when a material's detail screen is opened so the list is refreshed on return.
    private var isReloadNeeded: Boolean = false

    /**
     * The same key is passed to WheelMemoryCache.getTitle when search opens, so the search screen
     * shows this section's title.
     */
    override fun getNavDrawerItem(): String = "MATERIALS_IPHONE"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_materials,
            container,
            false
        )

        setNavigationClick(binding.includeAppBar.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-empty title argument wins. Otherwise getTitle supplies one, and its failure branch
        // falls back to the app name.
        if (!arguments?.getString(EXTRA_TITLE).isNullOrEmpty()) {
            binding.includeAppBar.toolbar.title = arguments?.getString(EXTRA_TITLE)
        } else {
            getTitle(
                {
                    binding.includeAppBar.toolbar.title = it
                },
                {
                    binding.includeAppBar.toolbar.title = getString(R.string.app_name)
                }
            )
        }

        // The app bar and the collapsing toolbar's scrim both take the same color, so the bar
        // looks the same expanded and collapsed.
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.collapsingToolbar.setContentScrimColor(appearanceColor)

        binding.includeAppBar.clSearchFilter.show()

        // The presenter answers by calling goToMaterialsFilter with the current filter and item
        // count.
        binding.includeAppBar.tvToolbarRefine.setOnClickListener {
            presenter.onToolbarFilterItemClicked()
        }

        // Search opens with the MATERIALS source, this section's cached title and the same color,
        // using a fade transition.
        binding.includeAppBar.tvToolbarSearch.setOnClickListener {
            openScreen(BaseSearchFragment.newInstance(BaseSearchConfig(SearchMaterialsConfig(
                Source.MATERIALS, WheelMemoryCache.getTitle(getNavDrawerItem()), appearanceColor
            ))), MainNavigator.NavAnimationType.FADE)
        }

        // Starts at zero, which shows the plain filter icon until a filter result reports a count.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)

        // Setting the handler to this fragment routes row selections, option taps and download
        // taps to the MaterialItemHandler methods.
        adapter = MaterialsAdapter(resProvider).apply {
            color = appearanceColor
            handler = this@MaterialsFragment
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@MaterialsFragment.context)
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)

            addItemDecoration(
                MaterialsDividerItemDecoration(
                    this@MaterialsFragment.context
                )
            )
        }

        binding.recycler.adapter = adapter

        // The empty-state icon turns monochrome only when the appearance does not use the default
        // color.
        binding.emptyState.enableMonochromeIcon(!appearance.isDefaultColor)

        binding.includeAppBar.tvFilterCount.setTextColor(appearanceColor)

        // Starts the first load. Results come back through setMaterials, showEmptySate,
        // showContent and the loading callbacks.
        presenter.loadMaterials()

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_MATERIALS)
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.loadMaterials()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + this.javaClass.simpleName)
    }

    /**
     * The flag is cleared before loading, so returning from one detail screen triggers exactly one
     * reload.
     */
    override fun onResume() {
        super.onResume()

        if (isReloadNeeded) {
            isReloadNeeded = false
            presenter.loadMaterials()
        }
    }

    /**
     * The presenter is torn down before the fragment's own destruction finishes.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        L.d("Materials activity onDestroy()")
        super.onDestroy()
    }

    /**
     * The presenter writes its state into the same bundle that onViewStateRestored hands back
     * later.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * This runs after onViewCreated, so restored state reaches the presenter after the first
     * loadMaterials call has begun.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored entirely, so the filter badge and list keep their current
        // state.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // The filter model goes to the presenter only if it is present. The count is read on
            // its own with a default of 0, so a result without it resets the badge to the plain
            // icon.
            REQUEST_CODE_MATERIALS_FILTER -> {
                data?.apply {
                    getParcelableExtra<MaterialsFilter>("com.solviria.eventsthatflow.ui.component.material.MaterialsFilterActivity##RESULT_EXTRA_FILTER_MODEL")?.also {
                        presenter.onFilterActivityResult(it)
                    }

                    updateToolbarFilterCount(
                        getIntExtra(
                            "com.solviria.eventsthatflow.ui.component.material.MaterialsFilterActivity##RESULT_EXTRA_FILTER_SELECTED_COUNT",
                            DEFAULT_FILTER_COUNT
                        )
                    )
                }
            }
            // After a passed PIN check, the item returned by the PIN activity opens directly.
            // Unlike goToMaterialDetail, this path does not set isReloadNeeded.
            REQUEST_CODE_MATERIALS_CHECK_PIN -> {
                data?.getParcelableExtra<MaterialItemViewModel>(MaterialsPinCodeActivity.EXTRA_MATERIAL_ITEM)
                    ?.also {
                        navigator?.openModality(
                            it.openModality,
                            it.id,
                            null,
                            it.title
                        )
                    }
            }
        }
    }

    //region MaterialItemHandler
    override fun onMaterialItemSelected(itemViewModel: MaterialItemViewModel) {
        presenter.onMaterialClick(itemViewModel)
    }

    override fun onMaterialItemOptionsClick(itemViewModel: MaterialItemViewModel, position: Int) {
        presenter.onMaterialItemOptionsClicked(itemViewModel, position)
    }

    /**
     * Only the DOWNLOAD and DOWNLOADED states act. Any other status, such as DOWNLOADING, matches
     * no branch, so taps during a download do nothing. A fresh download first starts through the
     * presenter, then the row is marked DOWNLOADING.
     */
    override fun onDownloadImageClicked(itemViewModel: MaterialItemViewModel, position: Int) {
        with(itemViewModel.materialCache) {
            when (this) {
                ActivityItem.LoadingStatus.DOWNLOAD.status -> {
                    presenter.onDownloadImageClick(itemViewModel, position)
                    presenter.updateMaterialDownloadStatus(
                        ActivityItem.LoadingStatus.DOWNLOADING.status,
                        itemViewModel,
                        position
                    )
                }
                ActivityItem.LoadingStatus.DOWNLOADED.status -> presenter.onDownloadImageClick(
                    itemViewModel, position
                )
            }
        }
    }

    /**
     * Each Triple holds a string resource for the label, the action to run and an optional Int
     * passed to Item. A click index maps back to the same list position, and getOrNull makes an
     * out-of-range index do nothing.
     */
    override fun showMaterialOptionsMenu(itemsList: List<Triple<Int, () -> Unit, Int?>>) {
        AppBottomSheetDialogFragment().Builder()
            .setItems(
                itemsList.map {
                    AppBottomSheetDialogFragment.Item(
                        getString(it.first),
                        it.third
                    )
                }
            )
            .setClickListener {
                itemsList.getOrNull(it)?.second?.invoke()
            }
            .build().also {
                it.show(childFragmentManager, "download_material")
            }
    }
    //endregion

    //region MaterialsView

    override fun showLoading() = binding.progress.showIfNeeded()

    override fun hideLoading() = binding.progress.goneIfNeeded()

    /**
     * The animation starts before the view is shown, and hideShimmering stops it before hiding the
     * view.
     */
    override fun showShimmering() {
        binding.shimmerLayout.startShimmerAnimation()
        binding.shimmerLayout.showIfNeeded()
    }

    override fun hideShimmering() {
        binding.shimmerLayout.stopShimmerAnimation()
        binding.shimmerLayout.goneIfNeeded()
    }

    /**
     * Only the empty-state view is toggled. The list itself stays visible underneath.
     */
    override fun showEmptySate() = binding.emptyState.show()

    override fun showContent() = binding.emptyState.goneIfNeeded()

    /**
     * The arrange mode is set before the list is replaced, so the adapter applies it to the new
     * items.
     */
    override fun setMaterials(materials: List<MaterialItemViewModel>, arrangeItem: MaterialsFilter.ArrangeItems) {
        adapter.setArrange(arrangeItem)
        adapter.replaceMaterials(materials)
    }

    /**
     * Marks the list for reload in onResume, once the detail screen returns.
     */
    override fun goToMaterialDetail(itemViewModel: MaterialItemViewModel) {
        isReloadNeeded = true
        navigator?.openModality(
            itemViewModel.openModality,
            itemViewModel.id,
            null,
            itemViewModel.title,
            progress = itemViewModel.progress
        )
    }

    /**
     * Does nothing if the fragment is not attached to an activity. The result comes back under
     * REQUEST_CODE_MATERIALS_FILTER.
     */
    override fun goToMaterialsFilter(filter: MaterialsFilter, filteredItemsCount: Int) {
        activity?.also {
            startActivityForResult(
                MaterialsFilterActivity.getIntent(it, filter, filteredItemsCount),
                REQUEST_CODE_MATERIALS_FILTER
            )
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field. Cancel taps are forwarded to the
     * presenter.
     */
    override fun showProgressDialog() {
        progressDialog = MaterialDownloadingDialogFragment.newInstance(
            color = appearanceColor
        ).apply {
            onCancelButtonClickListener = {
                presenter.onDownloadDialogCancelClick()
            }
        }
        progressDialog.show(childFragmentManager, "progress_dialog")
    }

    override fun hideProgressDialog() = progressDialog.dismiss()

    override fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator) {
        progressDialog.moveProgress(progress)
    }

    override fun onMaterialDownloadingError() {
        progressDialog.showDownloadingErrorState()
    }

    override fun onMaterialDownloadingComplete() {
        progressDialog.showDownloadCompleteState()
    }

    /**
     * Returns early when the fragment has no context. The file is shared as a FileProvider content
     * URI with read permission granted and a PDF MIME type. A toast is shown instead when no app
     * can handle the send.
     */
    override fun shareMaterialFile(file: File) {
        val context = context ?: return

        val pdfUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "mobile.appUDnIDUnMCq.file_provider", file
        )

        val intentShareFile = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, pdfUri)
        }

        if (hasActivityFor(intentShareFile)) {
            startActivity(intentShareFile)
        } else {
            Toast.makeText(context, "No application to open file!", Toast.LENGTH_LONG).show()
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progress.show(show)
    }

    /**
     * Only SAFARI_BROWSER and NATIVE_VIEWER lead anywhere. Every other website type is ignored.
     */
    override fun openRegisteredUrlMaterial(materialItem: MaterialItemViewModel, registeredUrl: RegisteredUrl) {
        when (registeredUrl.websiteType) {
            WebsiteType.SAFARI_BROWSER -> {
                openBrowserChooserDialog(registeredUrl.url)
            }

            WebsiteType.NATIVE_VIEWER -> {
                activity?.also {
                    RegisteredUrlActivity.start(it, materialItem.id, registeredUrl)
                }
            }

            else -> Unit
        }
    }

    /**
     * Wraps a plain-text send in a chooser, with the title as the subject and the URL as the body.
     */
    override fun shareUrl(title: String, url: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }.also {
                startActivity(Intent.createChooser(it, "Share material!"))
        }
    }

    /**
     * Any exception while parsing or starting the view intent, including one raised when no app
     * can open the URL, is logged and the tap has no visible effect.
     */
    private fun openBrowserChooserDialog(url: String?) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri

            startActivity(intent)
        } catch (ex: Throwable) {
            L.e(ex)
        }
    }

    /**
     * The PIN screen receives the whole item and returns it under
     * REQUEST_CODE_MATERIALS_CHECK_PIN, where onActivityResult opens it.
     */
    override fun showEnterPinCodeActivity(pin: String, itemViewModel: MaterialItemViewModel) {
        val context = requireActivity()
        startActivityForResult(
            MaterialsPinCodeActivity.getIntent(
                activity = context,
                materialItem = itemViewModel
            ), REQUEST_CODE_MATERIALS_CHECK_PIN
        )
    }

    /**
     * All rows share group 1, and only "yes" carries an action, which deletes the material at the
     * given position. "No" and the cancel button give a null action, which the listener below
     * skips.
     */
    override fun showDeleteConfirmationMenu(materialItem: MaterialItemViewModel, position: Int) {
        AppCustomizableDialogFragment().Builder()
            .addBodyBottomSheetMenuParent(
                bottomButtonTextRes = R.string.cancel,
                bottomButtonColor = R.color.medium_jungle_green
            )
            .addBodyBottomSheetMenuItem(
                itemNameRes = R.string.remove_download,
                itemColor = R.color.manatee,
                groupOrdinal = 1
            )
            .addBodyBottomSheetMenuItemMaterial(
                materialItem = materialItem,
                appearanceColor = appearanceColor,
                groupOrdinal = 1
            )
            .addBodyBottomSheetMenuItem(
                itemNameRes = R.string.yes,
                itemColor = R.color.medium_jungle_green,
                itemAction = { presenter.deleteExistsMaterial(materialItem, position) },
                groupOrdinal = 1
            )
            .addBodyBottomSheetMenuItem(
                itemNameRes = R.string.no,
                itemColor = R.color.medium_jungle_green,
                groupOrdinal = 1
            )
            .setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setDialogGravity(Gravity.BOTTOM)
            .setCleanBackground(true)
            .build().apply {
                // The listener invokes the tapped item's action only when one is present.
                setOnItemClickListener {
                    it?.invoke()
                }
            }.show(childFragmentManager, "delete_material_cache_popup")
    }

    /**
     * The deletion outcome is reported in an alert dialog.
     */
    override fun onDeleteMaterialSuccess() {
        alert(
            message = SpannedString("Document has been removed"),
            title = SpannedString("Success")
        )
    }

    override fun onDeleteMaterialFailure() {
        alert(
            message = SpannedString("Document is not removed"),
            title = SpannedString("Failure")
        )
    }

    /**
     * The changed item replaces its row, and then the presenter applies the current filter again
     * to the updated list.
     */
    override fun updateListItemView(materialItem: MaterialItemViewModel, position: Int) {
        adapter.updateListItem(materialItem)
        presenter.applyFilterAfterUpdate()
    }

    /**
     * A count of zero or less shows the filter icon on the default background. A positive count
     * shows the number on the refine background instead, so a count of 3 hides the icon and
     * displays "3".
     */
    private fun updateToolbarFilterCount(count: Int) {
        if (count <= 0) {
            binding.includeAppBar.tvFilterCount.apply {
                hideIfNeeded()
            }

            binding.includeAppBar.ivIconFilter.apply {
                showIfNeeded()
            }

            binding.includeAppBar.clToolbarRefine.setBackgroundResource(
                R.drawable.filter_search_background
            )
        } else {
            binding.includeAppBar.tvFilterCount.apply {
                showIfNeeded()
            }

            binding.includeAppBar.ivIconFilter.apply {
                hideIfNeeded()
            }

            binding.includeAppBar.tvFilterCount.text = count.toString()

            binding.includeAppBar.clToolbarRefine.setBackgroundResource(
                R.drawable.refine_button_background
            )
        }
    }

    //endregion

    companion object {

        /**
         * Argument keys written by newInstance and read in onViewCreated and by appearanceColor.
         */
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.material.MaterialsFragment#extra_title"
        private const val EXTRA_IS_DEEPLINK = "com.solviria.eventsthatflow.ui.component.material.MaterialsFragment#extra_is_deeplink"

        private const val DEFAULT_FILTER_COUNT = 0

        /**
         * These request codes tell the two activity results apart in onActivityResult.
         */
        private const val REQUEST_CODE_MATERIALS_FILTER = 31
        private const val REQUEST_CODE_MATERIALS_CHECK_PIN = 32

        /**
         * A null title is stored as null, so onViewCreated falls back to getTitle.
         */
        fun newInstance(
            title: String? = null,
            isDeeplink: Boolean = false
        ): MaterialsFragment {
            return MaterialsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putBoolean(EXTRA_IS_DEEPLINK, isDeeplink)
                }
            }
        }
    }
}
