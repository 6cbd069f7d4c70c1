/*
 * Shows the detail screen for one collection activity and lets the user open it, certify its
 * completion, share it, and download, open or delete its linked materials. On view creation the
 * fragment reads the activity id from its arguments, asks the presenter to load it, and tints the
 * screen with a colour derived from the company and deeplink flags. The presenter is built with
 * this fragment as its view, and the overridden view methods are how loaded data, download
 * progress, certification state and errors reach the screen. User actions go back to the
 * presenter, and new screens open through the navigator or Android intents. The `activity` field
 * set in setActivity is read by the toolbar menu and the material-status methods. The
 * `isMaterialOpened` flag links openModalityDetails to the reload in onResume.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.AppBarStateChangeListener
import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.databinding.ActivityCollectionActivityDetailBinding
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.SkillPercentShare
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionActivityDetailMaterialsAdapter
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionActivityDetailPresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionActivityDetailView
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialsPinCodeActivity
import com.solviria.eventsthatflow.ui.component.sessiondetails.MaterialDividerItemDecoration
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.let3
import com.solviria.eventsthatflow.utils.extention.openChromeCustomTab
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

import java.io.File

/**
 * Fragment half of the presenter/view pair for the activity detail screen; it holds display state
 * and delegates loading, downloads and certification to CollectionActivityDetailPresenter.
 */
class CollectionActivityDetailFragment : MainNavigationFragment(), CollectionActivityDetailView {

    /**
     * Request codes tie startActivityForResult/openScreen calls to the matching branch in
     * onActivityResult, and the EXTRA_ keys name the argument entries written by newInstance.
     */
    companion object {
        private const val REQUEST_CODE_CERTIFY = 200
        private const val REQUEST_CODE_MATERIALS_CHECK_PIN = 201
        private const val EXTRA_ACTIVITY_ID =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#activity_id"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_company"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_deeplink"
        private const val EXTRA_IS_AUDIO =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_audio"
        private const val EXTRA_IS_MATERIAL_DOWNLOAD_IN_PROGRESS =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment#is_material_download_in_progress"

        /**
         * Builds the fragment with all five flags stored in its arguments bundle; each lazy
         * property and onViewCreated reads them back by the same keys.
         * isMaterialDownloadInProgress has no default, so every caller must pass it.
         */
        fun newInstance(
            activityId: Long,
            isCompany: Boolean = false,
            isDeeplink: Boolean = false,
            isAudio: Boolean = false,
            isMaterialDownloadInProgress: Boolean
        ): CollectionActivityDetailFragment {
            val fragment = CollectionActivityDetailFragment()
            fragment.arguments = bundleOf(
                EXTRA_ACTIVITY_ID to activityId,
                EXTRA_IS_COMPANY to isCompany,
                EXTRA_IS_DEEPLINK to isDeeplink,
                EXTRA_IS_AUDIO to isAudio,
                EXTRA_IS_MATERIAL_DOWNLOAD_IN_PROGRESS to isMaterialDownloadInProgress
            )
            return fragment
        }
    }

    /**
     * Created on first access, which happens in onViewCreated at the latest; the presenter keeps
     * this fragment as its view.
     */
    val presenter: CollectionActivityDetailPresenter by lazy { CollectionActivityDetailPresenter(this) }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so view callbacks must not arrive earlier.
     */
    internal lateinit var binding: ActivityCollectionActivityDetailBinding

    /**
     * Null until the presenter delivers the item through setActivity; the menu handler and the
     * material-status methods quietly do nothing while it is null.
     */
    private var activity: ActivityItem? = null
    /**
     * Filled from arguments in onViewCreated; it stays 0 when the argument is missing, and that 0
     * is then sent to the presenter as is.
     */
    private var activityId: Long = 0L

    /**
     * A missing arguments bundle or a missing key both yield false.
     */
    private val isCompany: Boolean
        by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val isDeeplink: Boolean
        by lazy { arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false }

    /**
     * Picks the appearance key from the two flags, deeplink cases first. For example,
     * isCompany=true and isDeeplink=false skips both deeplink branches and uses
     * "COMPANY_COLLECTIONS"; both false falls through to "CATALOG". Being lazy, it is computed
     * once and reused for every tint, dialog and navigation call.
     */
    val appearanceColor: Int
        by lazy {
            if (isCompany && isDeeplink) AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
            else if (!isCompany && isDeeplink) AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
            else if (isCompany) AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
            else AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    /**
     * Last known progress fraction of the activity, 0.0 until setActivity sees a non-null
     * progress; openMaterialDetails forwards it to the navigator.
     */
    private var detailsProgress: Double = 0.0
    /**
     * Set when a modality screen is opened from here and cleared in onResume after triggering a
     * reload, so each return reloads only once.
     */
    private var isMaterialOpened = false

    /**
     * Created in changeAppearance; until then every progress-dialog method below is a no-op
     * because of the safe calls.
     */
    private var progressDialog: MaterialDownloadingDialogFragment? = null

    /**
     * Reads the company flag straight from arguments rather than through isCompany; the result is
     * the same drawer key that appearanceColor uses for non-deeplink cases.
     */
    override fun getNavDrawerItem(): String =
        when (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) {
            true -> "COMPANY_COLLECTIONS"
            else -> "CATALOG"
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_collection_activity_detail,
            container,
            false
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title starts hidden and is only revealed by the collapse listener below, so the
        // title is not shown while the large header is visible.
        binding.toolbar.hideTitle(true)
        binding.toolbar.showArrow()
        setNavigationClick(binding.toolbar)
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                // The overflow menu does nothing until an activity with a content link is loaded;
                // a null ableToShare is treated as not shareable.
                R.id.more -> activity?.contentLink?.let {
                    presenter.onMenuClick(it, activity?.ableToShare ?: false)
                }
            }
        }

        // The listener is given the toolbar height and reports collapse states, which drive the
        // title and the floating material buttons.
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener(binding.toolbar.height) {

            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                when (state) {
                    // When the header collapses, the material buttons shrink to zero scale over
                    // 100 ms and the container is disabled.
                    COLLAPSED -> {
                        binding.toolbar.hideTitle(false)
                        binding.llMaterialButtons.animate()
                            .scaleX(0.0f)
                            .scaleY(0.0f)
                            .setDuration(100)
                        binding.llMaterialButtons.isEnabled = false
                    }
                    // When the header is expanded past the toolbar, the reverse happens: the title
                    // hides again and the buttons scale back to full size and are re-enabled.
                    OUR_OF_TOOLBAR -> {
                        binding.toolbar.hideTitle(true)
                        binding.llMaterialButtons.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(100)
                        binding.llMaterialButtons.isEnabled = true

                    }
                    else -> {}
                }
            }
        })

        // Opens the disclaimer screen under REQUEST_CODE_CERTIFY; a RESULT_OK from it makes
        // onActivityResult mark the activity certified.
        binding.buttonCollectionActivityDetailCertify.setOnClickListener {
            openScreen(
                CollectionCertifyDisclaimerFragment.newInstance(
                    activityId,
                    isCompany,
                    isDeeplink
                ), REQUEST_CODE_CERTIFY
            )
        }

        // Must run before loadActivity below and before any click that uses activityId.
        activityId = arguments?.getLong(EXTRA_ACTIVITY_ID, 0L) ?: 0L


        presenter.loadActivity(activityId)

        // Runs after the load request and creates progressDialog, so a download dialog can only
        // appear once this has run.
        changeAppearance()

        // Audio activities relabel the open button to "play"; every other type keeps the layout's
        // text.
        if (arguments?.getBoolean(EXTRA_IS_AUDIO) == true) {
            binding.buttonCollectionActivityDetailOpen.text = getString(R.string.play)
        }
    }

    /**
     * After returning from an opened modality, tells the caller that data changed. It then reloads
     * the activity 500 ms later by posting on the main content view, so progress updated by the
     * modality screen is shown.
     */
    override fun onResume() {
        super.onResume()
        if (isMaterialOpened) {
            setResult(Activity.RESULT_OK)
            isMaterialOpened = false
            binding.mainContent.postDelayed({
                presenter.loadActivity(activityId)
            }, 500)
        }
    }

    /**
     * Each Triple holds a string resource for the label, the action to run, and an optional int
     * passed as the item's second argument. The click listener receives an index into the same
     * list.
     */
    override fun showMaterialOptionsMenu(menuItems: List<Triple<Int, () -> Unit, Int?>>) {
        AppBottomSheetDialogFragment().Builder()
            .setItems(menuItems.mapIndexed { _, item ->
                AppBottomSheetDialogFragment.Item(
                    getString(item.first), item.third
                )
            })
            .setClickListener { item ->
                setResult(Activity.RESULT_OK)
                // getOrNull makes an out-of-range index a no-op; RESULT_OK is set before the
                // action runs, whichever item was chosen.
                menuItems.getOrNull(item)?.second?.invoke()
            }.build()
            .show(childFragmentManager, "download_material")
    }

    /**
     * Only RESULT_OK results are handled; cancelled certify or PIN screens leave the state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CERTIFY -> {
                    setIsCertify(true)
                }
                // The PIN screen returns the unlocked material as a parcelable extra; if the data
                // or the extra is null, nothing opens.
                REQUEST_CODE_MATERIALS_CHECK_PIN -> {
                    data?.run {
                        val material =
                            getParcelableExtra<SeminarModality>(MaterialsPinCodeActivity.EXTRA_MATERIAL_ITEM)
                        material?.run {
                            presenter.openMaterial(this)
                        }
                    }
                }
            }
        }
    }

    override fun onDeleteMaterialSuccess() {
        alert(null, R.string.document_has_been_removed, null, R.string.success)
    }

    override fun onDeleteMaterialFailure() {
        alert(null, R.string.document_is_not_removed, null, R.string.failure)
    }

    /**
     * Plain-text share through a system chooser; NEW_DOCUMENT lets the chosen target open in its
     * own task entry.
     */
    override fun shareUrl(title: String, url: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(sharingIntent, "Share material!"))
    }

    /**
     * The authority string must match a FileProvider declared in the manifest, and the file must
     * lie in one of its configured paths, otherwise getUriForFile throws IllegalArgumentException.
     */
    override fun shareMaterialFile(file: File, openModality: String) {
        val fileUri =
            FileProvider.getUriForFile(requireContext(), "mobile.appUDnIDUnMCq.file_provider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Grants the receiving app read access to the content URI; the file itself is never
        // exposed by path.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = getContentType(openModality)
        setExtra(openModality, shareIntent, fileUri)

        // Checking for a handler first avoids ActivityNotFoundException and shows a toast instead.
        if (hasActivityFor(shareIntent)) {
            startActivity(shareIntent)
        } else {
            Toast.makeText(requireContext(), "No application to open file!", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Maps the modality name to a MIME type, for example "DigitalPrint" gives "application/pdf";
     * any unknown modality falls back to "text/plain".
     */
    private fun getContentType(openModality: String) = when (openModality) {
        "InteractiveVideo" -> "video/mp4"
        "DigitalPrint" -> "application/pdf"
        else -> "text/plain"
    }

    /**
     * Rebinds the dialog's cancel button on every show, capturing this modality and entity id.
     * Once the dialog reports finished, the button acts as OK; before that it cancels this
     * download through the presenter.
     */
    override fun showProgressDialog(contentLinkOpenModality: String, modalityEntityId: Long) {
        progressDialog?.run {
            onCancelButtonClickListener = {
                when {
                    progressDialog?.isFinished == true -> presenter.onDownloadDialogOkClick()
                    else -> presenter.onDownloadDialogCancelClick(
                        contentLinkOpenModality,
                        modalityEntityId
                    )
                }
            }
        }
        progressDialog?.show(childFragmentManager, "progress_dialog")
    }

    /**
     * Forwards download progress to the dialog created in changeAppearance; does nothing if it
     * does not exist yet.
     */
    override fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator) {
        progressDialog?.moveProgress(progress)
    }

    override fun onMaterialDownloadingComplete() {
        progressDialog?.showDownloadCompleteState()
    }

    override fun onMaterialDownloadingError() {
        progressDialog?.showDownloadingErrorState()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Every modality goes to the else branch, so the file is always attached as EXTRA_STREAM.
     */
    private fun setExtra(openModality: String, shareIntent: Intent, fileUri: Uri) {
        when (openModality) {
            else -> shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        }
    }

    /**
     * Stores the item for later menu and status calls, then fills every section and hides the ones
     * with no data, so the layout never shows empty blocks.
     */
    override fun setActivity(activity: ActivityItem) {
        this.activity = activity

        binding.toolbar.setTitle(activity.title)

        binding.textViewCollectionActivityTitle.text = activity.title

        // The HTML description wins when present; the plain description is used only when the HTML
        // one is null or empty, and the container is hidden when both are.
        if (activity.descriptionHTML.isNullOrEmpty()) {
            if (activity.description.isNullOrEmpty()) {
                binding.linearLayoutCollectionsActivityDetailDescriptionContainer.gone()
            } else {
                binding.textViewCollectionsActivityDetailDescription.setText(SpannedString.valueOf(activity.description.orEmpty()))
                binding.linearLayoutCollectionsActivityDetailDescriptionContainer.show()
            }
        } else {
            // API 24 and later need an explicit mode; older releases use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textViewCollectionsActivityDetailDescription.setText(Html.fromHtml(activity.descriptionHTML, Html.FROM_HTML_MODE_LEGACY))
            } else {
                binding.textViewCollectionsActivityDetailDescription.setText(Html.fromHtml(activity.descriptionHTML))
            }
            binding.linearLayoutCollectionsActivityDetailDescriptionContainer.show()
        }

        // Elvis binds tighter than ">", so a null estimatedTime counts as 0. The type/time row is
        // shown when an icon exists or the time is positive.
        binding.linearLayoutCollectionsActivityDetailTypeTimeContainer.show(
            activity.typeIcon != null
                    || activity.estimatedTime ?: 0L > 0L
        )

        GlideApp.with(this)
            .load(activity.typeIcon)
            .into(binding.imageViewCollectionDetailTypeIcon)

        binding.textViewCollectionDetailType.text = activity.activityType

        // Zero or null time hides only the time text; the row can still show because of the type
        // icon.
        if (activity.estimatedTime ?: 0L > 0L) {
            binding.textViewCollectionActivityDetailTime.text = activity.formatDurationText
        } else {
            binding.textViewCollectionActivityDetailTime.gone()
        }

        // An empty skill list hides the whole skills block.
        if (activity.skills.isNotEmpty()) {
            buildSkills(activity.skills)
            binding.linearLayoutCollectionsActivityDetailSkillsContainer.show()
        } else {
            binding.linearLayoutCollectionsActivityDetailSkillsContainer.gone()
        }

        // The same grey drawable serves as placeholder and error image, so a failed load looks
        // like a pending one.
        val placeholderDrawable = ColorDrawable(Color.GRAY)

        GlideApp.with(this)
            .load(activity.iconPath)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .into(binding.image)

        setTopics(activity.topics)

        // A null flag means certification is off; the certify state is only requested from the
        // presenter when the button is visible.
        val isCertify = activity.enableCertifyCompletion ?: false
        binding.buttonCollectionActivityDetailCertify.show(isCertify)
        if (isCertify) {
            presenter.checkCertify(activityId)
        }

        // The click handler captures this exact item, so after a reload the newest setActivity
        // call replaces the listener.
        binding.buttonCollectionActivityDetailOpen.setOnClickListener {
            presenter.onCollectionActivityOpenDetailClick(activity)
        }

        // Elvis binds tighter than "!=", so a null type becomes "" and still gets the menu; only
        // the "survey" type, in any letter case, skips it.
        if (activity.activityType?.toLowerCase() ?: "" != "survey") {
            binding.toolbar.inflateMenu(R.menu.menu)
        }

        // The progress block applies only when the lower-cased type contains audio, video, pdf or
        // survey; for example "Audio Course" qualifies.
        if (activity.activityType?.toLowerCase()
                ?.run { contains("audio") || contains("video") || contains("pdf") || contains("survey") } == true
        ) {
            when (activity.progress != null) {
                true -> {
                    // Progress is a fraction; 0.756 becomes 75 because toInt truncates. That value
                    // fills both the bar and the percentage text.
                    val progress = activity.progress!!
                    val progressPercent = (progress * 100).toInt()
                    binding.progressBar.progress = progressPercent
                    binding.tvCompletePercentage.text =
                        getString(R.string.percentage_complete, "$progressPercent%")
                    detailsProgress = progress

                    // Only an exact 1.0 turns the bar green and swaps the percentage for the
                    // completed label.
                    if (progress == 1.0) {
                        binding.progressBar.setProgressTintList(
                            ColorStateList.valueOf(
                                getResColor(R.color.dark_grass_green)
                            )
                        )
                        binding.tvCompletePercentage.gone()
                        binding.tvCompleted.show()
                    } else {
                        binding.tvCompleted.gone()
                    }
                }
                else -> binding.clProgress.gone()
            }

        } else {
            binding.clProgress.gone()
        }

        // Categories are added to the existing appearsIn view; an empty list hides it.
        if (activity.catalogCategories.isEmpty()) {
            binding.appearsIn.gone()
        } else {
            binding.appearsIn.addItems(activity.catalogCategories)
        }

        // The empty-details text appears when topics and skills are empty and both descriptions
        // are missing. A null title falls back to "Collection". showLinkedMaterials hides this text
        // again when materials exist.
        if (activity.topics.isEmpty()
            && activity.skills.isEmpty()
            && (activity.description.isNullOrEmpty() && activity.descriptionHTML.isNullOrEmpty())
        ) {
            binding.tvEmptyDetails.text = getString(
                R.string.collection_details_empty_description_text,
                activity.title ?: "Collection"
            )
            binding.tvEmptyDetails.show()
        }
    }

    /**
     * Sets isMaterialOpened before navigating so onResume reloads the activity on return. A null
     * display name is passed as an empty string.
     */
    override fun openModalityDetails(contentLink: ContentLink, activityId: Long, progress: Double) {
        isMaterialOpened = true
        navigator?.openModality(
            contentLink.openModality,
            contentLink.modalityEntityID,
            null,
            contentLink.displayName ?: "",
            appearanceColor,
            activityId,
            progress
        )
    }

    /**
     * NATIVE_VIEWER opens a custom tab tinted with the screen colour, using "" for a null URL.
     * SAFARI_BROWSER hands the URL to any app that handles ACTION_VIEW. A null website type does
     * nothing.
     */
    override fun openModalityRegisteredUrlDetails(registeredUrl: RegisteredUrl) {
        when (registeredUrl.websiteType) {
            WebsiteType.NATIVE_VIEWER -> {
                openChromeCustomTab(registeredUrl.url ?: "", appearanceColor)
            }

            WebsiteType.SAFARI_BROWSER -> {
                // Any failure while parsing or launching, such as no app for the URI, is logged
                // and replaced by the try-again dialog rather than crashing.
                try {
                    val uri = Uri.parse(registeredUrl.url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    startActivity(intent)
                } catch (e: Exception) {
                    L.e(e)
                    showTryAgainDialog()
                }
            }
            null -> {}
        }
    }

    /**
     * The screen has two indicators: this one is driven by showProgress/hideProgress, and a
     * separate one by showLoading.
     */
    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    /**
     * The presenter is torn down before the fragment finishes destroying.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Without internet, the alert's retry runs the supplied action if there is one. Any other
     * error shows the generic try-again dialog, and tryAgainAction is not used in that case.
     */
    override fun error(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        when {
            isNoInternet -> alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })

            else -> showTryAgainDialog()
        }
    }

    override fun showLoading(isShow: Boolean) {
        binding.progressCollectionActivityProgress.show(isShow)
    }

    /**
     * Certified means a faded colour, the "certified" text and a disabled button, so the user
     * cannot certify twice; uncertified restores the active colour and enables the button.
     */
    override fun setIsCertify(certified: Boolean) {
        val buttonText: String
        val buttonColor: Int
        val buttonEnabled: Boolean
        when {
            certified -> {
                buttonText = getString(R.string.collections_certified_complete)
                buttonColor = getResColor(R.color.dusky_blue_a40)
                buttonEnabled = false
            }
            else -> {
                buttonText = getString(R.string.collections_certify_complete)
                buttonColor = getResColor(R.color.dusky_blue)
                buttonEnabled = true
            }
        }

        binding.buttonCollectionActivityDetailCertify.text = buttonText
        binding.buttonCollectionActivityDetailCertify.backgroundTintList =
            ColorStateList.valueOf(buttonColor)
        binding.buttonCollectionActivityDetailCertify.isEnabled = buttonEnabled
    }

    /**
     * Returns the download icon to its arrow state, marks the cached status as DOWNLOAD so
     * displayActivityMaterialStatus shows the arrow, and reports a change to the caller.
     */
    override fun displayDeleteMaterialStatus() {
        binding.lavDownloadView.setImageResource(R.drawable.ic_arrow_down_in_circle)
        binding.lavDownloadView.setImageTintList(ColorStateList.valueOf(appearanceColor))
        activity?.materialCacheStatus = ActivityItem.LoadingStatus.DOWNLOAD
        setResult(Activity.RESULT_OK)
    }

    override fun displayDownloadedMaterialStatus() {
        animateDownloadFinish()
    }

    /**
     * Stops the looping Lottie animation started by animateDownload and shows the filled
     * downloaded icon. The status ends as DOWNLOADED.
     */
    private fun animateDownloadFinish() {
        setResult(Activity.RESULT_OK)
        activity?.materialCacheStatus = ActivityItem.LoadingStatus.DOWNLOADING
        binding.lavDownloadView.clearAnimation()
        binding.lavDownloadView.setImageResource(R.drawable.ic_material_downloaded_filled)
        binding.lavDownloadView.setImageTintList(ColorStateList.valueOf(appearanceColor))
        activity?.materialCacheStatus = ActivityItem.LoadingStatus.DOWNLOADED
    }

    /**
     * Chooses the icon from the cached status: DOWNLOADING starts the animation, DOWNLOADED shows
     * the filled icon, and any other status shows the arrow. The block reads only the status among
     * the three values let3 receives.
     */
    override fun displayActivityMaterialStatus() {
        let3(
                this.activity?.materialCacheStatus,
                activity?.contentLink,
                activity
            ) { status, _, _ ->
                when (status) {
                    ActivityItem.LoadingStatus.DOWNLOADING -> animateDownload()
                    ActivityItem.LoadingStatus.DOWNLOADED -> {
                        binding.lavDownloadView.setImageResource(R.drawable.ic_material_downloaded_filled)
                        binding.lavDownloadView.setImageTintList(ColorStateList.valueOf(appearanceColor))
                    }
                    else -> {
                        binding.lavDownloadView.setImageResource(R.drawable.ic_arrow_down_in_circle)
                        binding.lavDownloadView.setImageTintList(ColorStateList.valueOf(appearanceColor))
                    }
                }
            }
    }

    /**
     * Builds a full-screen dialog anchored to the bottom. Group 1 holds the title, a row for the
     * material, and yes/no items, with a cancel button underneath. Only "yes" carries an action;
     * it asks the presenter to delete the cached material by modality and entity id.
     */
    override fun showDeleteMaterialDialog(contentLink: ContentLink, activityItem: ActivityItem) {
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
                appearanceColor = appearanceColor,
                groupOrdinal = 1,
                activityItem = activityItem
            )

            .addBodyBottomSheetMenuItem(
                itemNameRes = R.string.yes,
                itemColor = R.color.medium_jungle_green,
                groupOrdinal = 1,
                itemAction = {
                    presenter.deleteExistsMaterial(
                        contentLink.openModality, contentLink.modalityEntityID
                    )
                }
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
                setOnItemClickListener { _ -> }
            }
            .show(childFragmentManager, "delete_material_cache_popup")
    }

    /**
     * Showing any material also hides the empty-details text that setActivity may have shown. An
     * empty list hides the materials container and leaves the list untouched.
     */
    override fun showLinkedMaterials(modalities: List<SeminarModality>) {
        binding.materialsContainer.setVisibleOrGone(modalities.isNotEmpty())
        if (modalities.isNotEmpty()) {
            binding.tvEmptyDetails.gone()
            binding.materialsList.layoutManager = LinearLayoutManager(requireContext())
            binding.materialsList.setHasFixedSize(false)
            binding.materialsList.addItemDecoration(
                MaterialDividerItemDecoration(
                    requireContext()
                )
            )

            // The adapter is tinted with the screen colour and sends row taps and row menu taps to
            // separate presenter handlers.
            val adapter = CollectionActivityDetailMaterialsAdapter(appearanceColor)
            adapter.setOnMaterialClickListener(object :
                CollectionActivityDetailMaterialsAdapter.OnMaterialClickListener {
                override fun onMaterialClick(view: View, material: SeminarModality) {
                    presenter.onMaterialItemClicked(material)
                }

                override fun onMenuClick(v: View, material: SeminarModality) {
                    presenter.onMaterialMenuItemClicked(material)
                }
            })
            binding.materialsList.adapter = adapter
            adapter.setList(modalities)
        }
    }

    /**
     * Returns silently when the modality name is null or empty or the entity id is null. Unlike
     * openModalityDetails, it does not set isMaterialOpened, so returning from it does not trigger
     * the reload in onResume.
     */
    override fun openMaterialDetails(material: SeminarModality) {
        val openModality = material.modality?.openModality
        val modalityEntityId = material.modalityEntityId
        if (openModality.isNullOrEmpty() || modalityEntityId == null) return

        navigator?.openModality(
            openModality = openModality,
            entityId = modalityEntityId,
            color = appearanceColor,
            activityId = activity?.activityID,
            progress = detailsProgress
        )
    }

    /**
     * Opens the PIN screen under REQUEST_CODE_MATERIALS_CHECK_PIN; on RESULT_OK, onActivityResult
     * opens the material it returns.
     */
    override fun showEnterPinCodeDialog(pin: String, seminarModality: SeminarModality) {
        startActivityForResult(
            MaterialsPinCodeActivity.getIntent(
                activity = requireActivity(), seminarModality = seminarModality,
                appearanceColor = appearanceColor
            ),
            REQUEST_CODE_MATERIALS_CHECK_PIN
        )
    }

    /**
     * Empty topics hide the container; otherwise their texts fill the flex box.
     */
    private fun setTopics(topics: List<TagCloud>) {
        when {
            topics.isNotEmpty() -> {
                buildTopics(topics)
                binding.linearLayoutCollectionsActivityDetailTopicsContainer.show()
            }

            else -> binding.linearLayoutCollectionsActivityDetailTopicsContainer.gone()
        }
    }

    /**
     * Only each topic's text is shown, in list order.
     */
    private fun buildTopics(topics: List<TagCloud>) {
        val topicsList = ArrayList<String>()
        for (i in topics) {
            topicsList.add(i.text)
        }

        binding.flexBoxCollectionActivityTopics.addItemsAsString(topicsList)
    }

    /**
     * Skills with a null name are skipped, so the box may hold fewer items than the input list.
     */
    private fun buildSkills(skills: List<SkillPercentShare>) {
        val skillsList = ArrayList<String>()
        for (i in skills) {
            i.name?.let { skillsList.add(it) }
        }

        binding.flexBoxCollectionActivitySkills.addItemsAsString(skillsList)
    }

    /**
     * Needs binding to be inflated. It creates the download dialog with the screen colour and
     * tints the open button, collapsed toolbar scrim, progress bar, percentage text and tag boxes.
     */
    private fun changeAppearance() {
        progressDialog = MaterialDownloadingDialogFragment.newInstance(color = appearanceColor)
        binding.buttonCollectionActivityDetailOpen.background.setTint(appearanceColor)
        binding.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.progressBar.progressTintList = ColorStateList.valueOf(appearanceColor)
        binding.tvCompletePercentage.setTextColor(appearanceColor)
        binding.appearsIn.setAppearance(appearanceColor)
        binding.flexBoxCollectionActivityTopics.setAppearance(appearanceColor)
        binding.flexBoxCollectionActivitySkills.setAppearance(appearanceColor)
    }

    /**
     * Loops the download animation indefinitely between progress 0.083 and 1 until
     * animateDownloadFinish clears it. The "**" key path matches every layer, so the colour filter
     * tints the whole animation with appearanceColor.
     */
    internal fun animateDownload() {
        setResult(Activity.RESULT_OK)
        activity?.materialCacheStatus = ActivityItem.LoadingStatus.DOWNLOADING
        binding.lavDownloadView.setAnimation(R.raw.material_download_progress)
        binding.lavDownloadView.repeatCount = LottieDrawable.INFINITE
        binding.lavDownloadView.setMinAndMaxProgress(0.083f, 1f)
        binding.lavDownloadView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(appearanceColor))
        )
        binding.lavDownloadView.playAnimation()
    }
}
