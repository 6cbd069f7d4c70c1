/*
 * Hosts a PDF reading screen whose bottom navigation swaps between a page view, a notes list and a
 * saved-bookmarks list, all backed by one PdfViewerViewModel keyed by the material id from the
 * launch intent. The child fragments call back through PdfViewController, and every callback is
 * forwarded to the view model or answered from its current LiveData values. The view model's
 * LiveData drives the screen: download status, progress, the disclaimer dialog, the share option
 * and the tab shown. Reading progress is saved once per resume cycle, on back press or pause. The
 * companion builds the launch intents.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.databinding.ActivityMaterialPdfViewerBinding
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.bookmark.PdfSavedFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.note.PdfNotesFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.preview.PdfViewFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.viewmodel.PdfViewerViewModel
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.replaceFragment
import com.solviria.eventsthatflow.utils.extention.setGoneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.global.extrasKey
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Portrait and landscape wire up different observers in onCreate, so features tied to the skipped
 * observers (sharing, download percentage, live bookmark and note lists) only work when the
 * activity is created in portrait.
 */
class PdfViewerActivity : PopUpActivity(), PdfViewController,
    BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: ActivityMaterialPdfViewerBinding
    /**
     * Guards saveDigitalPrintProgress so a back press followed by onPause saves only once;
     * onResume clears it again.
     */
    private var isLogSent = false
    private val isPortraitMode
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT


    private var sheetDialogFragment: AppBottomSheetDialogFragment? = null
    /**
     * The view model is built with the material id extra, or -1 when the intent lacks it.
     */
    private val viewModel: PdfViewerViewModel by viewModel {
        val materialId = intent.getLongExtra(EXTRA_MATERIAL_ID, -1)
        parametersOf(materialId)
    }

    /**
     * An explicit color extra wins. When it is absent or -1, deep-link launches use the
     * "ACTION_VIEW" appearance color and all others use "MATERIALS_IPHONE".
     */
    private val appearanceColor by lazy {
        intent
            .getIntExtra(EXTRA_COLOR, -1)
            .takeIf { it != -1 }
            ?: if (intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false)){
                AppearanceHandler.getAppearance("ACTION_VIEW").mainColor
            } else {
                AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
            }
    }
    private val materialId by lazy {
        intent.getLongExtra(EXTRA_MATERIAL_ID, -1)
    }
    /**
     * Created lazily and reused, so each tab switch shows the same fragment instance, and the
     * starting progress is passed only once.
     */
    private val pdfViewFragment by lazy {
        PdfViewFragment.newInstance(oldProgress)
    }

    private val pdfNotesFragment by lazy {
        PdfNotesFragment.newInstance()
    }

    private val pdfSavedFragment by lazy {
        PdfSavedFragment.newInstance()
    }

    private val oldProgress by lazy {
        intent.getDoubleExtra(EXTRA_PROGRESS, 0.0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_material_pdf_viewer)


        // Any orientation other than portrait or landscape registers no observers at all.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                viewModel.isShareable.observe(this) { shouldAllowShare ->
                    if (shouldAllowShare) allowShare()
                }
                viewModel.disclaimer.observe(this) { webViewString ->
                    if (webViewString != null) showDisclaimer(webViewString)
                }
                // A newly available file switches to the view tab. Setting selectedItemId runs
                // onNavigationItemSelected, and the listener set below is already in place because
                // LiveData delivers to the activity only once it is started.
                viewModel.file.observe(this) {
                    binding.pdfBnNavigation.selectedItemId = R.id.pdf_view
                }
                viewModel.status.observe(this) {
                    handleStatus(it)
                }
                viewModel.progressIndicator.observe(this, ::applyDownloadingProgress)
                // Bookmark and note lists are observed with each fragment as lifecycle owner, so
                // updates reach a fragment only while it is started.
                viewModel.bookmarks.observe(pdfViewFragment) {
                    pdfViewFragment.setBookmarks(it)
                }
                viewModel.bookmarks.observe(pdfSavedFragment) {
                    pdfSavedFragment.showBookmarks(it)
                }
                viewModel.notes.observe(pdfNotesFragment) {
                    pdfNotesFragment.showNotes(it)
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.disclaimer.observe(this) { webViewString ->
                    if (webViewString != null) showDisclaimer(webViewString)
                }
                viewModel.file.observe(this) {
                    binding.pdfBnNavigation.selectedItemId = R.id.pdf_view
                }
                viewModel.status.observe(this) {
                    handleStatus(it)
                }
            }
        }

        binding.pdfPbProgress.progressTintList = ColorStateList.valueOf(appearanceColor)
        binding.pdfTvStatus.setTextColor(appearanceColor)

        binding.pdfBnNavigation.setOnNavigationItemSelectedListener(this)
        changeStatusBarIconToLight()
        binding.pdfContainer.fixInsets()
    }

    /**
     * Progress is saved before the view model is told about the cancel; the onPause that follows
     * does not save again because isLogSent is now set.
     */
    override fun onBackPressed() {
        saveDigitalPrintProgress()
        viewModel.onCancelButtonClicked()
        finish()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A missing material or notification id (-1) is logged as null rather than -1.
        AppAnalytics.get().logEvent(
            LogEventKey.DIGITALPRINT_OPEN_DIGITALPRINT,
            AppLogParams(
                digitalPrintId = materialId.takeIf { it != -1L },
                mNotificationId = intent.getLongExtra(EXTRA_M_NOTIFICATION_ID, -1).takeIf { it != -1L }
            )
        )
    }

    override fun onPause() {
        super.onPause()
        saveDigitalPrintProgress()
    }

    override fun onResume() {
        super.onResume()
        // Re-arms progress saving so each resume-to-pause cycle can save once.
        isLogSent = false
    }

    override fun isScreenInPortrait(): Boolean = isPortraitMode

    /**
     * Forces portrait; unlockRotation hands orientation back to the system and sensor.
     */
    override fun lockRotation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun unlockRotation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun addContentNote(page: Int, text: String, type: ContentNoteTypes) {
        viewModel.addContentNote(page, text, type)
    }

    override fun removeContentNote(noteId: Long) {
        viewModel.removeContentNote(noteId)
    }

    override fun editContentNote(page: Int, text: String, type: ContentNoteTypes, noteId: Long?) {
        viewModel.editSlideNote(page, text, type, noteId)
    }

    override fun changeBookmarkState(page: Long) = viewModel.changeBookmarkState(page)

    /**
     * These getters return the view model's current values, which may be null before the data has
     * loaded.
     */
    override fun getPdfFile(): File? = viewModel.file.value

    override fun getPresentationMode(): Boolean? = viewModel.isPresentationMode.value

    override fun getPdfName(): String? = viewModel.title.value

    override fun updateProgressOfFileRead(newProgress: Double){
        viewModel.updateProgressOfFileRead(newProgress)
    }

    override fun updateCurrentPage(page: Int){
        viewModel.updateCurrentPage(page)
    }

    /**
     * Falls back to page 0 when no current page has been set.
     */
    override fun getStartingPage(): Int = viewModel.currentPage.value ?: 0

    override fun getBookmarks(): List<ContentNoteModel> = viewModel.bookmarks.value ?: emptyList()

    override fun getNotes(): List<ContentNoteModel> = viewModel.notes.value ?: emptyList()

    /**
     * The sheet exists only after allowShare has built it, which happens only in portrait when the
     * view model reports the file as shareable; otherwise this does nothing.
     */
    override fun showSheetDialog() {
        if(sheetDialogFragment != null) {
            sheetDialogFragment?.show(supportFragmentManager, "pdf_viewer_activity_menu")
        }
    }

    override fun openFileError() {
       viewModel.onOpenFileError()
    }

    /**
     * Unlike onBackPressed, progress is not saved here; the onPause triggered by finish does it.
     */
    override fun close() {
        viewModel.onCancelButtonClicked()
        finish()
    }

    /**
     * The page is stored before switching tabs, so getStartingPage already returns it by the time
     * the view tab is shown.
     */
    override fun goToPage(page: Int) {
        viewModel.updateCurrentPage(page)
        binding.pdfBnNavigation.selectedItemId = R.id.pdf_view
    }

    /**
     * The slide animation and the footer and nav bar toggling run only in portrait. The fullscreen
     * flags and action bar are toggled in both orientations, each branch adding one flag and
     * clearing its opposite.
     */
    override fun toggleNavBarVisibility(isVisible: Boolean) {
        if (isPortraitMode) {
            TransitionManager.beginDelayedTransition(binding.pdfContainer, Slide(Gravity.BOTTOM).apply {
                addTarget(binding.pdfVFooter)
                addTarget(binding.pdfBnNavigation)
            })
            binding.pdfVFooter.show(isVisible)
            binding.pdfBnNavigation.show(isVisible)
        }
        if (isVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            supportActionBar?.show()
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            supportActionBar?.hide()
        }
    }

    /**
     * Always returns true so the tapped item is shown as selected; unknown item ids change
     * nothing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pdf_bookmark -> {
                replaceFragment(
                    binding.pdfFragmentContainer.id,
                    pdfSavedFragment, "saved", true, includeAnimation = true
                )
            }
            R.id.pdf_notes -> {
                replaceFragment(
                    binding.pdfFragmentContainer.id,
                    pdfNotesFragment, "notes", true, includeAnimation = true
                )
            }
            R.id.pdf_view -> {
                replaceFragment(
                    binding.pdfFragmentContainer.id,
                    pdfViewFragment, "view", true, includeAnimation = true
                )
            }
        }

        return true
    }

    /**
     * Statuses not listed are ignored. Only the download states touch the progress container, so a
     * cache-open error leaves it as it was.
     */
    private fun handleStatus(status: Status) {
        when (status) {
            Status.FILE_DOWNLOADING -> {
                binding.pdfLlContainerProgress.setVisibleIfNeeded()
            }
            Status.FILE_DOWNLOAD_SUCCESS -> {
                binding.pdfLlContainerProgress.setGoneIfNeeded()
            }
            Status.FILE_DOWNLOAD_ERROR -> {
                binding.pdfLlContainerProgress.setGoneIfNeeded()
                alert("Error occurred when trying to download file".toSpanned())
            }
            Status.FILE_OPEN_FROM_CACHE_ERROR -> {
                alert("Error occurred when trying to open file from cache".toSpanned())
            }
            // A successful deletion closes the viewer.
            Status.DELETION_SUCCESS -> {
                finish()
            }
            Status.CONTENT_NOTE_SAVE_SUCCESS -> {
                pdfViewFragment.saveContentNoteSuccess()
            }
            Status.CONTENT_NOTE_SAVE_ERROR -> {
                alert("Error occurred when saving content note".toSpanned())
            }
            Status.DISCLAIMER_CHECK_ERROR -> {
                alert("Error occurred when checking for disclaimer".toSpanned())
            }
            Status.DISCLAIMER_ACCEPT_ERROR -> {
                alert("Error occurred when accepting disclaimer".toSpanned())
            }
            Status.ERROR -> {
                alert("Unexpected error occurred".toSpanned())
            }
            else -> {}
        }
    }

    /**
     * Percentage of the download done. For example, 512 of 2048 downloaded gives 512 * 100 / 2048
     * = 25, shown as "25%" and set as the bar's progress.
     */
    private fun applyDownloadingProgress(progress: ProgressIndicator) {
        val percent = (progress.downloadedFileSize * 100 / progress.fullFileSize)
        binding.pdfTvStatus.text = "$percent%"
        binding.pdfPbProgress.progress = percent.toInt()
    }

    /**
     * Builds, but does not show, a one-item bottom sheet; position 0 is that single "share" item.
     * showSheetDialog displays it later.
     */
    private fun allowShare() {
        sheetDialogFragment = AppBottomSheetDialogFragment().Builder().apply {
            setItems(listOf(AppBottomSheetDialogFragment.Item(getString(R.string.share))))
            setClickListener { position: Int ->
                if (position == 0) {
                    sharePDF()
                }
            }
        }.build()
    }

    /**
     * Declining the disclaimer closes the viewer, while accepting reports to the view model. The
     * dialog's item click hands back whichever action was chosen, and a null action is ignored.
     */
    private fun showDisclaimer(webViewString: String) {
        AppCustomizableDialogFragment().Builder()
            .addBodyMaterialDisclaimer(
                webViewString, appearanceColor = appearanceColor,
                backAction = {
                    finish()
                },
                acceptAction = {
                    viewModel.acceptModalityDisclaimer()
                }
            )
            .setMaterialDisclaimerStatus(true)
            .build()
            .apply {
                setOnItemClickListener {
                    it?.invoke()
                }
            }.show(supportFragmentManager, "pdf_activity_disclaimer")
    }

    /**
     * Does nothing when no file is loaded yet. Otherwise the file is exposed through FileProvider
     * as a content URI with read permission granted to the receiver, and a toast is shown if no
     * installed app can handle the send intent.
     */
    private fun sharePDF() {
        viewModel.file.value?.let {
            val contentUri: Uri? = FileProvider.getUriForFile(
                this,
                "mobile.appUDnIDUnMCq.file_provider",
                it
            )
            Intent(Intent.ACTION_SEND).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }.also {
                if (this.hasActivityFor(it))
                    startActivity(it)
                else
                    Toast.makeText(this, "No application to open file!", Toast.LENGTH_LONG)
                        .show()
            }
        }
    }

    /**
     * Saves at most once per resume cycle, and only when the view model has a progress value other
     * than Double.MIN_VALUE; otherwise isLogSent stays false and a later call may still save.
     * Progress is divided by 100, so 45 becomes 0.45, and is sent together with the progress
     * passed in at launch and the activity id (-1 if absent).
     */
    private fun saveDigitalPrintProgress() {
        if (!isLogSent) {
            viewModel.progress.value?.toDouble()?.takeIf { it != Double.MIN_VALUE }?.also { progress ->
                viewModel.saveDigitalPrintProgress(
                    AuthUtils.getUserId(),
                    progress/100,
                    oldProgress,
                    intent.getLongExtra(EXTRA_ACTIVITY_ID, -1)
                )
                isLogSent = true
            }
        }
    }

    companion object {

        /**
         * A plain string constant, unlike the other keys, which come from the extrasKey delegate.
         */
        private const val EXTRA_COLOR = "com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewerActivity#color"
        val EXTRA_MATERIAL_ID by extrasKey("#EXTRA_MATERIAL_ID")
        val EXTRA_MATERIAL_NAME by extrasKey("#EXTRA_MATERIAL_NAME")
        val EXTRA_M_NOTIFICATION_ID by extrasKey("#EXTRA_M_NOTIFICATION_ID")
        val EXTRA_ACTIVITY_ID by extrasKey("#EXTRA_ACTIVITY_ID")
        val EXTRA_PROGRESS by extrasKey("#EXTRA_PROGRESS")
        val EXTRA_DEFAULT_PAGE by extrasKey("#EXTRA_PAGE")
        val EXTRA_IS_DEEPLINK by extrasKey("#EXTRA_IS_DEEPLINK")

        /**
         * Launches the viewer directly. Here color is required, so the appearance fallback applies
         * only when -1 is passed; null ids and progress are stored as null extras.
         */
        fun start(
            context: Context,
            materialId: Long,
            materialName: String = "",
            color: Int,
            mNotificationId: Long? = null,
            activityId: Long? = null,
            progress: Double? = null,
            isDeeplink: Boolean = false,
            defaultPage: Int = 0
        ) {
            val intent = Intent(context, PdfViewerActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_ID, materialId)
                putExtra(EXTRA_MATERIAL_NAME, materialName)
                putExtra(EXTRA_COLOR, color)
                putExtra(EXTRA_M_NOTIFICATION_ID, mNotificationId)
                putExtra(EXTRA_ACTIVITY_ID, activityId)
                putExtra(EXTRA_PROGRESS, progress)
                putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
                putExtra(EXTRA_DEFAULT_PAGE, defaultPage)
            }
            context.startActivity(intent)
        }

        /**
         * Builds the intent for callers that start it themselves. A null color leaves the int
         * lookup unresolved, so the appearance color fallback is used.
         */
        fun getIntent(
            context: Context,
            materialId: Long,
            materialName: String? = null,
            mNotificationId: Long? = null,
            activityId: Long? = null,
            progress: Double? = null,
            isDeeplink: Boolean = false,
            color: Int? = null
        ): Intent {
            return Intent(context, PdfViewerActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_ID, materialId)
                putExtra(EXTRA_MATERIAL_NAME, materialName)
                putExtra(EXTRA_M_NOTIFICATION_ID, mNotificationId)
                putExtra(EXTRA_ACTIVITY_ID, activityId)
                putExtra(EXTRA_PROGRESS, progress)
                putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
                putExtra(EXTRA_COLOR, color)
            }
        }
    }
}
