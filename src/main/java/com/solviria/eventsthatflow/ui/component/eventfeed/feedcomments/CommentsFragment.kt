/*
 * Shows the comments of one feed thread and lets the user write, reply to, edit or delete
 * comments, each with at most one attachment: a gif, image, video or location. A mutable Post
 * holds the draft. The text watcher, the attachment setters and the mention handling write into
 * it, sendComment hands it to CommentsViewModel, and one-shot LiveData events from the view model
 * reset the UI afterwards. Reply mode and edit mode share one header container, and the attachment
 * buttons are greyed so that only the chosen kind, or none while editing, stays enabled. ExoPlayer
 * instances that rows register are paused on pause and released on back, up or destroy, while the
 * draft, camera path and edit flag survive recreation through the saved state.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.databinding.FragmentFeedCommentsBinding
import com.solviria.eventsthatflow.deeplink.creator.AttendeeDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.DeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.MaterialDeepLinkCreator
import com.solviria.eventsthatflow.deeplink.creator.ScheduleDeepLinkCreator
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.feed.CommentContentType
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.model.feed.Mention
import com.solviria.eventsthatflow.domain.model.type.FileType
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.ShareLocationActivity
import com.solviria.eventsthatflow.ui.common.gif_slect.GifyAdapter
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionCommunicationInterface
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.PeopleLikedListFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter.CommentAdapter
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter.CommentItemDelegate
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppIconButton
import com.solviria.eventsthatflow.ui.widget.ExoPlayerFullScreenDialogFragment
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.galleryAddPic
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.openTakePhotoScreen
import com.solviria.eventsthatflow.utils.extention.registerEmptyStateChangeListener
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.extention.showWithAnimation
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * As the adapter's CommentItemDelegate it receives the row actions: reply, like, menu, mention,
 * location, image, player registration and full screen. As GifyAdapter.Callback it receives gif
 * picks from the picker panel through onGifClick.
 */
class CommentsFragment : MainNavigationFragment(), CommentItemDelegate, GifyAdapter.Callback {

    companion object {
        /**
         * Argument key for the thread id, read in onCreate into post.threadId.
         */
        private const val EXTRA_THREAD_ID = "com.solviria.eventsthatflow.ui.component.eventfeed.CommentsActivity#thread_id"
        /**
         * Argument key read lazily by isCompanyMode. It is public, unlike the thread id key.
         */
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.eventfeed.CommentsActivity#is_company"

        /**
         * Item ids attached to the bottom sheet entries in showCommentMenu and matched again in
         * its click listener.
         */
        private const val ACTION_COPY = 2001
        private const val ACTION_EDIT = 2002
        private const val ACTION_DELETE = 2003

        /**
         * Request codes shared by startActivityForResult, the picker screens and
         * requestPermissions. onActivityResult and onRequestPermissionsResult branch on them, so
         * every value must stay distinct.
         */
        private const val REQUEST_CODE_SELECT_IMAGE = 1000
        private const val REQUEST_CODE_SELECT_LOCATION = 1001
        private const val REQUEST_CODE_SELECT_VIDEO = 1002
        private const val REQUEST_CODE_TAKE_PHOTO = 1003
        private const val REQUEST_CODE_TAKE_VIDEO = 1004
        private const val REQUEST_CODE_IMAGE_PERMISSION = 1005
        private const val REQUEST_CODE_VIDEO_PERMISSION = 1006

        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewStateRestored.
         */
        private const val STATE_POST_DATA = "com.solviria.eventsthatflow.ui.component.eventfeed.CommentsFragment#post_data"
        private const val STATE_TAKE_IMAGE_PATH = "com.solviria.eventsthatflow.ui.component.eventfeed.CommentsFragment#take_image_path"
        private const val STATE_IS_IN_EDIT_MODE = "com.solviria.eventsthatflow.ui.component.eventfeed.CommentsFragment#is_in_edit_mode"

        /**
         * Puts the thread id and company flag into the arguments. Without arguments, onCreate
         * falls back to thread id -1 and isCompanyMode to false.
         */
        fun newInstance(threadId: Long, isCompany: Boolean = false) = CommentsFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_THREAD_ID, threadId)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
            }
        }
    }

    /**
     * Each value maps one to one to an attachment button in setupAttachmentButtons.
     */
    enum class AttachmentType {
        gif, image, video, location
    }

    /**
     * Picks the drawer entry key from the company flag, so company threads highlight a different
     * drawer item.
     */
    override fun getNavDrawerItem(): String {
        return if (isCompanyMode) "COMPANY_LIVE_FEED"
        else "EVENT_FEED_IPHONE"
    }

    /**
     * Read lazily from the arguments on first access. A missing bundle gives false, and so does a
     * bundle without the key.
     */
    internal val isCompanyMode by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }

    /**
     * Koin builds the view model with isCompanyMode as its parameter, so the first access to
     * viewModel also resolves isCompanyMode.
     */
    internal val viewModel: CommentsViewModel by viewModel { parametersOf(isCompanyMode) }
    private val resProvider: ResProviderImpl by inject()

    private lateinit var binding: FragmentFeedCommentsBinding
    private lateinit var adapter: CommentAdapter

    /**
     * Draft being composed: text, reply target, attachment fields and mentions.
     * onViewStateRestored replaces it as a whole, and successSendComment releases it.
     */
    internal var post = Post()
    /**
     * replyTo calls closeEdit and onEditPostClicked calls closeReply before setting its own flag,
     * so these two flags are not both true after either entry point.
     */
    private var replyMode: Boolean = false
    private var editMode: Boolean = false
    /**
     * Copy of the comment under edit. sendComment writes the new text into it and passes it to
     * editComment, and successEditComment sets it back to null.
     */
    private var commentEditModel: FeedItemComment? = null

    /** ATTACHMENT */

    private val attachmentButtons: List<AppIconButton> by lazy {
        // Lazy because it reads binding. The first access must therefore come after onCreateView;
        // onViewStateRestored and the attachment helpers all run later than that.
        listOf(binding.ibFeedCommentGif, binding.ibFeedCommentGallery, binding.ibFeedCommentLocation, binding.ibFeedCommentVideo)
    }

    /** PLAYERS */

    private val listOfPlayers: MutableSet<SimpleExoPlayer> = mutableSetOf()

    /**
     * beginDelayedTransition has to come before the visibility change so the slide from the
     * bottom, lasting 500 ms, captures it.
     */
    fun showMentionsSuggestionsList(show: Boolean) {
        val transition = Slide(Gravity.BOTTOM)
        transition.interpolator = FastOutSlowInInterpolator()
        transition.duration = 500
        TransitionManager.beginDelayedTransition(binding.content, transition)
        val mentionsBottomSheet = binding.mlMention
        mentionsBottomSheet.show(show)
    }

    /**
     * Built once by invoking CommentsMentionProviderInit with this fragment. The NONE mode skips
     * locking, and here it is touched only from view callbacks and observers.
     */
    private val mentionProvider: MentionProcessor by lazy(LazyThreadSafetyMode.NONE) {
        CommentsMentionProviderInit(this)()
    }

    // Input Keyboard Enter
    private val inputKeyboardClickListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendComment()
            true
        } else {
            false
        }
    }

    /**
     * Set once the compression dialog returns a file, so a later sendComment for the same draft
     * sends post.video as it is. successSendComment resets it.
     */
    private var isVideoProcessed: Boolean = false

    /** ACTIONS */

    private fun openShareLocation() {
        // The screen gets the theme color. Its result comes back under
        // REQUEST_CODE_SELECT_LOCATION.
        startActivityForResult(ShareLocationActivity.getStartIntent(requireContext(), appearance.mainColor), REQUEST_CODE_SELECT_LOCATION)
    }

    private fun openGallery() {
        // The index passed to the lambda follows the order of itemsRes: 0 is take photo and 1 is
        // choose existing.
        bottomDialog(itemsRes = listOf(R.string.take_photo, R.string.choose_existing)) {
            when (it) {
                0 -> {
                    val permission = Manifest.permission.CAMERA
                    // With the camera already granted, capture starts at once. Otherwise the
                    // request result continues in onRequestPermissionsResult under
                    // REQUEST_CODE_IMAGE_PERMISSION.
                    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent()
                    } else {
                        requestPermissions(arrayOf(permission), REQUEST_CODE_IMAGE_PERMISSION)
                    }
                }
                1 -> {
                    // The picker is tagged with REQUEST_CODE_SELECT_IMAGE, the code under which
                    // onActivityResult reads the chosen MediaItem.
                    openScreen(
                        SelectImageFragment.newInstance(SelectImageFragment.TYPE_IMAGE_COMMENT_ATTACHMENT).setCallBackRequestCode(REQUEST_CODE_SELECT_IMAGE)
                    )
                }
            }
        }
    }

    fun dispatchTakePictureIntent() {
        // The path returned by openTakePhotoScreen is kept so onActivityResult can attach the
        // file. It is also saved in the instance state, so it survives rotation while the camera
        // is open.
        currentImagePath = openTakePhotoScreen(REQUEST_CODE_TAKE_PHOTO)
    }

    fun dispatchTakeVideoIntent() {
        // EXTRA_VIDEO_QUALITY 1 asks the camera for high quality, and EXTRA_DURATION_LIMIT is in
        // seconds, so recordings are capped at one minute.
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
        // When no app handles video capture, resolveActivity returns null and nothing is started
        // or shown.
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_CODE_TAKE_VIDEO)
        }
    }

    private fun openVideo() {
        bottomDialog(itemsRes = listOf(R.string.record_video, R.string.choose_existing)) {
            when (it) {
                0 -> {
                    // Recording needs camera, audio and storage access. Only when every one is
                    // granted does capture start; otherwise all three are requested together.
                    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (permissions.all {
                            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
                        }) {
                        dispatchTakeVideoIntent()
                    } else {
                        requestPermissions(permissions, REQUEST_CODE_VIDEO_PERMISSION)
                    }
                }
                1 -> {
                    openScreen(
                        SelectImageFragment.newInstance(SelectImageFragment.TYPE_VIDEO_COMMENT_ATTACHMENT).setCallBackRequestCode(REQUEST_CODE_SELECT_VIDEO)
                    )
                }
            }
        }
    }

    /** HELPER PATH TAKED IMAGE FOR SCREEN ROTATION */
    private var currentImagePath: String? = null

    /** CALLBACKS */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Android delivers empty result arrays when the permission dialog is interrupted, and that
        // case starts nothing. A partial grant also starts nothing, because every result must be
        // granted.
        if (requestCode == REQUEST_CODE_IMAGE_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                dispatchTakePictureIntent()
            }
        }

        if (requestCode == REQUEST_CODE_VIDEO_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                dispatchTakeVideoIntent()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_SELECT_VIDEO -> {
                data?.apply {
                    // The image and video pickers return a MediaItem under the same extra key;
                    // only its path is attached.
                    val video = getParcelableExtra<MediaItem>("com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#image")
                    video?.apply { setAttachVideo(video.path) }
                }
            }
            REQUEST_CODE_SELECT_IMAGE -> {
                data?.apply {
                    val image = getParcelableExtra<MediaItem>("com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#image")
                    image?.apply { setAttachImage(image.path) }
                }
            }
            REQUEST_CODE_TAKE_VIDEO -> {
                // Camera video comes back as a content Uri, which getRealPathFromURI turns into a
                // file path. That path is an empty string when the column cannot be read.
                data?.data?.let {
                    val path = File(getRealPathFromURI(it)).path
                    setAttachVideo(path)
                }
            }
            REQUEST_CODE_TAKE_PHOTO -> {
                // The photo result carries no data that is used here. The path stored before
                // launching is attached, added to the gallery, then cleared so a later result
                // cannot attach it again.
                currentImagePath?.apply {
                    setAttachImage(this)
                    galleryAddPic(this)
                    currentImagePath = null
                }
            }
            REQUEST_CODE_SELECT_LOCATION -> {
                data?.apply {
                    val location = getParcelableExtra<Location>("com.solviria.eventsthatflow.ui.common.ShareLocationActivity#location")
                    location?.apply {
                        launch(Dispatchers.IO) {
                            post.setLocationData(location.latitude, location.longitude)
                        }
                        // Stores the coordinates on post and shows a static map preview of them.
                        setAttachLocation(location.latitude, location.longitude)
                    }
                }
            }
        }
    }

    /** SMART ARGS */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 when the bundle exists but lacks the key, while a missing
        // bundle gives -1.
        post.threadId = arguments?.getLong(EXTRA_THREAD_ID) ?: -1
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Post goes in as a Serializable and is restored as one object.
        outState.putSerializable(STATE_POST_DATA, post)
        outState.putString(STATE_TAKE_IMAGE_PATH, currentImagePath)
        outState.putBoolean(STATE_IS_IN_EDIT_MODE, editMode)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            currentImagePath = getString(STATE_TAKE_IMAGE_PATH)
            editMode = getBoolean(STATE_IS_IN_EDIT_MODE)
            // Edit mode comes back with every attachment button disabled, matching
            // onEditPostClicked.
            if (editMode) disableAllAttachmentButtons()
            else enableAllAttachmentButtons()

            // Anything that is not a Post is ignored, and the fresh draft from onCreate stays.
            getSerializable(STATE_POST_DATA)?.let {
                (it as? Post)?.let {
                    post = it
                    binding.etFeedCommentInput.setText(post.text)
                    // Gif, location and image are reapplied in that order. Each call runs
                    // showAttach, so the last attachment set decides which button stays enabled.
                    post.externalUrl?.apply { setAttachGif(this) }
                    // Coordinates equal to 0.0 become null before let2, so a location is
                    // reattached only when both are set and non-zero. A point exactly on latitude
                    // 0.0 is therefore not restored.
                    let2(post.lat.takeIf { it != 0.0 },
                        post.lon.takeIf { it != 0.0 }) { lat: Double, lon: Double ->
                            setAttachLocation(lat, lon)
                        }
                    post.image?.apply { setAttachImage(this) }
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Everything that touches binding, including the lazy attachmentButtons, depends on this
        // assignment having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_comments, container, false)

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        // Up navigation releases the video players before the fragment closes.
        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            killPlayers()
            closeFragment()
        }
        // The monochrome icon is used whenever the theme color is not the default one.
        binding.evFeedCommentEmpty.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.evFeedCommentEmpty.show()
        binding.includeAppBar.toolbar.apply {
            showArrow()
            setTitle(R.string.comments_title)
        }
        binding.vFeedCommentEditLeftLine.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
        // Runs isValid on the fresh layout, so send starts disabled until there is text or an
        // attachment.
        toggleEnablePost()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers on viewLifecycleOwner are not notified before the view lifecycle reaches
        // STARTED, so adapter, assigned just below, is ready before adapterList delivers a list.
        viewModelSubscribe()

        // The adapter gets the theme color and this fragment as its row delegate.
        adapter = CommentAdapter(appearance.mainColor, this)

        adapter.registerEmptyStateChangeListener { empty ->
            binding.evFeedCommentEmpty.show(!empty)
        }

        val manager = LinearLayoutManager(requireContext())
        binding.rvFeedCommentLiset.layoutManager = manager
        binding.rvFeedCommentLiset.adapter = adapter

        (binding.rvFeedCommentLiset.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding.ibFeedCommentGallery.setOnSingleClickListener { openGallery() }
        binding.ibFeedCommentVideo.setOnSingleClickListener { openVideo() }
        binding.ibFeedCommentSend.setOnSingleClickListener { sendComment() }
        binding.ibFeedCommentLocation.setOnSingleClickListener { openShareLocation() }
        // One close icon serves both modes, and each close runs only if its flag is set.
        binding.ivFeedCommentCloseEdit.setOnClickListener {
            if (replyMode) closeReply()
            if (editMode) closeEdit()
        }
        binding.etFeedCommentInput.setOnEditorActionListener(inputKeyboardClickListener)
        // Each text change copies the text into post and re-checks whether send is enabled.
        binding.etFeedCommentInput.addSimpleTextWatcher {
            post.text = it
            toggleEnablePost()
        }
        // A gif inserted from the keyboard prefers its remote URL and falls back to the local Uri.
        // The keyboard is hidden so the preview is visible.
        binding.etFeedCommentInput.onGifInserted = { remoteSourceUrl, localFileUri ->
            setAttachGif(remoteSourceUrl, localFileUri)
            hideKeyboard()
        }
        binding.ibFeedCommentGif.setOnClickListener { toggleGifView() }
        // Picks in the gif panel reach onGifClick through this callback. The panel shares the
        // fragment's disposer.
        binding.gsvFeedCommentMediaContainer.setCallback(this@CommentsFragment)
        binding.gsvFeedCommentMediaContainer.enableSelectMode = false
        binding.gsvFeedCommentMediaContainer.disposer = disposer
        // Closing the attachment preview runs hideAttach, which also clears the attachment fields
        // on post.
        binding.avFeedCommentAttachment.setOnCloseListener { hideAttach() }

        // The shimmer stays until the adapterList observer receives its first list.
        showSkeleton(true)

        // Loading starts 200 ms after view creation, inside a coroutine started by launch.
        launch {
            delay(200)
            viewModel.loadPosts(post.threadId)
        }

        // Wires mentions to the input and the suggestion list. The suggestion data itself arrives
        // later through the viewModel.mention observer.
        mentionProvider.initMentions(binding.etFeedCommentInput, binding.mlMention)

        // analytics
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_LIVE_FEED_COMMENTS)
        // The open event carries the thread id as a parameter.
        AppAnalytics.get().logEvent(
            LogEventKey.APPLICATION_OPEN_ACTIVITY_FEED,
            AppLogParams(threadID = post.threadId)
        )
    }

    /**
     * Starting or stopping the shimmer animation goes together with showing or hiding its view.
     */
    private fun showSkeleton(show: Boolean) {
        if (show) {
            binding.shimmer.startShimmerAnimation()
            binding.shimmer.show()
        } else {
            binding.shimmer.stopShimmerAnimation()
            binding.shimmer.gone()
        }
    }

    private fun viewModelSubscribe() {
        // Every observer below is bound to viewLifecycleOwner, so none outlives the view.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            binding.pbFeedCommentProgress.show(it)
        })

        viewModel.adapterList.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)
            // Only the first list hides the skeleton, because later calls find the shimmer already
            // gone.
            if (binding.shimmer.isVisible) showSkeleton(false)
        })

        viewModel.mention.observe(viewLifecycleOwner, Observer {
            mentionProvider.setMentionsData(it)
        })

        viewModel.errorDialogEvent.observe(viewLifecycleOwner, Observer {
            // A null from popContent means the event has no content left to handle, so the
            // observer returns early; the error dialog opens only for a non-null content.
            it.popContent() ?: return@Observer
            showErrorDialog()
        })

        // The new comment is passed on so successSendComment can scroll to it.
        viewModel.successSendCommentEvent.observe(viewLifecycleOwner, Observer { event ->
            event.popContent()?.let { successSendComment(it) }
        })

        viewModel.successDeleteComment.observe(viewLifecycleOwner, Observer { event ->
            event.popContent() ?: return@Observer
            successDeleteComment()
        })

        viewModel.successEditComment.observe(viewLifecycleOwner, Observer { event ->
            event.popContent() ?: return@Observer
            successEditComment()
        })
    }

    override fun onBackPressed() {
        // Back first closes an open gif panel and consumes the press. Only a second press releases
        // the players and leaves.
        if (binding.gsvFeedCommentMediaContainer.isVisible()) {
            toggleGifView()
            return
        }
        killPlayers()
        super.onBackPressed()
    }

    override fun onResume() {
        // The drawer stays locked while this screen is resumed; onPause and onDestroy unlock it.
        super.onResume()
        (activity as? MainDrawerActivity)?.lockDrawerNavigation()
    }

    override fun onPause() {
        (activity as? MainDrawerActivity)?.unLockDrawerNavigation()
        // Players are only paused here, since playWhenReady false keeps them prepared for resume.
        listOfPlayers.forEach {
            it.playWhenReady = false
        }
        super.onPause()
    }

    override fun onDestroy() {
        (activity as? MainDrawerActivity)?.unLockDrawerNavigation()
        super.onDestroy()
        // Stops and releases every registered player, then empties the set so no released instance
        // stays referenced.
        listOfPlayers.forEach {
            it.stop()
            it.release()
        }
        listOfPlayers.clear()
        // binding is still assigned at this point because it is a plain lateinit set in
        // onCreateView.
        binding.gsvFeedCommentMediaContainer.releaseGifData()
    }

    /**
     * Comment item delegate
     */


    override fun replyTo(postId: Long, name: String, type: CommentContentType, commentText: String?) {
        // closeEdit clears the input and re-enables the attachments before the reply target is
        // set.
        closeEdit()
        replyMode = true
        post.replyTo = postId
        binding.tvFeedCommentsEditHeader.text = getString(R.string.feed_comments_text_reply_to, name)

        // The body line quotes commentText through a string picked by content type.
        when (type) {
            CommentContentType.JUST_TEXT -> {
                binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_body, commentText)
            }
            CommentContentType.IMAGE -> {
                binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_image, commentText)
            }
            CommentContentType.VIDEO -> {
                binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_video, commentText)
            }
            CommentContentType.GIF -> {
                binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_gif, commentText)
            }
            CommentContentType.LOCATION -> {
                binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_location, commentText)
            }
        }

        // Focus moves to the input with the keyboard up, and the header container animates in.
        binding.etFeedCommentInput.requestTouchWithKeyboard()
        binding.clFeedCommentEditContainer.showWithAnimation(true)
    }

    override fun like(postId: Long, isLike: Boolean) {
        // A like is sent with both the thread id and the liked comment's id.
        viewModel.likePost(post.threadId, postId, isLike)
    }

    override fun onMentionClick(mention: Mention) {
        // When live presentations are disabled in the build config, links containing the seminar
        // presentation path show an alert instead of navigating. Every other link goes to the
        // navigator.
        if (!AppBuildConfig.get().ENABLE_LIVE_PRESENTATION && mention.deepLink.contains("//contentLink/SeminarPresentation/")) {
            alert(messageRes = R.string.will_be_available_soon, titleRes = R.string.sorry)
        } else {
            // With no navigator attached, the click does nothing.
            navigator?.executeDeepLink(mention.deepLink)
        }
    }

    override fun openLocation(lon: Float, lat: Float) {
        // The map screen receives the coordinates as strings, latitude first and longitude second.
        openScreen(
            ExploreLocationMapFragment.newInstance("Location", ExploreVenueLocation("", lat.toString(), lon.toString()))
        )
    }

    override fun openImage(url: String, image: ImageView) {
        navigator?.openFullScreenImage(url, image)
    }

    override fun scrollToComment(position: Int) {
        // The scroll is posted 150 ms later instead of running at once.
        binding.rvFeedCommentLiset.postDelayed(
            {
                binding.rvFeedCommentLiset.smoothScrollToPosition(position)
            },
            150
        )
    }

    override fun onLikedByClick(commentId: Long) {
        openScreen(
            PeopleLikedListFragment.newCommentInstance(commentId, isCompanyMode)
        )
    }

    override fun onProfileClick(userId: Long) {
        openProfileScreen(userId.toLong())
    }

    /**
     * Edit is offered only to the comment's author, and Delete to the author or an admin. For
     * example, an admin long-pressing someone else's comment sees only Delete. With neither, no
     * sheet appears and false is returned.
     */
    override fun showCommentMenu(comment: FeedItemComment): Boolean {
        val options = arrayListOf<AppBottomSheetDialogFragment.Item>()

        if (comment.postedByUser.userId == AuthUtils.getUserId()) {
            options.add(AppBottomSheetDialogFragment.Item("Edit", itemId = ACTION_EDIT))
        }
        if (isCurrentUserAdmin() || comment.postedByUser.userId == AuthUtils.getUserId()) {
            options.add(AppBottomSheetDialogFragment.Item("Delete", itemId = ACTION_DELETE))
        }
        if (options.isNotEmpty()) {
            AppBottomSheetDialogFragment()
                .Builder()
                .setItems(options)
                .setClickListener {
                    // The clicked index points into options, so the ids follow the order in which
                    // the items were added above.
                    when (options[it].itemId) {
                        ACTION_EDIT -> onEditPostClicked(comment)
                        ACTION_DELETE -> onDeleteCommentClicked(comment)
                    }
                }
                .build()
                .show(childFragmentManager, "feed_comment_action_menu")
            return true
        } else {
            return false
        }
    }

    override fun registerPlayer(player: SimpleExoPlayer) {
        // Players registered by rows are kept in a set, so registering one twice stores it once.
        // They are paused in onPause and released in killPlayers or onDestroy.
        listOfPlayers.add(player)
    }

    override fun goFullScreen(playerInstance: Player, originalSurface: PlayerView?) {
        // The dialog gets the running player and the PlayerView it came from, and
        // GoFullScreenListener receives its callbacks.
        ExoPlayerFullScreenDialogFragment()
            .Builder()
            .setOldSurface(originalSurface)
            .setPlayerInstance(playerInstance)
            .setFullScreenListener(GoFullScreenListener())
            .build()
            .show(childFragmentManager, "fullscreen_exo_player_dialog_fragment")
    }

    override fun onGifClick(gif: GiphyGif) {
        // Uses the small fixed-height rendition. If any part of that chain is null, nothing is
        // attached.
        gif.images?.fixedHeightSmall?.url?.let { setAttachGif(it) }
    }

    /**
     * Resets the draft after a send: compression flag, gif panel, reply, attachment and post
     * fields, then sets RESULT_OK.
     */
    private fun successSendComment(newComment: FeedItemComment) {
        isVideoProcessed = false
        toggleGifView(false)
        closeReply()
        hideAttach()
        post.release()
        applyChanges()
        binding.rvFeedCommentLiset.postDelayed({
            // The lookup runs after 1000 ms against the adapter's list at that time. If the new
            // comment is not there yet the index is -1 and no scroll happens.
            val index = adapter.currentList.indexOfFirst { it.comment.postID == newComment.postID }
            if (index != -1 && (binding.rvFeedCommentLiset.adapter?.itemCount ?: 0) >= index) {
                binding.rvFeedCommentLiset.smoothScrollToPosition(index)
            }
        }, 1000)

        // Send is disabled after the same delay, and the next text change re-enables it through
        // toggleEnablePost.
        binding.ibFeedCommentSend.postDelayed({
            binding.ibFeedCommentSend.isEnabled = false
        }, 1000)
    }

    /**
     * After a delete the thread is reloaded and both reply and edit modes are closed.
     */
    private fun successDeleteComment() {
        applyChanges()
        viewModel.loadPosts(post.threadId)
        closeEdit()
        closeReply()
    }

    /**
     * Ends edit mode: clears the input, hides the header container, drops commentEditModel and
     * re-enables the attachments.
     */
    private fun successEditComment() {
        applyChanges()

        binding.ibFeedCommentSend.postDelayed({
            binding.ibFeedCommentSend.isEnabled = false
        }, 1000)

        binding.etFeedCommentInput.editableText.clear()
        binding.clFeedCommentEditContainer.showWithAnimation(false)
        editMode = false
        commentEditModel = null
        enableAllAttachmentButtons()
    }

    private fun showErrorDialog() {
        showTryAgainDialog()
    }

    /** PRIVATE */
    private fun onMentionClick(model: MentionSuggestionModel) {
        // Finds the last '@' and replaces everything after it with the chosen mention plus a
        // space. For example, "hi @jo" with data "John" becomes "hi @John ".
        val position = binding.etFeedCommentInput.text?.lastIndexOf('@')?.takeIf { it != -1 }
        position?.let {
            val mention = "@${model.data}"
            binding.etFeedCommentInput.setText("${binding.etFeedCommentInput.text?.subSequence(0, it)}$mention ")
            binding.etFeedCommentInput.setSelectionToEnd()
            var deepLink: DeepLinkCreator? = null
            // The link creator depends on the type: user, session or material. Any other type gets
            // no link, so no entry is stored.
            when (model.type) {
                "user" -> deepLink = AttendeeDeepLinkCreator(resProvider, model.id)
                "session" -> deepLink = ScheduleDeepLinkCreator(resProvider, seminarId = SeminarUtils.getSeminarId(), eventId = model.id)
                "material" -> deepLink = MaterialDeepLinkCreator(
                    resProvider,
                    seminarId = SeminarUtils.getSeminarId(),
                    modalityType = model.modalityType,
                    materialId = model.id
                )
            }
            deepLink?.apply {
                // Keyed by the inserted "@..." text. sendComment clears post.mentions and rebuilds
                // it from mentionProvider, which replaces entries added here.
                post.mentions[mention] = this.deepLink
            }
        }
    }

    /**
     * Each setAttach function writes its field on post, then loads a preview into the attachment
     * view, then runs showAttach.
     */
    private fun setAttachGif(url: String) {
        post.setGifUrl(url)
        binding.avFeedCommentAttachment.setImageUrl(url)
        showAttach(AttachmentType.gif)
    }

    private fun setAttachGif(remoteSourceUrl: String?, localFileUri: Uri) {
        // TextUtils.isEmpty treats both null and "" as empty, so the !! only runs on a non-empty
        // string.
        if (!TextUtils.isEmpty(remoteSourceUrl)) {
            setAttachGif(remoteSourceUrl!!)
        } else {
            post.setGifUri(localFileUri)
            binding.avFeedCommentAttachment.setImageUrl(localFileUri)
            showAttach(AttachmentType.gif)
        }
    }

    private fun setAttachVideo(urlPath: String) {
        post.setVideoPath(urlPath)
        binding.avFeedCommentAttachment.setImageUrl(urlPath)
        showAttach(AttachmentType.video)
    }

    private fun setAttachLocation(lat: Double, lon: Double) {
        // The preview shows a static map image built from the coordinates converted to Float,
        // while post keeps the Double values.
        val googleMapLocation = GoogleStaticMaps().apply {
            latitude = lat.toFloat()
            longitude = lon.toFloat()
        }
        post.setLocationData(lat, lon)
        binding.avFeedCommentAttachment.setImageUrl(googleMapLocation.uri)
        showAttach(AttachmentType.location)
    }

    private fun setAttachImage(urlPath: String) {
        post.setImagePath(urlPath)
        binding.avFeedCommentAttachment.setImageUrl(urlPath)
        showAttach(AttachmentType.image)
    }

    /**
     * Clearing the input here also drops any text typed during the reply.
     */
    private fun closeReply() {
        replyMode = false
        post.replyTo = null
        binding.etFeedCommentInput.editableText.clear()
        binding.clFeedCommentEditContainer.showWithAnimation(false)
    }

    /**
     * commentEditModel is left as it is; sendComment reads it only while editMode is true.
     */
    private fun closeEdit() {
        editMode = false
        binding.etFeedCommentInput.editableText.clear()
        binding.clFeedCommentEditContainer.showWithAnimation(false)
        hideKeyboard()
        enableAllAttachmentButtons()
    }

    private fun sendComment() {
        // Mentions are rebuilt at send time from the provider's current list, as pairs of text to
        // deep link.
        post.mentions.clear()
        post.mentions.putAll(mentionProvider.getMentions().map { return@map it.textValue to it.deepLink })
        hideKeyboard()
        binding.etFeedCommentInput.clearFocus()

        // In edit mode only postText on the copy changes; the draft's attachment fields are not
        // sent.
        if (editMode) {
            commentEditModel?.apply {
                this.postText = binding.etFeedCommentInput.text.toString()
                viewModel.editComment(this)
            }
        } else {
            // A video is compressed before its first send. The dialog's callback swaps post.video
            // for the compressed file, sets the flag and sends.
            post.video?.let {
                if (isVideoProcessed) {
                    viewModel.sendComment(post)
                } else {
                    // The temporary file goes in the default temp directory, with the current time
                    // in its name.
                    val outputVideoPath = createTempFile("compression_video_" + DateTime.now(), ".mp4")
                    VideoCompressionFragment().Builder()
                        .setActionDelegate(object : VideoCompressionCommunicationInterface {
                            override fun returnFilePath(returnPath: String) {
                                isVideoProcessed = true
                                post.video = returnPath
                                viewModel.sendComment(post)
                            }
                        })
                        .setSource(it)
                        .setOutput(outputVideoPath.path)
                        .build()
                        .show(childFragmentManager, "fullscreen_video_compression_dialog_fragment")
                }
            } ?: run {
                // With no video on post, the draft is sent directly.
                viewModel.sendComment(post)
            }
        }
    }

    private fun isValid(): Boolean {
        // Valid when the attachment preview is visible or the trimmed text is non-empty. Input "
        // " with no attachment therefore keeps send disabled.
        return binding.avFeedCommentAttachment.isVisible || !binding.etFeedCommentInput.text?.trim().isNullOrEmpty()
    }

    private fun toggleEnablePost() {
        TransitionManager.beginDelayedTransition(binding.content, AutoTransition().apply {
            addTarget(binding.etFeedCommentInput)
        })
        binding.ibFeedCommentSend.isEnabled = isValid()
    }

    private fun toggleGifView(isForceVisible: Boolean? = null) {
        TransitionManager.beginDelayedTransition(binding.content, Slide(Gravity.BOTTOM).apply {
            addTarget(binding.gsvFeedCommentMediaContainer)
        })
        // null toggles the panel, while true or false forces that state. Opening loads trending
        // gifs and closing clears the panel state.
        val visible = isForceVisible ?: !binding.gsvFeedCommentMediaContainer.isVisible()
        binding.gsvFeedCommentMediaContainer.show(visible)
        if (visible) {
            binding.gsvFeedCommentMediaContainer.loadTrendingGifs()
        } else {
            binding.gsvFeedCommentMediaContainer.clearState()
        }
    }

    /**
     * Fades the preview in, re-checks send now that an attachment is visible, and greys every
     * other attachment button.
     */
    private fun showAttach(attachmentType: AttachmentType) {
        TransitionManager.beginDelayedTransition(binding.content, Fade().apply {
            addTarget(binding.avFeedCommentAttachment)
        })

        binding.avFeedCommentAttachment.show()
        toggleEnablePost()

        setupAttachmentButtons(attachmentType)
    }

    private fun hideAttach() {
        TransitionManager.beginDelayedTransition(binding.content, Fade().apply {
            addTarget(binding.avFeedCommentAttachment)
        })

        binding.avFeedCommentAttachment.gone()
        toggleEnablePost()

        // Buttons go back to the enabled style, and every attachment field on post is cleared.
        // Text, reply target and mentions stay.
        attachmentButtons.forEach {
            it.isEnabled = true
            it.setBorderColorRes(R.color.black_two)
            it.setTextColor(getResColor(R.color.black_two))
        }

        post.video = null
        post.image = null
        post.externalUrl = null
        post.lat = null
        post.lon = null
    }

    private fun enableAllAttachmentButtons() {
        attachmentButtons.forEach {
            it.isEnabled = true
            it.setBorderColorRes(R.color.black_two)
            it.setTextColor(getResColor(R.color.black_two))
        }
    }

    private fun disableAllAttachmentButtons() {
        attachmentButtons.forEach {
            it.isEnabled = false
            it.setBorderColorRes(R.color.pastel_gray)
            it.setTextColor(getResColor(R.color.pastel_gray))
        }
    }

    /**
     * The button for the chosen kind stays enabled and the others are greyed out. For image, the
     * gallery button stays active while gif, location and video are disabled.
     */
    private fun setupAttachmentButtons(attachmentType: AttachmentType) {
        val apply = { selectedButton: AppIconButton ->
            attachmentButtons.forEach {
                // Buttons are matched by view id against the selected one.
                if (it.id == selectedButton.id) {
                    it.isEnabled = true
                    it.setBorderColorRes(R.color.black_two)
                    it.setTextColor(getResColor(R.color.black_two))
                } else {
                    it.isEnabled = false
                    it.setBorderColorRes(R.color.pastel_gray)
                    it.setTextColor(getResColor(R.color.pastel_gray))
                }
            }
        }
        when (attachmentType) {
            AttachmentType.gif -> apply(binding.ibFeedCommentGif)
            AttachmentType.image -> apply(binding.ibFeedCommentGallery)
            AttachmentType.video -> apply(binding.ibFeedCommentVideo)
            AttachmentType.location -> apply(binding.ibFeedCommentLocation)
        }
    }

    private fun applyChanges() {
        // RESULT_OK is set after each successful send, edit or delete.
        setResult(Activity.RESULT_OK)
    }

    private fun onDeleteCommentClicked(comment: FeedItemComment) {
        viewModel.deleteComment(comment)
    }

    private fun onEditPostClicked(comment: FeedItemComment) {
        // Any open reply is closed and attachments are locked while editing. The work is done on
        // comment.copy(), which sendComment later fills with the new text.
        disableAllAttachmentButtons()
        closeReply()
        editMode = true
        commentEditModel = comment.copy()

        commentEditModel?.apply {
            binding.etFeedCommentInput.requestTouchWithKeyboard()
            binding.clFeedCommentEditContainer.showWithAnimation(true)

            // The header names the author when the comment is a reply, and uses a generic comment
            // label otherwise.
            if (replyToPost != null) {
                binding.tvFeedCommentsEditHeader.text = getString(R.string.feed_comments_text_edit_header_reply, commentEditModel?.postedByUser?.fullName)
            } else {
                binding.tvFeedCommentsEditHeader.setText(R.string.feed_comments_text_edit_header_comment)
            }

            binding.etFeedCommentInput.setText(this.postText)
            // Places the cursor after the loaded text.
            binding.etFeedCommentInput.setSelection(binding.etFeedCommentInput.text?.length ?: 0)

            // Picks the preview source by content type. Text has none; image and video use the
            // first attachment of type Image; gif uses gifUrl; location builds a static map, and
            // gets null when a coordinate is missing.
            val editPreviewUrl = when (this.contentType) {
                CommentContentType.JUST_TEXT -> {
                    binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_body, this.postText)
                    null
                }
                CommentContentType.IMAGE -> {
                    binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_image, this.postText)
                    attachments?.firstOrNull { it?.type == FileType.Image }?.url
                }
                CommentContentType.VIDEO -> {
                    binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_video, this.postText)
                    attachments?.firstOrNull { it?.type == FileType.Image }?.url
                }
                CommentContentType.GIF -> {
                    binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_gif, this.postText)
                    this.gifUrl
                }
                CommentContentType.LOCATION -> {
                    binding.tvFeedCommentsEditBody.text = getString(R.string.feed_comments_text_edit_location, this.postText)
                    let2(location?.latitude, location?.longitude) { lat: Float, lon: Float ->
                        binding.bivEditPreview.show()
                        val mapsLocation = GoogleStaticMaps().apply {
                            latitude = lat
                            longitude = lon
                        }
                        return@let2 mapsLocation.uri.toString()
                    }
                }
            }

            // A non-null URL shows the preview and loads it with Glide, and null hides the
            // preview.
            editPreviewUrl?.let {
                binding.bivEditPreview.show()
                GlideApp.with(this@CommentsFragment)
                    .load(it).into(binding.bivEditPreview)
            } ?: kotlin.run {
                binding.bivEditPreview.gone()
            }
        }
    }

    override fun gifSelected() {
    }

    override fun gifUnSelected() {
    }

    /**
     * Same release as in onDestroy. Clearing the set means a later onPause or onDestroy no longer
     * touches these released players.
     */
    private fun killPlayers() {
        listOfPlayers.forEach {
            it.stop()
            it.release()
        }
        listOfPlayers.clear()
    }

    private fun getRealPathFromURI(uri: Uri): String {
        // Reads the DATA column of the first row, and use closes the cursor afterwards.
        val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
        // A null cursor, an empty cursor or a missing column yields an empty path.
        return if (cursor != null) {
            cursor.use {
                val idx = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (it.moveToFirst() && idx != -1) it.getString(idx) ?: "" else ""
            }
        } else {
            ""
        }
    }
}
