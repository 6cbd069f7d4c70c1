/*
 * Shows one catalog category, or all categories when the id is -1, as tabbed pages in a ViewPager
 * and acts as the view that CollectionsDetailPresenter drives. The arguments set by newInstance
 * decide the category, company or deeplink mode, the starting empty state and the title. The
 * presenter loads categories into setCategories, which rebuilds the page adapter with the filter
 * it is given. Filter choices return through onActivityResult into applyFilter and the toolbar
 * badge. Material downloads run through the presenter, which drives progressDialog; that dialog
 * exists only after changeAppearance has run in onViewCreated.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCollectionsDetailsBinding
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCollectionsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionsDetailAdapter
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionsDetailPageAdapter
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionsDetailPresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailView
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.openChromeCustomTab
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import java.io.File

class CollectionsDetailFragment : MainNavigationFragment(), CollectionsDetailView,
    CollectionsDetailAdapter.CollectionClickListener, ItemCountCallback {

    /**
     * The same key is passed to WheelMemoryCache.getTitle when the search screen is opened, so the
     * drawer item and the search title follow isCompany together.
     */
    override fun getNavDrawerItem(): String = if (isCompany) "COMPANY_COLLECTIONS" else "CATALOG"

    private lateinit var binding: ActivityCollectionsDetailsBinding
    /**
     * Assigned in onViewCreated and replaced on every setCategories call, so applyFilter always
     * reaches the adapter currently attached to the pager.
     */
    private lateinit var adapter: CollectionsDetailPageAdapter
    private val presenter: CollectionsDetailPresenter by lazy { CollectionsDetailPresenter(this) }

    /**
     * -5 means the argument was missing and closes the screen; -1 means all categories.
     */
    private var catalogCategoryId: Long = 0L
    /**
     * Stays null until changeAppearance creates it, so every progress call made before that does
     * nothing.
     */
    private var progressDialog: MaterialDownloadingDialogFragment? = null
    /**
     * Set in openModalityDetails and cleared in onResume, so the data reloads once after the user
     * comes back from an opened material.
     */
    private var isMaterialOpened = false
    /**
     * Sent with every presenter load and to the filter screen; applyFilter replaces it and
     * setCount writes its count.
     */
    private var filter = ResultFilter()
    /**
     * Lazy and read from arguments; it is false when there are no arguments or the key is absent.
     */
    private val isCompany: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isDeeplink: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false }
    /**
     * Deeplink cases are checked first: isCompany=true with isDeeplink=true gives
     * ACTION_VIEW_PROGRAM_COMPANY, isCompany=true with isDeeplink=false gives COMPANY_COLLECTIONS,
     * and both false gives CATALOG.
     */
    private val appearanceColor: Int by lazy {
        if (isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
        } else if (!isCompany && isDeeplink) {
            AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
        } else if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
        } else {
            AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_collections_details,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle or a missing key both yield -5, the "missing" marker checked
        // next.
        catalogCategoryId =
            arguments?.getLong(EXTRA_PROGRAM_ID, -5) ?: -5
        // Returning here skips all later setup, including the adapter assignment and
        // changeAppearance.
        if (catalogCategoryId == -5L) {
            L.e("Catalog category id is required!")
            closeFragment()
            return
        }
        // -1 stands for all categories
        if (catalogCategoryId == -1L) {
            binding.toolbar.title = getString(R.string.all)
        } else {
            // Only a single category needs its info; the presenter answers through setCatalogName.
            presenter.loadCatalogInfo(catalogCategoryId)
        }
        binding.toolbar.showArrow()
        setNavigationClick(binding.toolbar)
        binding.toolbar.inflateMenu(R.menu.collections_detail_menu)
        // The menu's filter item and the refine button both lead to the same openFilter.
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.filter_menu_item) {
                openFilter()
            }
        }
        binding.clSearchFilter.show()
        binding.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.tvToolbarSearch.setOnClickListener {
            // The search screen gets this category id and colour, so its results are limited to
            // this category.
            openScreen(
                BaseSearchFragment.newInstance(
                    BaseSearchConfig(
                        SearchCollectionsConfig(
                            Source.COLLECTIONS,
                            WheelMemoryCache.getTitle(getNavDrawerItem()),
                            catalogCategoryId,
                            appearanceColor
                        )
                    )
                ), MainNavigator.NavAnimationType.FADE
            )
        }
        binding.tvToolbarRefine.setOnClickListener {
            openFilter()
        }
        // This first adapter has no filter; setCategories replaces it once the presenter returns
        // the categories.
        adapter =
            CollectionsDetailPageAdapter(
                childFragmentManager,
                catalogCategoryId,
                isCompany,
                isDeeplink
            )
        binding.viewPagerCollectionsDetail.adapter = adapter
        // When the caller says the category is empty, no load starts: the shimmer is stopped and
        // only the empty view is shown.
        if (arguments?.getBoolean(EXTRA_IS_EMPTY) == true) {
            showShimmering(false)
            showEmpty(true)
        } else presenter.loadCatalogCategory(
            catalogCategoryId,
            arguments?.getBoolean(EXTRA_RELOAD_FROM_REMOTE) ?: false,
            filter
        )
        // Must run before the presenter can call showProgressDialog, because it is where
        // progressDialog gets created.
        changeAppearance()
        // Starts the badge at 0, which hides the count and shows the filter icon.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so that later resumes do not reload again.
        if (isMaterialOpened) {
            isMaterialOpened = false
            reloadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the filter and the badge stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_FILTER -> {
                    if (data != null) {
                        // A safe cast: when the extra is missing or is not a ResultFilter, the
                        // filter is kept, but the count below is still applied.
                        val resultFilter =
                            data.getParcelableExtra<Parcelable>("com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#filter") as? ResultFilter
                        if (resultFilter != null) {
                            applyFilter(resultFilter)
                        }
                        // A missing count falls back to 0, which hides the badge number.
                        updateToolbarFilterCount(
                            data.getIntExtra(
                                "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFilterActivity#selected_filter_count",
                                DEFAULT_FILTER_COUNT
                            )
                        )
                    }
                }
                // Returning with RESULT_OK from the details screen opened in onViewDetailsClick
                // reloads the list.
                REQUEST_CODE_PROGRESS_CHANGE -> reloadData()
            }
        }
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment itself is destroyed.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Starting or stopping the animation is paired with the visibility change, so the shimmer
     * never runs while hidden.
     */
    override fun showShimmering(isShow: Boolean) {
        if (isShow) {
            binding.shimmerLayoutCollection.startShimmerAnimation()
        } else {
            binding.shimmerLayoutCollection.stopShimmerAnimation()
        }
        binding.shimmerLayoutCollection.show(isShow)
    }

    override fun showEmpty(isShow: Boolean) {
        binding.emptyViewCollectionsDetail.show(isShow)
    }

    override fun setCategories(categories: List<CatalogCategory>, filter: ResultFilter) {
        // A new adapter is built each time so its pages start with the filter the presenter
        // passed; the old adapter is dropped.
        adapter = CollectionsDetailPageAdapter(
            childFragmentManager,
            catalogCategoryId,
            isCompany,
            isDeeplink,
            filter
        )
        adapter.setCategories(categories)
        binding.viewPagerCollectionsDetail.adapter = adapter
        // The offscreen limit equals the category count, so every page fragment stays alive (for
        // example, 5 tabs keep 5 pages) and all of them are visited by updateActivityList.
        binding.viewPagerCollectionsDetail.offscreenPageLimit = categories.size
        binding.tabLayout.setViewPager(binding.viewPagerCollectionsDetail)
    }

    /**
     * Each Triple holds a string resource for the label, the action to run, and an optional value
     * passed as the Item's second argument.
     */
    override fun showMaterialOptionsMenu(itemsList: List<Triple<Int, () -> Unit, Int?>>) {
        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(
                itemsList.map {
                    AppBottomSheetDialogFragment.Item(
                        getString(it.first),
                        it.third
                    )
                }
            )
            .setClickListener {
                // getOrNull makes an index outside the list do nothing.
                itemsList.getOrNull(it)?.second?.invoke()
            }
            .build().show(childFragmentManager, "download_material")
    }

    override fun onDeleteMaterialSuccess() {
        alert(
            messageRes = R.string.document_has_been_removed,
            titleRes = R.string.success
        )
    }

    override fun onDeleteMaterialFailure() {
        alert(
            messageRes = R.string.document_is_not_removed,
            titleRes = R.string.failure
        )
    }

    override fun showProgressDialog() {
        // The cancel listener is set again on every show and sends cancellation to the presenter.
        progressDialog?.onCancelButtonClickListener = {
            presenter.onDownloadDialogCancelClick()
        }
        progressDialog?.show(childFragmentManager, "progress_dialog")
    }

    override fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator) {
        progressDialog?.moveProgress(progress)
    }

    override fun onMaterialDownloadingError() {
        progressDialog?.showDownloadingErrorState()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun shareMaterialFile(file: File, openModality: String) {
        // A content URI from FileProvider lets the receiving app read the file through the read
        // grant set below instead of a raw file path.
        val fileUri =
            FileProvider.getUriForFile(
                requireContext(),
                "mobile.appUDnIDUnMCq.file_provider",
                file
            )
        val intent = Intent(Intent.ACTION_SEND)
        // Assigning flags replaces any flags already on the intent, leaving only the read grant.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = getContentType(openModality)
        setExtra(openModality, intent, fileUri)

        // Checks that some app can handle the intent before starting it; otherwise a toast is
        // shown instead of launching.
        if (hasActivityFor(intent)) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                "No application to open file!",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun onMaterialDownloadingComplete() {
        progressDialog?.showDownloadCompleteState()
    }

    override fun shareUrl(title: String, url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        // The chooser makes the user pick a target each time rather than using a default app.
        startActivity(Intent.createChooser(shareIntent, "Share material!"))
    }

    override fun setCatalogName(name: String) {
        // A non-empty title from the arguments wins over the name the presenter loads; null or
        // empty falls back to that name.
        if (arguments?.getString(EXTRA_TITLE).isNullOrEmpty()) {
            binding.toolbar.title = name
        } else {
            binding.toolbar.title = arguments?.getString(EXTRA_TITLE)
        }
    }

    override fun updateActivityList(
        activityItem: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        // Every child fragment is tried; the bottom sheets and dialogs also shown on
        // childFragmentManager fail the cast and end in the catch.
        childFragmentManager.fragments.forEach {
            try {
                (it as CollectionsDetailPageFragment).updateAdapterPosition(
                    activityItem
                )
                // With a downloaded-only filter, a change in download state can add an item to the
                // visible list or remove one, so the filter is applied again.
                if (filter.offlineAccess == ResultFilter.OfflineAccessItems.DOWNLOADED_ONLY.code) {
                    applyFilter(filter)
                }
            } catch (e: Exception) {
                L.e(it)
            }
        }
    }

    override fun showDeleteMaterialCacheMenu(
        activityItem: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        // The bottom sheet lists the material under a remove-download header, followed by yes and
        // no; only yes is given an action, which deletes the cached material.
        AppCustomizableDialogFragment()
            .Builder()
            .addBodyBottomSheetMenuParent(bottomButtonTextRes = R.string.cancel, bottomButtonColor = R.color.medium_jungle_green)
            .addBodyBottomSheetMenuItem(itemNameRes = R.string.remove_download, itemColor = R.color.manatee, groupOrdinal = 1)
            .addBodyBottomSheetMenuItemMaterial(appearanceColor = appearanceColor, groupOrdinal = 1, activityItem = activityItem)
            .addBodyBottomSheetMenuItem(itemNameRes = R.string.yes, itemColor = R.color.medium_jungle_green,
                itemAction = {
                    presenter.deleteExistsMaterial(activityItem, position, pagePosition)
                }, groupOrdinal = 1)
            .addBodyBottomSheetMenuItem(itemNameRes = R.string.no, itemColor = R.color.medium_jungle_green, groupOrdinal = 1)
            .setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setDialogGravity(Gravity.BOTTOM)
            .setCleanBackground(true)
            .build().let {
                // The listener receives the tapped item's optional action and runs it if there is
                // one.
                it.setOnItemClickListener {
                    it?.invoke()
                }
                it.show(childFragmentManager, "delete_material_cache_popup")
            }
    }

    override fun onMenuClick(
        activity: ActivityItem,
        ableToShare: Boolean,
        position: Int,
        pagePosition: Int
    ) {
        // The menu tap is passed on with the position and page position so the presenter can
        // update the right row.
        presenter.download(activity, ableToShare, position, pagePosition)
    }

    override fun onViewDetailsClick(
        activityId: Long,
        isAudio: Boolean,
        isMaterialDownloading: Boolean
    ) {
        // Opened with REQUEST_CODE_PROGRESS_CHANGE so that a RESULT_OK return reloads the list in
        // onActivityResult.
        openScreen(
            CollectionActivityDetailFragment.newInstance(
                activityId,
                isCompany,
                isDeeplink,
                isAudio,
                isMaterialDownloading
            ),
            REQUEST_CODE_PROGRESS_CHANGE
        )
    }

    override fun onItemClick(activity: ActivityItem) {
        presenter.onCollectionActivityOpenClick(activity)
    }

    override fun onDownloadImageClicked(
        activity: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        // Only the DOWNLOAD and DOWNLOADED statuses act; any other status, such as DOWNLOADING,
        // ignores the tap.
        when {
            activity.materialCacheStatus.status == ActivityItem.LoadingStatus.DOWNLOAD.status -> {
                presenter.onDownloadImageClicked(activity, position, pagePosition)
                // After the download starts, the row is marked DOWNLOADING right away.
                presenter.updateActivityList(
                    activity,
                    ActivityItem.LoadingStatus.DOWNLOADING,
                    position,
                    pagePosition
                )
            }
            activity.materialCacheStatus.status == ActivityItem.LoadingStatus.DOWNLOADED.status -> {
                presenter.onDownloadImageClicked(activity, position, pagePosition)
            }
        }
    }

    override fun setCount(count: Int) {
        // The page reports its item count, which is stored in the shared filter and sent with the
        // next load or filter screen.
        filter.count = count
    }

    override fun openModalityDetails(contentLink: ContentLink, activityId: Long, progress: Double) {
        // Set before navigating so that onResume reloads when the user returns.
        isMaterialOpened = true
        // Does nothing when there is no navigator; a null display name becomes an empty title.
        navigator?.openModality(
            contentLink.openModality,
            contentLink.modalityEntityID,
            eventId = null,
            entityTitle = contentLink.displayName ?: "",
            color = appearanceColor,
            activityId = activityId,
            progress = progress
        )
    }

    override fun openModalityRegisteredUrlDetails(
        contentLink: ContentLink,
        registeredUrl: RegisteredUrl
    ) {
        // NATIVE_VIEWER opens a custom tab in the screen colour, SAFARI_BROWSER hands the URL to
        // an external app, and a null type does nothing.
        when (registeredUrl.websiteType) {
            WebsiteType.NATIVE_VIEWER -> {
                // A null URL is passed as an empty string.
                openChromeCustomTab(registeredUrl.url ?: "", appearanceColor)
            }
            WebsiteType.SAFARI_BROWSER -> {
                // Any failure while parsing or starting, for example when no app can handle the
                // URL, is caught and the try-again dialog is shown.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(registeredUrl.url)
                    startActivity(intent)
                } catch (e: Exception) {
                    L.e(e)
                    showTryAgainDialog()
                }
            }
            null -> {}
        }
    }

    private fun setExtra(openModality: String, intent: Intent, fileUri: Uri) {
        // Attaches the file URI as EXTRA_STREAM, so receiving apps get the file itself.
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
    }

    /**
     * Maps a modality to a MIME type: "DigitalPrint" gives application/pdf, "InteractiveVideo"
     * gives video/mp4, and anything else gives text/plain.
     */
    private fun getContentType(openModality: String) =
        when (openModality) {
            "DigitalPrint" -> "application/pdf"
            "InteractiveVideo" -> "video/mp4"
            else -> "text/plain"
        }


    private fun openFilter() {
        // The result comes back in onActivityResult under REQUEST_CODE_FILTER and carries the
        // chosen filter and selected count.
        startActivityForResult(
            CollectionsDetailFilterActivity.getStartIntent(
                requireContext(),
                catalogCategoryId,
                filter,
                isCompany,
                isDeeplink
            ),
            REQUEST_CODE_FILTER
        )
    }

    /**
     * Stores the filter for later loads and pushes it to the adapter now attached to the pager.
     */
    private fun applyFilter(filter: ResultFilter) {
        this.filter = filter
        adapter.setFilter(filter)
    }

    /**
     * The progress dialog is created here, so it takes the screen colour.
     */
    private fun changeAppearance() {
        binding.appBar.setBackgroundColor(appearanceColor)
        progressDialog = MaterialDownloadingDialogFragment.newInstance(appearanceColor)
        binding.tabLayout.setBackgroundColor(appearanceColor)
        binding.tvFilterCount.setTextColor(appearanceColor)
    }

    /**
     * Repeats the first load with the current filter and the caller's reload-from-remote flag.
     */
    private fun reloadData() {
        presenter.loadCatalogCategory(
            catalogCategoryId,
            arguments?.getBoolean(EXTRA_RELOAD_FROM_REMOTE) ?: false,
            filter
        )
    }

    /**
     * A count of 0 or less shows the filter icon on the plain background; a positive count such as
     * 3 shows "3" on the refine background and hides the icon.
     */
    private fun updateToolbarFilterCount(count: Int) {
        binding.tvFilterCount.text = count.toString()
        if (count <= 0) {
            binding.tvFilterCount.hideIfNeeded()
            binding.ivIconFilter.showIfNeeded()
            binding.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.tvFilterCount.showIfNeeded()
            binding.ivIconFilter.hideIfNeeded()
            binding.tvFilterCount.text = count.toString()
            binding.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }

    /**
     * The extras written by newInstance are read lazily or in onViewCreated under the same keys.
     */
    companion object {
        /**
         * Distinct request codes let onActivityResult tell the filter screen apart from the
         * details screen.
         */
        private const val REQUEST_CODE_FILTER = 200
        private const val REQUEST_CODE_PROGRESS_CHANGE = 201
        private const val EXTRA_PROGRAM_ID =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailActivity#program_id"
        private const val EXTRA_IS_EMPTY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailActivity#is_empty"
        private const val EXTRA_RELOAD_FROM_REMOTE =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailActivity#reload_from_remote"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFragment#is_company"
        private const val EXTRA_TITLE =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFragment#title"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFragment#is_deeplink"

        const val DEFAULT_FILTER_COUNT = 0

        /**
         * Packs every parameter into the arguments bundle; a null title is stored as is and falls
         * back to the loaded name in setCatalogName.
         */
        fun newInstance(
            programId: Long,
            isEmpty: Boolean,
            reloadFromRemote: Boolean = false,
            isCompany: Boolean = false,
            title: String? = null,
            isDeeplink: Boolean = false
        ): CollectionsDetailFragment =
            CollectionsDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_PROGRAM_ID, programId)
                    putBoolean(EXTRA_IS_EMPTY, isEmpty)
                    putBoolean(EXTRA_RELOAD_FROM_REMOTE, reloadFromRemote)
                    putBoolean(EXTRA_IS_COMPANY, isCompany)
                    putString(EXTRA_TITLE, title)
                    putBoolean(EXTRA_IS_DEEPLINK, isDeeplink)
                }
            }
    }
}
