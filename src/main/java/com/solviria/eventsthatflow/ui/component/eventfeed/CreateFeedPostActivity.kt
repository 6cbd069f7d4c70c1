/*
 * Composes a new feed post or edits an existing one by filling a single
 * SaveSeminarActivityFeedThreadV2Args object, `data`, which is handed to CreateFeedPostPresenter
 * when the user sends. Typed text, attachment picks (images, one GIF, one video or one location)
 * and poll input all write into `data` and the attachment row, and each such change ends in
 * togglePostEnable, which refreshes the toolbar's OK button. Attachment kinds exclude each other:
 * addAttachmentView enables only the button of the current kind, and removing the last attachment
 * view resets the kind and the keys. In edit mode the presenter loads the thread and calls back
 * setupEdit, which fills `data` and the views. Camera, picker and location results come back
 * through onActivityResult, keyed by the companion request codes.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedThreadSaveTypes
import com.solviria.eventsthatflow.data.api.request.Answer
import com.solviria.eventsthatflow.data.api.request.Link
import com.solviria.eventsthatflow.data.api.request.PostTextData
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedThreadSave
import com.solviria.eventsthatflow.databinding.ActivityFeedCreateNewBinding
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.type.ActivityFeedAttachmentType
import com.solviria.eventsthatflow.firebase.CompanyFeedSync
import com.solviria.eventsthatflow.firebase.EventFeedSync
import com.solviria.eventsthatflow.firebase.FeedSync
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.ShareLocationActivity
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionCommunicationInterface
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.presenter.CreateFeedPostPresenter
import com.solviria.eventsthatflow.ui.component.eventfeed.view.CreateFeedPostView
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.component.mention.model.MentionResult
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.widget.AppAttachmentView
import com.solviria.eventsthatflow.ui.widget.AppIconButton
import com.solviria.eventsthatflow.ui.widget.CreatePollView
import com.solviria.eventsthatflow.user.isEnterpriseAccount
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.galleryAddPic
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.openTakePhotoScreen
import com.solviria.eventsthatflow.utils.extention.setGoneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setHeightLayoutParams
import com.solviria.eventsthatflow.utils.extention.setMainColor
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import it.sephiroth.android.library.tooltip.Tooltip

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.koin.core.KoinComponent

/**
 * Implements CreateFeedPostView so the presenter can report progress, results and loaded data, and
 * GifyAdapter.Callback so the GIF grid can report picks.
 */
class CreateFeedPostActivity : AdminActivity(), CreateFeedPostView, GifyAdapter.Callback, KoinComponent {

    /**
     * Created in onCreate and null before then.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Set by setupEdit from the loaded thread and written into the saved state bundle; "Location"
     * replaces the thread's own type whenever both of its coordinates are non-zero.
     */
    private var editPostType: String? = null
    /**
     * The thread as loaded for editing. haveNewData compares `data` against it, and while it is
     * still null an edit reports no changes.
     */
    private var editModel: FeedItem? = null
    /**
     * Created on first access with the current isCompany value; every view callback goes through
     * this one instance.
     */
    val presenter by lazy {
        CreateFeedPostPresenter(this, isCompany)
    }
    /**
     * The four attachment-kind buttons, switched as a group by addAttachmentView and
     * checkAttachmentContainer. The poll button is not part of this group.
     */
    private val attachmentButtons by lazy {
        listOf(binding.ibCreateFeedGif, binding.ibCreateFeedGallery, binding.ibCreateFeedLocation, binding.ibCreateFeedVideo)
    }
    /**
     * Path returned by openTakePhotoScreen. It is kept in the saved state so the photo result can
     * still locate the file after the activity is recreated, and it is cleared once the photo is
     * attached.
     */
    private var currentImagePath: String? = null
    /**
     * True when the video referenced by data.videoFileAwsKey needs no compression: either the
     * compression callback has returned, or an edited post already carries an uploaded video.
     * attachVideo resets it so sendPost compresses a newly picked local video first.
     */
    private var isVideoProcessed = false
    /**
     * The poll tip from showTip. The first text change hides it and drops the reference.
     */
    private var tooltipView: Tooltip.TooltipView? = null
    /**
     * The request that the screen builds up. restoreInstanceState replaces the whole object, so
     * callers should re-read the property rather than keep a reference to it.
     */
    var data: SaveSeminarActivityFeedThreadV2Args = SaveSeminarActivityFeedThreadV2Args()

    /**
     * Edit mode is on when the thread id extra is present and is not -1. A missing extra reads as
     * -1 and therefore means create mode.
     */
    private val isEdit by lazy {
        intent.getLongExtra(EXTRA_EDIT_THREAD_ID, -1L) != -1L
    }

    /**
     * A missing extra reads as 0, and 0 maps to null, so a category id of 0 means "no category".
     */
    private val categoryId by lazy {
        intent.getLongExtra(EXTRA_CATEGORY_ID, 0L).takeIf { it != 0L }
    }

    /**
     * Chooses company or event for the presenter, the save type, the appearance key, the sync
     * target and the section opened after a successful send.
     */
    val isCompany by lazy {
        intent.getBooleanExtra(EXTRA_IS_COMPANY, false)
    }

    /**
     * The appearance key follows isCompany and matches the section keys used in sendSuccess.
     */
    val appearance: Appearance by AppearanceAdminDelegate {
        if (isCompany) {
            "COMPANY_LIVE_FEED"
        } else {
            "EVENT_FEED_IPHONE"
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read must come from a single
     * thread.
     */
    private val mentionProvider: MentionProcessor by lazy(
        LazyThreadSafetyMode.NONE,
        MentionProcessorProvider(this)
    )

    /**
     * Assigned as the first step after super.onCreate; any access before that throws because the
     * property is lateinit.
     */
    lateinit var binding: ActivityFeedCreateNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below runs, because every later step reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_create_new)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        val appBar = binding.includeAppBar.appBar
        // The app bar's top padding is zeroed and then replaced with the top system-window inset,
        // while the content layout receives the bottom inset.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.constraintLayoutFeedCreateContent.applyOnlyPaddingSystemWindows(bottom = true)

        setupToolbar()
        // The company switch appears only when creating an event post (not a company post) from an
        // enterprise account outside a category. Example: isCompany false, isEdit false,
        // enterprise true, categoryId null gives true; any category id hides it.
        val companyCheckerVisible =
            !isCompany && !isEdit && isEnterpriseAccount() && categoryId == null

        // Defaults are set before the switch listener is attached, so the switch can later replace
        // saveType.
        data.apply {
            saveType = if (isCompany) SeminarActivityFeedThreadSaveTypes.Company else SeminarActivityFeedThreadSaveTypes.Seminar
            seminarID = SeminarUtils.seminarId
            seminarActivityFeedCategoryID = categoryId
        }

        binding.companyChecker.show(companyCheckerVisible)
        // Checked selects SeminarAndCompany and unchecked goes back to Seminar, never to Company,
        // because the switch is shown only in event mode.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            data.saveType = if (isChecked) SeminarActivityFeedThreadSaveTypes.SeminarAndCompany else SeminarActivityFeedThreadSaveTypes.Seminar
        }

        binding.tvSendModeTitle.text = getString(R.string.create_feed_company_mode_title)
        binding.tvSendModeMessage.text = getString(R.string.create_feed_company_mode_message)
        binding.switchButton.setMainColor(appearance.mainColor)
        binding.poolView.setAppearanceColor(appearance.mainColor)
        // Poll validity feeds isPostEnable, so each validation change re-evaluates the OK button.
        binding.poolView.addValidationChangeListener { togglePostEnable() }
        // Focusing a poll field closes the GIF panel without animation.
        binding.poolView.setFieldsFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideMediaContainer(false)
            }
        }
        binding.gsvFeedCreateMediaContainer.setMainColor(appearance.mainColor)
        rxPermissions = RxPermissions(this)

        binding.editText.setOnClickListener {
            hideMediaContainer(false)
        }
        // Returning false lets the EditText still process the touch (caret and keyboard) after the
        // panel is hidden.
        binding.editText.setOnTouchListener { _, _ ->
            hideMediaContainer(false)
            return@setOnTouchListener false
        }
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(text: Editable) {
                super.afterTextChanged(text)
                // Holds the trimmed text. In edit mode haveNewData compares this value against the
                // loaded name.
                data.name = text.toString().trim()

                // Any text change dismisses the poll tip for good.
                tooltipView?.hide()
                tooltipView = null

                togglePostEnable()
            }
        })
        // GIFs inserted through the keyboard arrive with an optional remote URL and a local URI;
        // attachExternalGif decides which one is stored.
        binding.editText.onGifInserted = { remoteSourceUrl, localFileUri ->
            attachExternalGif(remoteSourceUrl, localFileUri)

            hideKeyboard()
        }
        binding.ibCreateFeedGallery.setOnClickListener(AttachmentClickListener(this))
        binding.ibCreateFeedVideo.setOnSingleClickListener(100L, ShowVideoSourceDialog(this))
        // Opens ShareLocationActivity in the appearance colour; the picked location comes back
        // under REQUEST_CODE_LOCATION.
        binding.ibCreateFeedLocation.setOnSingleClickListener(100L) {
            startActivityForResult(
                ShareLocationActivity.getStartIntent(this, appearance.mainColor),
                REQUEST_CODE_LOCATION
            )
        }
        binding.ibCreateFeedPull.setOnSingleClickListener(100L) {
            hideKeyboard()
            togglePoolView()
        }
        // Toggles the GIF panel and hides the keyboard so the panel is not covered.
        binding.ibCreateFeedGif.setOnSingleClickListener(100L) {
            toggleGifView()
            hideKeyboard()
        }
        // Grid picks come back through onGifClick on this activity, and grid subscriptions are
        // added to the activity's disposables.
        binding.gsvFeedCreateMediaContainer.setCallback(this)
        binding.gsvFeedCreateMediaContainer.enableSelectMode = false
        binding.gsvFeedCreateMediaContainer.disposer = disposables
        // Runs after all listeners are wired, so an initial image goes through addAttachmentView
        // with the buttons already set up, and edit loading starts.
        setup()
        showTip()

        OutsideAnalytics.get()
            .logEvent(OutsideLogEventKey.OPEN_SECTION_LIVE_FEED_CREATE)
        // Sets the OK button's initial state from the text, attachments and poll shown so far.
        togglePostEnable()
        binding.editText.requestFocus()

        // Mentions are attached to the same EditText whose watcher feeds data.name.
        mentionProvider.initMentions(binding.editText, binding.mentionListView)
    }

    /**
     * Slides the mention list in or out from the bottom over 500 ms. The input height becomes 64
     * converted with dip while the list is shown; otherwise INPUT_HEIGHT_DEFAULT is passed without
     * conversion.
     */
    fun showMentionsSuggestionsList(show: Boolean) {
        val slide = Slide(Gravity.BOTTOM)
        slide.setInterpolator(FastOutSlowInInterpolator())
        slide.setDuration(500L)
        TransitionManager.beginDelayedTransition(binding.constraintLayoutFeedCreateContent, slide)
        binding.mentionListView.show(show)
        binding.editText.setHeightLayoutParams(if (show) INPUT_HEIGHT_MENTION.dip else INPUT_HEIGHT_DEFAULT)
    }

    /**
     * Remaining image slots: MAX_IMAGE_COUNT minus the keys that start with "http", which are
     * already-uploaded images; local paths are not subtracted. Example: 3 remote URLs plus 2 local
     * paths gives 10 - 3 = 7. The copy into a list lets a null key list count as empty.
     */
    fun getMaxSelectCount(): Int {
        val mediaAttachments = mutableListOf<String>().apply { data.attachmentsAwsKeys?.let { addAll(it) } }
        return MAX_IMAGE_COUNT - mediaAttachments.count { it.startsWith("http") }
    }

    /**
     * The presenter delivers mention suggestions here, and they are forwarded to the mention
     * processor.
     */
    override fun setMentionsData(data: MentionSuggestionsData) {
        mentionProvider.setMentionsData(data)
    }

    /**
     * Re-evaluated on every read and chosen by isCompany.
     */
    private val feedSync: FeedSync
        get() = if (isCompany) CompanyFeedSync else EventFeedSync

    /**
     * The presenter is shut down before the activity's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()

        super.onDestroy()
    }

    /**
     * Back first closes the GIF panel if it is open; otherwise it goes through onCancel's discard
     * check.
     */
    override fun onBackPressed() {
        if (binding.flFeedCreateMediaContainer.isVisible()) {
            hideMediaContainer()
        } else {
            onCancel()
        }
    }

    /**
     * A capture is re-dispatched only when every requested permission was granted. An empty result
     * array, as delivered for an interrupted request, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_IMAGE_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    dispatchTakePictureIntent()
                }
            }
            REQUEST_CODE_VIDEO_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    dispatchTakeVideoIntent()
                }
            }
        }
    }

    /**
     * setPollData copies the visible poll's question and answers into `data` before `data` is
     * serialized.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        setPollData()
        outState.putString(STATE_TAKE_PICTURE_PATH, currentImagePath)
        outState.putSerializable(STATE_DATA, data)
        outState.putString(STATE_MESSAGE, binding.editText.text.toString().trim())
        outState.putString(STATE_EDITED_POST_TYPE, editPostType)

        // An empty answer list is normalized to null, so the answers and the question are written
        // only when at least one answer exists.
        val answers: List<CreatePollView.Answer>? = binding.poolView.getAnswers().run {
            if (isNullOrEmpty()) null else this
        }
        answers?.map {
            // Each view answer is converted into a parcelable builder Answer so the list fits into
            // the bundle.
            SeminarActivityFeedThreadSave.Builder.Answer().apply {
                answerId = it.answerId
                text = it.text
            }
        }?.let { list ->
            outState.putParcelableArrayList(STATE_ANSWERS, ArrayList(list))
            outState.putString(STATE_QUESTION, binding.poolView.getQuestion())
        }
    }

    /**
     * Only the photo path and `data` are read back. The OK button is then recomputed from the
     * views as restored by the framework.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            super.onRestoreInstanceState(savedInstanceState)

            restoreInstanceState(savedInstanceState)
            restoreView()
            togglePostEnable()
        }
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    /**
     * Re-enables the OK button that sendPost disabled. Without internet, the alert's action runs
     * tryAgainAction when one is given; any other failure shows the generic retry dialog.
     */
    override fun sendFailed(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        binding.includeAppBar.toolbar.enableOkButton()
        if (isNoInternet) {
            alertInternetError {
                tryAgainAction?.invoke()
            }
        } else {
            showTryAgainDialog()
        }
    }

    /**
     * Marks the feed of this category as updated, returns RESULT_OK and optionally opens the
     * matching feed section before finishing.
     */
    override fun sendSuccess() {
        feedSync.updateSyncDate(data.seminarActivityFeedCategoryID)

        setResult(Activity.RESULT_OK)

        if (intent.getBooleanExtra(EXTRA_OPEN_FEEDS, false)) {
            MainDrawerActivity.openSection(
                this,
                if (isCompany) "COMPANY_LIVE_FEED" else "EVENT_FEED_IPHONE"
            )
        }
        isVideoProcessed = false
        finish()
    }

    /**
     * Hides the progress indicator and offers to open the system location settings.
     */
    override fun enableGPS() {
        showProgress(false)
        alertDialog(
            titleRes = R.string.want_to_enable,
            messageRes = R.string.location_not_active,
            rightButtonTextRes = R.string.yes,
            leftButtonTextRes = R.string.no,
            rightButtonAction = {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        )
    }

    /**
     * Called by the presenter after loadPost. The name gets a trailing space so the caret lands
     * after the last word; the watcher stores it trimmed in data.name. The coordinates are copied
     * even when they are zero.
     */
    override fun setupEdit(feed: FeedItem) {
        title = getString(R.string.edit_post)

        editModel = feed
        data.threadID = feed.id
        data.description = feed.description
        data.latitude = feed.latitude.toDouble()
        data.longitude = feed.longitude.toDouble()
        data.seminarActivityFeedCategoryID = feed.categoryId
        val message = feed.name?.let { "$it " } ?: ""
        binding.editText.setText(message)
        binding.editText.setSelectionToEnd()

        // If the question set has a first question, the screen switches to poll mode: the text
        // field is hidden and cleared, and answers with empty text are dropped.
        val question = feed.questionSet
            ?.questionSetQuestions
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)

        if (question != null) {
            binding.editText.gone()
            binding.poolView.show()
            binding.poolView.requestQuestionFocus()
            binding.editText.text?.clear()
            binding.poolView.setQuestion(question.questionText ?: "")
            binding.poolView.setAnswers(question.answers
                .asSequence()
                .filter { !it.text.isNullOrEmpty() }
                .map { CreatePollView.Answer(answerId = it.id, text = it.text ?: "") }
                .toList())
        }

        // Each mention key is located in the message with indexOf, so the position is the first
        // occurrence, or -1 when the key is not in the text.
        val mentions = feed.textDataModel.map {
            MentionResult.create(
                it.key,
                it.value,
                message.indexOf(it.key)
            )
        }
        mentionProvider.setMentions(mentions)

        // Non-zero latitude and longitude force "Location". Example: latitude 0 and longitude 12.3
        // fall back to feed.type.
        editPostType = when {
            feed.latitude != 0F && feed.longitude != 0F -> "Location"
            else -> feed.type
        }

        // Restores the attachment for the resolved kind. Images attach imagePath first and then
        // every attachment URL into a cleared row. A video needs at least one attachment:
        // imagePath is its preview, the last attachment URL is the video key, and it is marked
        // processed so sendPost skips compression.
        when (editPostType) {
            "Gif" -> {
                attachGif(feed.externalUrl ?: "")
            }
            "Image" -> {
                val attachments = mutableListOf<String>().apply {
                    feed.imagePath?.let { add(it) }
                    feed.attachments?.mapNotNull { it.attachmentUrl }?.let { addAll(it) }
                }
                data.attachmentsAwsKeys = attachments
                binding.llCreateFeedAttachments.removeAllViews()
                attachments.forEach { attachImage(it) }
            }
            "Video" -> {
                if (!feed.attachments.isNullOrEmpty()) {
                    attachVideo(feed.imagePath ?: "")
                    data.videoFileAwsKey = feed.attachments?.lastOrNull()?.attachmentUrl
                    data.videoPreviewImageFileAwsKey = feed.imagePath
                    isVideoProcessed = true
                }
            }
            "Location" -> {
                attachLocation(feed.latitude.toDouble(), feed.longitude.toDouble())
            }
        }
        togglePostEnable()
    }

    override fun gifSelected() {
        // Empty
    }

    override fun gifUnSelected() {
        // Empty
    }

    /**
     * The downsized URL becomes the attachment and the small fixed-height URL the preview; a
     * missing downsized image yields an empty URL.
     */
    override fun onGifClick(gif: GiphyGif) {
        attachGif(gif.images?.downsized?.url ?: "", gif.images?.fixedHeightSmall?.url)
    }

    /**
     * When posting is not allowed, the keyboard is shown and nothing is sent. postTextData is set
     * only when at least one mention exists and is otherwise left unchanged.
     */
    private fun sendPost() {
        if (!isPostEnable()) {
            binding.editText.showSoftKeyboard()
            return
        }

        mentionProvider.getMentions().takeIf { it.isNotEmpty() }?.map {
            Link(
                it.textValue,
                it.deepLink
            )
        }?.let { links ->
            data.postTextData = PostTextData(links)
        }

        // The OK button stays disabled until sendFailed re-enables it or sendSuccess finishes the
        // activity.
        binding.includeAppBar.toolbar.disableOkButton()
        hideKeyboard()
        setPollData()

        // A video that has not been processed is first compressed into a new .mp4 in the default
        // temp directory, named with the current time. The callback records the compressed path as
        // the video key, marks it processed and sends.
        if (data.activityFeedAttachmentType == "Video" && !isVideoProcessed) {
            val compressedVideoFile =
                File.createTempFile("compression_video_${DateTime.now()}", ".mp4", null)

            data.videoFileAwsKey?.let {
                VideoCompressionFragment().Builder()
                    .setActionDelegate(object : VideoCompressionCommunicationInterface {
                        override fun returnFilePath(returnPath: String) {
                            isVideoProcessed = true
                            data.videoFileAwsKey = returnPath
                            presenter.sendPost(data)
                        }
                    })
                    .setSource(it)
                    .setOutput(compressedVideoFile.path)
                    .build()
                    .show(supportFragmentManager, "fullscreen_video_compression_dialog_fragment")
            }
        } else {
            presenter.sendPost(data)
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled photo leaves currentImagePath in
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Rebuilds the image row: existing keys are deduplicated, the new photo is appended,
            // each one is attached, and the list is stored before the photo is added to the
            // gallery.
            REQUEST_CODE_TAKE_PHOTO -> {
                currentImagePath?.let {
                    binding.llCreateFeedAttachments.removeAllViews()
                    this.data.let { postData ->
                        val newImages = mutableListOf<String>().apply {
                            postData.attachmentsAwsKeys?.let { keys -> addAll(keys.distinct()) }
                            add(it)
                        }
                        newImages.forEach { image -> attachImage(image) }
                        postData.attachmentsAwsKeys = newImages
                    }
                    galleryAddPic(it)
                    currentImagePath = null
                }
            }
            // The content URI is resolved to a file path through MediaStore's DATA column; an
            // unresolved URI yields an empty path.
            REQUEST_CODE_TAKE_VIDEO -> {
                data?.let {
                    it.data?.let { inUri ->
                        val videoFile = File(getRealPathFromURI(inUri))

                        this.data.videoFileAwsKey = videoFile.path
                        binding.llCreateFeedAttachments.removeAllViews()
                        attachVideo(videoFile.path)
                    }
                }
            }
            // A video picked in the selector screen arrives as a MediaItem whose path becomes the
            // video key.
            REQUEST_CODE_VIDEO -> {
                data?.let { videoData ->
                    val result = videoData.getParcelableExtra<MediaItem>(
                        "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#image"
                    )

                    result?.let {
                        this.data.videoFileAwsKey = it.path
                        binding.llCreateFeedAttachments.removeAllViews()
                        attachVideo(it.path)
                    }
                }
            }
            // The picked Location's coordinates are attached; a missing extra is ignored.
            REQUEST_CODE_LOCATION -> {
                data?.let { locationData ->
                    val result = locationData.getParcelableExtra<Location>(
                        "com.solviria.eventsthatflow.ui.common.ShareLocationActivity#location"
                    )

                    result?.let {
                        attachLocation(it.latitude, it.longitude)
                    }
                }
            }
            // Picked paths are merged into the existing keys, and distinct keeps the first
            // occurrence in order. Example: [a, b] plus picked [b, c] gives [a, b, b, c] and then
            // [a, b, c], and the row is rebuilt with three views.
            REQUEST_CODE_SELECT_IMAGE -> {
                data?.let { imageData ->
                    val result = imageData.getParcelableArrayListExtra<MediaItem>(
                        "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#images"
                    )

                    result?.map { it.path }?.toMutableList()?.let { newImages ->
                        if (this.data.attachmentsAwsKeys == null) {
                            this.data.attachmentsAwsKeys = newImages
                        } else {
                            this.data.attachmentsAwsKeys?.addAll(newImages)
                        }
                        this.data.attachmentsAwsKeys = this.data.attachmentsAwsKeys?.distinct()?.toMutableList()
                        binding.llCreateFeedAttachments.removeAllViews()
                        this.data.attachmentsAwsKeys?.forEach { image -> attachImage(image) }
                    }
                }
            }
        }
    }

    /**
     * An image path passed in the intent becomes the only image key. An edit thread id starts
     * loadPost, and its result arrives later through setupEdit.
     */
    private fun setup() {
        val initialImagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        initialImagePath?.let {
            data.attachmentsAwsKeys = mutableListOf(it)
            binding.llCreateFeedAttachments.removeAllViews()
            attachImage(it)
        }

        intent.getLongExtra(EXTRA_EDIT_THREAD_ID, -1).takeIf { it != -1L }?.let {
            presenter.loadPost(it)
        }
    }

    /**
     * Images and video exclude each other, so the video keys are cleared. Closing this view
     * removes exactly this path from the current key list. The runnable is posted so it runs after
     * the view is attached.
     */
    private fun attachImage(path: String) {
        data.videoFileAwsKey = null
        data.videoPreviewImageFileAwsKey = null

        val attachmentView = createAttachment {
            data.attachmentsAwsKeys?.remove(path)
        }
        attachmentView.post(AttachImageRunnable(attachmentView, path))
        addAttachmentView(attachmentView, "Image")
    }

    /**
     * Without a remote URL the local URI is stored and externalUrl is cleared; with one, attachGif
     * clears the local URI. In both paths at most one of the two values is set.
     */
    private fun attachExternalGif(remoteSourceUrl: String?, localFileUri: Uri) {
        if (remoteSourceUrl.isNullOrEmpty()) {
            data.externalUrl = null
            data.localGifFileUri = localFileUri

            val attachmentView = createAttachment {
                data.externalUrl = null
                data.localGifFileUri = null
            }
            attachmentView.post(AttachExternalGifRunnable(attachmentView, localFileUri))
            addAttachmentView(attachmentView, "Gif")
        } else {
            attachGif(remoteSourceUrl)
        }
    }

    /**
     * Closing the view clears both GIF sources. The optional preview URL is passed to the runnable
     * together with the attachment URL.
     */
    private fun attachGif(url: String, preview: String? = null) {
        data.externalUrl = url
        data.localGifFileUri = null

        val attachmentView = createAttachment {
            data.externalUrl = null
            data.localGifFileUri = null
        }
        attachmentView.post(AttachGifRunnable(attachmentView, preview, url))
        addAttachmentView(attachmentView, "Gif")
    }

    /**
     * Runs in a coroutine launched by the activity and returns its Job. It clears the video keys,
     * and closing the view nulls the coordinates.
     */
    private fun attachLocation(lat: Double, lon: Double): Job = launch {
        data.videoFileAwsKey = null
        data.videoPreviewImageFileAwsKey = null
        data.latitude = lat
        data.longitude = lon
        val attachmentView = createAttachment {
            data.latitude = null
            data.longitude = null
        }
        attachmentView.post(AttachLocationRunnable(this@CreateFeedPostActivity, attachmentView, lat, lon))
        addAttachmentView(attachmentView, "Location")
    }

    /**
     * Resets isVideoProcessed and drops the image keys. Closing the view clears only the video
     * key; the preview key is cleared by checkAttachmentContainer once the row is empty.
     */
    private fun attachVideo(path: String) {
        isVideoProcessed = false

        data.attachmentsAwsKeys = null
        val attachmentView = createAttachment {
            data.videoFileAwsKey = null
        }
        attachmentView.post(AttachVideoRunnable(attachmentView, path))
        addAttachmentView(attachmentView, "Video")
    }

    /**
     * On close the view is removed from its parent first, then the caller's cleanup runs, then
     * checkAttachmentContainer. Removing the view first makes the empty check see the updated
     * child count.
     */
    fun createAttachment(closeListener: (() -> Unit)? = null): AppAttachmentView {
        return AppAttachmentView(this).apply {
            setOnCloseListener {
                (it.parent as? ViewGroup)
                    ?.removeView(it)
                closeListener?.invoke()
                checkAttachmentContainer()
            }
        }
    }

    fun addAttachmentView(attachmentView: AppAttachmentView, @ActivityFeedAttachmentType type: String) {
        // Enables only the button for the current kind with a dark border and disables the rest
        // with a grey border, so no second kind can be added.
        val enableOtherButton: (AppIconButton) -> Unit = { button ->
            attachmentButtons.forEach {
                if (it.id == button.id) {
                    it.isEnabled = true
                    it.setBorderColorRes(R.color.black_two)
                } else {
                    it.isEnabled = false
                    it.setBorderColorRes(R.color.pastel_gray)
                }
            }
        }

        // GIF, video and location replace the whole row. Images append until the row holds
        // MAX_IMAGE_COUNT views, and further views are not added.
        when (type) {
            "Gif" -> {
                binding.llCreateFeedAttachments.removeAllViews()
                enableOtherButton(binding.ibCreateFeedGif)
                binding.llCreateFeedAttachments.addView(attachmentView)
                binding.vCreateFeedAttachmentsTopLine.setVisibleIfNeeded()
            }
            "Image" -> {
                enableOtherButton(binding.ibCreateFeedGallery)
                if (binding.llCreateFeedAttachments.childCount < MAX_IMAGE_COUNT) {
                    binding.llCreateFeedAttachments.addView(attachmentView)
                }
                binding.vCreateFeedAttachmentsTopLine.setVisibleIfNeeded()
            }
            "Video" -> {
                binding.llCreateFeedAttachments.removeAllViews()
                enableOtherButton(binding.ibCreateFeedVideo)
                binding.llCreateFeedAttachments.addView(attachmentView)
                binding.vCreateFeedAttachmentsTopLine.setVisibleIfNeeded()
            }
            "Location" -> {
                binding.llCreateFeedAttachments.removeAllViews()
                enableOtherButton(binding.ibCreateFeedLocation)
                binding.llCreateFeedAttachments.addView(attachmentView)
                binding.vCreateFeedAttachmentsTopLine.setVisibleIfNeeded()
            }
        }
        // Records the kind and refreshes the OK button after every kind.
        data.activityFeedAttachmentType = type
        togglePostEnable()
    }

    /**
     * Runs only when the last view is gone: every button is re-enabled with a grey border and the
     * kind and media keys are reset. The GIF URL and coordinates are cleared by their own close
     * listeners, not here.
     */
    private fun checkAttachmentContainer() {
        val isEmpty = binding.llCreateFeedAttachments.childCount == 0
        if (isEmpty) {
            attachmentButtons.forEach {
                it.isEnabled = true
                it.setBorderColorRes(R.color.pastel_gray)
            }
            binding.vCreateFeedAttachmentsTopLine.setGoneIfNeeded()
            data.run {
                videoFileAwsKey = null
                videoPreviewImageFileAwsKey = null
                activityFeedAttachmentType = null
                attachmentsAwsKeys = null
            }
        }
    }

    /**
     * The OK action closes the panel and the keyboard before sending. The title and button label
     * depend on isEdit.
     */
    private fun setupToolbar() {
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            onCancel()
        }
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        val okAction = {
            hideMediaContainer()
            hideKeyboard()
            sendPost()
        }

        if (isEdit) {
            binding.includeAppBar.toolbar.setTitle(R.string.edit_post)
            binding.includeAppBar.toolbar.setOkButton(R.string.save, okAction)
        } else {
            binding.includeAppBar.toolbar.setTitle(R.string.new_feed_title)
            binding.includeAppBar.toolbar.setOkButton(R.string.post, okAction)
        }
    }

    /**
     * In edit mode the first matching rule wins: a visible poll, or a changed name, coordinate
     * (compared as Float) or external URL, counts as new data. After those checks, any image key
     * or a video key also returns true.
     */
    private fun haveNewData(): Boolean {
        if (isEdit) {
            return when {
                editModel == null -> false
                binding.poolView.visibility == View.VISIBLE -> true
                data.name != editModel?.name -> true
                data.latitude?.toFloat() != editModel?.latitude -> true
                data.longitude?.toFloat() != editModel?.longitude -> true
                data.externalUrl != editModel?.externalUrl -> true
                data.attachmentsAwsKeys.isNullOrEmpty() && data.videoFileAwsKey == null -> false
                else -> true
            }
        } else {
            // In create mode a visible poll, any text or any attachment view counts as new data.
            return if (binding.poolView.visibility == View.VISIBLE) {
                true
            } else {
                if (binding.editText.text.isNullOrEmpty() && binding.llCreateFeedAttachments.childCount == 0) {
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Confirming the bottom sheet calls Activity's onBackPressed directly, which skips this
     * class's panel handling and leaves the screen.
     */
    private fun onCancel() {
        if (haveNewData()) {
            val fragment = AppBottomSheetDialogFragment().Builder()
                .setClickListener {
                    super.onBackPressed()
                }
                .setHeader(getString(R.string.all_changes_will_be_discarded).toUpperCase())
                .setItems(
                    listOf(
                        AppBottomSheetDialogFragment.Item(getString(R.string.confirm))
                    )
                )
                .build()
            fragment.show(supportFragmentManager, "menu")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * While the poll is visible only its validity counts, and text and attachments are ignored.
     * Otherwise an attachment or text left after trimming characters up to a space enables
     * posting.
     */
    private fun isPostEnable(): Boolean {
        val blankText = binding.editText.text.toString().trim { it <= ' ' }.isEmpty()
        val haveAttachment = binding.llCreateFeedAttachments.childCount != 0
        val haveQuestionData = binding.poolView.isVisible() && binding.poolView.isValid()

        return if (binding.poolView.isVisible()) {
            haveQuestionData
        } else if (haveAttachment || !blankText) {
            true
        } else {
            false
        }
    }

    private fun enablePost(isEnable: Boolean) {
        if (isEnable) {
            binding.includeAppBar.toolbar.enableOkButton()
        } else {
            binding.includeAppBar.toolbar.disableOkButton()
        }
    }

    /**
     * The slide animation targets only the media container and can be skipped when the panel must
     * close at once.
     */
    private fun hideMediaContainer(withAnimation: Boolean = true) {
        if (withAnimation) {
            TransitionManager.beginDelayedTransition(
                binding.constraintLayoutFeedCreateContent,
                Slide(Gravity.BOTTOM).apply {
                    addTarget(binding.flFeedCreateMediaContainer)
                }
            )
        }
        binding.flFeedCreateMediaContainer.show(false)
    }

    /**
     * Opening the panel loads trending GIFs; closing it clears the grid's state.
     */
    private fun toggleGifView() {
        TransitionManager.beginDelayedTransition(
            binding.constraintLayoutFeedCreateContent,
            Slide(Gravity.BOTTOM).apply {
                addTarget(binding.flFeedCreateMediaContainer)
            }
        )
        val isVisible = !binding.flFeedCreateMediaContainer.isVisible()
        binding.flFeedCreateMediaContainer.show(isVisible)
        if (isVisible) {
            binding.gsvFeedCreateMediaContainer.loadTrendingGifs()
        } else {
            binding.gsvFeedCreateMediaContainer.clearState()
        }
    }

    /**
     * Closing a poll that holds data asks for confirmation first.
     */
    private fun togglePoolView() {
        if (binding.poolView.visibility != View.VISIBLE) {
            showPollView(true)
        } else {
            if (binding.poolView.hasData()) {
                showPollDeleteDialog()
            } else {
                showPollView(false)
            }
        }
    }

    /**
     * Shown once, controlled by the AuthUtils flag. Posting waits until the anchor button is laid
     * out, and the flag is set as soon as the tip is shown.
     */
    private fun showTip() {
        if (AuthUtils.isFeedPoolTipShown) return

        binding.ibCreateFeedPull.post {
            val builder = Tooltip.Builder(101)
                .anchor(binding.ibCreateFeedPull, Tooltip.Gravity.TOP)
                .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), 0)
                .showDelay(100)
                .text(resources, R.string.pool_tip)
                .withArrow(true)
                .withStyleId(R.style.AppToolTipStyle)
                .typeface(ResourcesCompat.getFont(this@CreateFeedPostActivity, R.font.gotham_rounded_book))
                .build()
            tooltipView = Tooltip.make(this@CreateFeedPostActivity, builder)
            tooltipView?.show()
            AuthUtils.setFeedPoolTipShown()
        }
    }

    /**
     * Confirming closes the poll, which moves its question back into the text field.
     */
    private fun showPollDeleteDialog() {
        bottomDialog(
            items = listOf(getString(R.string.confirm)),
            title = getString(R.string.edit_poll_alert_text),
            onClick = {
                showPollView(false)
            }
        )
    }

    /**
     * Opening moves the typed text into the question and clears the field; closing moves the
     * question back into the text and clears the question. Either way togglePostEnable runs
     * afterwards.
     */
    private fun showPollView(isShow: Boolean) {
        if (isShow) {
            binding.editText.gone()
            binding.poolView.show()
            binding.poolView.setQuestion(binding.editText.text.toString())
            binding.editText.text?.clear()
            binding.poolView.releaseAsks()
        } else {
            binding.editText.setText(binding.poolView.getQuestion())
            binding.poolView.releaseAsks()
            binding.poolView.setQuestion("")
            binding.editText.setSelectionToEnd()
            binding.editText.show()
            binding.poolView.gone()
        }

        togglePostEnable()
    }

    /**
     * Only a visible poll is copied into `data`, and the question serves as both the set name and
     * the question text.
     */
    private fun setPollData() {
        if (binding.poolView.visibility == View.VISIBLE) {
            val question = binding.poolView.getQuestion()
            data.questionSetName = question
            data.questionText = question
            data.answers = binding.poolView.getAnswers().map {
                Answer(
                    it.answerId,
                    it.text
                )
            }
        }
    }

    /**
     * `data` is replaced only when the saved value is a SaveSeminarActivityFeedThreadV2Args.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        currentImagePath = savedInstanceState.getString(STATE_TAKE_PICTURE_PATH)
        savedInstanceState.getSerializable(STATE_DATA)?.let {
            (it as? SaveSeminarActivityFeedThreadV2Args)?.let { currentData ->
                data = currentData
            }
        }
    }

    private fun restoreView() {}

    /**
     * Every change to text, attachments or the poll funnels through here to update the OK button.
     */
    private fun togglePostEnable() {
        enablePost(isPostEnable())
    }

    /**
     * The returned path is kept so the REQUEST_CODE_TAKE_PHOTO result can attach it.
     */
    fun dispatchTakePictureIntent() {
        currentImagePath = openTakePhotoScreen(REQUEST_CODE_TAKE_PHOTO)
    }

    /**
     * Requests high-quality capture (EXTRA_VIDEO_QUALITY 1) with a 60-second limit. The capture
     * starts only when some activity can handle the intent.
     */
    fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        }

        if (takeVideoIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_CODE_TAKE_VIDEO)
        }
    }

    /**
     * Returns an empty string when the query fails, the column is missing or the cursor is empty;
     * the cursor is closed once a row has been read.
     */
    private fun getRealPathFromURI(uri: Uri): String {
        val cursor = contentResolver.query(uri, null, null, null, null)
        return if (cursor == null) {
            ""
        } else {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val filename = if (idx >= 0 && cursor.moveToFirst()) cursor.getString(idx) ?: "" else ""
            cursor.close()
            filename
        }
    }

    /**
     * The request codes are distinct so onActivityResult and onRequestPermissionsResult can tell
     * the flows apart.
     */
    companion object {
        private const val REQUEST_CODE_TAKE_PHOTO = 1003
        private const val REQUEST_CODE_SELECT_IMAGE = 1001
        private const val REQUEST_CODE_LOCATION = 1002
        private const val REQUEST_CODE_VIDEO = 1000
        private const val REQUEST_CODE_IMAGE_PERMISSION = 1005
        private const val REQUEST_CODE_TAKE_VIDEO = 1004
        private const val REQUEST_CODE_VIDEO_PERMISSION = 1006
        private const val EXTRA_CATEGORY_ID =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#category_id"
        private const val EXTRA_IMAGE_PATH =
            "com.solviria.eventsthatflow.ui.component.image_patheventfeed.CreateFeedPostActivity#"
        /**
         * Caps the image views in addAttachmentView and forms the base of getMaxSelectCount.
         */
        private const val MAX_IMAGE_COUNT = 10
        private const val STATE_TAKE_PICTURE_PATH =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#take_picture_path"
        private const val STATE_MESSAGE = "message"
        private const val STATE_DATA =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#data"
        const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#is_company"
        private const val EXTRA_EDIT_THREAD_ID =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#edit_thread_id"
        private const val EXTRA_OPEN_FEEDS =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#open_feeds"
        /**
         * Converted with dip when applied; INPUT_HEIGHT_DEFAULT is applied without conversion.
         */
        private const val INPUT_HEIGHT_MENTION = 64
        private const val INPUT_HEIGHT_DEFAULT = 0

        private const val STATE_ANSWERS = "answers"
        private const val STATE_QUESTION = "question"
        private const val STATE_EDITED_POST_TYPE =
            "com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity#edited_post_type"

        /**
         * Sets only the image path; the remaining extras fall back to create mode in event mode
         * without opening the feed section.
         */
        fun start(context: Context, imagePath: String) {
            context.startActivity(
                Intent(context, CreateFeedPostActivity::class.java).apply {
                    putExtra(EXTRA_IMAGE_PATH, imagePath)
                }
            )
        }

        /**
         * The create-mode intent. The category extra is written only when non-null; a missing
         * extra makes categoryId null.
         */
        fun getIntent(
            context: Context,
            imagePath: String? = null,
            openFeed: Boolean = false,
            isCompany: Boolean = false,
            categoryId: Long? = null
        ): Intent {
            return Intent(context, CreateFeedPostActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_PATH, imagePath)
                putExtra(EXTRA_OPEN_FEEDS, openFeed)
                putExtra(EXTRA_IS_COMPANY, isCompany)
                categoryId?.let { putExtra(EXTRA_CATEGORY_ID, it) }
            }
        }

        /**
         * The edit-mode intent. The thread id switches on isEdit and starts loadPost in setup.
         */
        fun getIntent(
            context: Context,
            threadId: Long,
            openFeed: Boolean = false,
            isCompany: Boolean = false
        ): Intent {
            return Intent(context, CreateFeedPostActivity::class.java).apply {
                putExtra(EXTRA_EDIT_THREAD_ID, threadId)
                putExtra(EXTRA_OPEN_FEEDS, openFeed)
                putExtra(EXTRA_IS_COMPANY, isCompany)
            }
        }
    }
}
