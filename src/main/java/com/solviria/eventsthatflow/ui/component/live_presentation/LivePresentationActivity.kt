/*
 * Shows one seminar presentation in a WebView, with a header for the current slide and, in
 * portrait, a bottom bar that switches a single RecyclerView between slides, notes, saved
 * bookmarks and questions. Landscape shows only a horizontal strip of slides. Two Koin view models
 * feed the screen through LiveData: one for the presentation, slides, notes and the end state, the
 * other for questions. Observers in onCreate load the presentation into the WebView. Slide-level
 * observers are added only in onPresentationReady, so binding a slide, which also moves the
 * WebView to that slide, happens only after the page is ready. A single write button at the bottom
 * is reconfigured per tab to open either a note editor or a question editor, and it animates into
 * a progress spinner while a note or question is being submitted.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Paint
import android.os.Bundle
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.RichEditorAboveKeyboard
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.ContentNotesInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionsInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.notes.PresentationNotesAdapter
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.questions.PresentationQuestionsAdapter
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.saved.PresentationSavedAdapter
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.saved.PresentationSavedListSpanLookup
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.landscape.PresentationSlidesLandscapeAdapter
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait.PresentationSlidesAdapter
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait.SlideItemListener
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.SlideStatus
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.BaseLivePresentationViewModel
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.LivePresentationQuestionsViewModel
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.changeDrawablesColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import it.sephiroth.android.library.tooltip.Tooltip
import java.util.Locale
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the bottom-bar listeners and the list item handlers itself, so adapters constructed
 * with `this` call straight back into this activity, which forwards the events to the view models.
 */
class LivePresentationActivity :
    BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    SlideItemListener,
    PresentationWebView,
    PresentationReadyListener,
    ContentNotesInteractionsHandler,
    QuestionsInteractionsHandler {

    companion object {
        /**
         * Intent extra keys read back in onCreate, in the view model factories and in
         * isStandaloneStart; the prefix keeps them distinct from extras used by other screens.
         */
        const val KEY_EXTRA_PRESENTATION_ID = "LivePresentationActivity#KEY_EXTRA_PRESENTATION_ID"
        const val KEY_EXTRA_PRESENTATION_REVIEW = "LivePresentationActivity#KEY_EXTRA_PRESENTATION_REVIEW"
        const val KEY_EXTRA_PRESENTATION_STANDALONE = "LivePresentationActivity#KEY_EXTRA_PRESENTATION_STANDALONE"

        /**
         * Fragment tag shared by the new-note, edit-note and new-question editors, since at most
         * one of them is expected to be open at a time.
         */
        private const val TAG_ADD_NOTE_DIALOG = "add_note_dialog"
        private const val NAME_BOTTOM_NOTE_OPTIONS_MENU = "note_menu"
        /**
         * Tooltip id used by both the start and the end ask-question tooltips.
         */
        private const val ID_TOOLTIP_ASK_QUESTION = 0x41

        /**
         * Builds the launch intent. For example, getStarterIntent(ctx, 42, false, true) opens
         * presentation 42 in live mode, and onBackPressed will later also open the home section of
         * the main drawer.
         */
        fun getStarterIntent(context: Context, presentationId: Long, isReview: Boolean, isStandalone: Boolean) =
            Intent(context, LivePresentationActivity::class.java).apply {
                putExtra(KEY_EXTRA_PRESENTATION_ID, presentationId)
                putExtra(KEY_EXTRA_PRESENTATION_REVIEW, isReview)
                putExtra(KEY_EXTRA_PRESENTATION_STANDALONE, isStandalone)
            }
    }

    private val rootContainer
            by lazy { findViewById<ViewGroup>(R.id.container_root) }

    private val presentationView
            by lazy { findViewById<WebView>(R.id.presentation) }

    private val list
            by lazy { findViewById<RecyclerView>(R.id.items) }

    private val appbar
            by lazy { findViewById<AppBarLayout>(R.id.presentation_appbar) }

    internal val bottomBar
            by lazy { findViewById<BottomNavigationView>(R.id.presentation_navigation_bar) }

    /**
     * Nullable because findViewById returns null when the inflated layout has no such id. Most
     * uses go through safe calls, but the submit-progress animations use !!, and they are driven
     * only by the portrait-only observers.
     */
    private val writeNoteButtonText: TextView?
            by lazy { findViewById<TextView?>(R.id.write_note_button_text) }

    private val writeNoteProgress: ProgressBar?
            by lazy { findViewById<ProgressBar?>(R.id.write_note_progress) }

    private val writeNoteDisableView: View?
            by lazy { findViewById<View?>(R.id.write_note_disable_view) }

    private val slideStatusIndicator
            by lazy { findViewById<TextView>(R.id.slide_status_text) }

    private val slideStatusIndicatorNotActive
            by lazy { findViewById<TextView>(R.id.slide_status_text_not_active) }

    /**
     * Nullable like the write-note views. Every use is a safe call, so the status binding and the
     * app bar animation simply skip it when it is absent.
     */
    private val slideStatusCurrentIndex: TextView?
            by lazy { findViewById<TextView?>(R.id.slide_status_index) }

    private val slideStatusJumpToCurrent
            by lazy { findViewById<TextView>(R.id.slide_status_jump) }

    private val slideInfoText
            by lazy { findViewById<TextView>(R.id.slide_info_text) }

    private val slideInfoIndex
            by lazy { findViewById<TextView>(R.id.slide_info_index) }

    private val slideInfoSave
            by lazy { findViewById<View>(R.id.slide_info_save) }

    private val slideInfoImage: ImageView?
            by lazy { findViewById<ImageView?>(R.id.slide_info_image) }

    private val bottomSheet
            by lazy { findViewById<View>(R.id.bottom_sheet) }

    /**
     * A CheckBox used as a tap-to-toggle overlay over the presentation. Its checked state drives
     * the dim background and the close button, and in landscape it also drives the bottom sheet.
     */
    private val presentationForeground
            by lazy { findViewById<CheckBox>(R.id.presentation_foreground) }

    private val loadingView
            by lazy { findViewById<View>(R.id.progress) }

    private val closeButton
            by lazy { findViewById<View>(R.id.button_close) }

    private val endCloseButton
            by lazy { findViewById<View>(R.id.end_close) }

    private val endReviewButton
            by lazy { findViewById<View>(R.id.end_review) }

    private val endScreenView
            by lazy { findViewById<View>(R.id.end_screen) }

    private val endScreenMessage
            by lazy { findViewById<TextView>(R.id.end_message) }

    private val previousSlidesLabelLandscape
            by lazy { findViewById<TextView>(R.id.text_previous_slide) }

    private val successMessageRoot: ViewGroup
            by lazy { findViewById<ViewGroup>(R.id.successMessageRoot) }

    private val successMessageText: TextView
            by lazy { findViewById<TextView>(R.id.successMessageText) }

    /**
     * Receives the review flag and the presentation id from the intent. A missing id defaults to
     * -1, and nothing in this class checks for that value.
     */
    private val viewModel: BaseLivePresentationViewModel
            by viewModel {
                parametersOf(
                    intent.getBooleanExtra(KEY_EXTRA_PRESENTATION_REVIEW, false),
                    intent.getLongExtra(KEY_EXTRA_PRESENTATION_ID, -1)
                )
            }

    /**
     * Keyed only by the presentation id. It serves the questions list, question submission, voting
     * and its own success and error events.
     */
    internal val questionsViewModel: LivePresentationQuestionsViewModel
            by viewModel { parametersOf(intent.getLongExtra(KEY_EXTRA_PRESENTATION_ID, -1)) }

    private val slidesAdapter
            by lazy { PresentationSlidesAdapter(this) }

    private val slidesLandscapeAdapter
            by lazy { PresentationSlidesLandscapeAdapter(this) }

    /**
     * The event name is read once, when the adapter is first accessed. If the presentation has not
     * loaded yet, the adapter receives null, and later presentation updates do not reach it.
     */
    private val notesAdapter
            by lazy { PresentationNotesAdapter(this, viewModel.presentation.value?.eventName) }

    private val savedAdapter
            by lazy { PresentationSavedAdapter(this, viewModel.presentation.value?.eventName) }

    /**
     * Supplies per-position span sizes to the two-column grid of the saved tab, based on the saved
     * adapter's items.
     */
    private val savedSpanSizeLookup
            by lazy { PresentationSavedListSpanLookup(savedAdapter) }

    internal val questionsAdapter
            by lazy { PresentationQuestionsAdapter(this) }

    /**
     * A divider for each tab. The !! throws if the drawable cannot be resolved. The tabs remove
     * these before adding their own so that dividers do not stack when tabs change.
     */
    private val notesListItemsDecorator
            by lazy { DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_notes_live_presentation)!!, 1) }

    private val presentationListItemsDecorator
            by lazy { DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_presentation_live_presentation)!!, 1) }

    private val questionsListItemsDecorator
            by lazy { DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_presentation_questions)!!, 1) }

    /**
     * A default Paint used only to measure title width in getSlideTextSize. It uses the Paint's
     * own default text size, not the TextView's size.
     */
    private val slideTitlePaint: Paint by lazy { Paint() }

    private fun isStandaloneStart() = intent.getBooleanExtra(KEY_EXTRA_PRESENTATION_STANDALONE, false)

    /**
     * Reads the orientation of the current configuration. Since this Activity is recreated on
     * rotation, the value stays fixed for the lifetime of the instance.
     */
    private fun isPortraitMode() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Gives the PresentationWebView calls, initializePresentation and presentationSlideByIndex,
     * the WebView they drive.
     */
    override val targetWebView: WebView get() = presentationView
    /**
     * Internal so that code outside this class, such as the ask-question observer, can update it.
     * It is read every time the write button is configured for the questions tab.
     */
    internal var isAskQuestionsDisabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_presentation)

        // Turns off change animations so that rebinding an item, for example when the selected
        // slide moves, redraws in place instead of cross-fading.
        list.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

        slideStatusJumpToCurrent.setOnClickListener {
            viewModel.onJumpToCurrentSlideSelected()
        }

        closeButton.setOnClickListener {
            onBackPressed()
        }

        endCloseButton.setOnClickListener {
            onBackPressed()
        }

        // Restarts this screen in review mode for the same presentation, keeping the standalone
        // flag, and finishes this instance so that Back does not return to the ended live session.
        endReviewButton.setOnClickListener {
            startActivity(getStarterIntent(this, intent.getLongExtra(KEY_EXTRA_PRESENTATION_ID, -1), true, isStandaloneStart()))
            finish()
        }

        // Portrait gets the bottom navigation, the write button, the bookmark toggle and the
        // collapsing header. Landscape only gets the horizontal slide strip and the overlay.
        when (resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> {
                bottomBar.setOnNavigationItemSelectedListener(this)
                bottomBar.setOnNavigationItemReselectedListener(this)
                // Calls the handler directly for the first menu item, because registering the
                // listener does not fire it for the initial selection. This sets the list's
                // layout, adapter and write button before any data arrives.
                bottomBar.menu.getItem(0).also { onNavigationItemSelected(it) }

                // This listener is replaced each time setupWriteNoteInput runs for the notes,
                // presentation or saved tabs. It needs a current slide, so it does nothing until
                // presentationViewSlide has a value.
                writeNoteButtonText?.setOnSingleClickListener {
                    viewModel.presentationViewSlide.value?.let { slide -> openWriteNewNoteFragment(slide) }
                }

                slideInfoSave.setOnSingleClickListener {
                    viewModel.changeSlideBookmarkState()
                }

                presentationForeground.setOnCheckedChangeListener { _, isChecked ->
                    TransitionManager.beginDelayedTransition(rootContainer)
                    closeButton.show(isChecked)
                    presentationForeground.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            if (isChecked) R.color.black_a80 else R.color.transparent
                        )
                    )
                }
                setupAppBarAnimation()
            }
            ORIENTATION_LANDSCAPE -> {
                // Landscape never sets the bottom-bar listeners, so this strip adapter stays on
                // the list for the whole lifetime of the Activity.
                list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                list.adapter = slidesLandscapeAdapter

                presentationForeground.setOnCheckedChangeListener { _, isChecked ->
                    bottomSheet.show(isChecked)
                    TransitionManager.beginDelayedTransition(rootContainer)
                    closeButton.show(isChecked)
                    presentationForeground.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            if (isChecked) R.color.black_a80 else R.color.transparent
                        )
                    )
                }
            }
        }

        viewModel.isDataLoading.observe(this) { isLoading ->
            loadingView.show(isLoading)
        }

        viewModel.isPresentationEnded.observe(this) { isEnded ->
            TransitionManager.beginDelayedTransition(rootContainer)
            endScreenView.show(isEnded)
        }

        // For each presentation value, the end message and the WebView's aspect ratio are updated,
        // the loading view is shown, and the page is loaded from the presentation's resources
        // folder. Readiness comes back through onPresentationReady, which is passed here as the
        // listener.
        viewModel.presentation.observe(this) {
            setupPresentationViews(it)
            setupPresentationViewRatio(it)
            loadingView.show()
            initializePresentation(this, it.provideResourcesFolder(this), this)
            slidesAdapter.submitScheduleName(it.eventName)
        }

        // Slide lists and the selected index go only to the adapter that is attached in the
        // current orientation.
        viewModel.slides.observe(this) {
            if (isPortraitMode()) {
                slidesAdapter.submitItems(it)
            } else {
                slidesLandscapeAdapter.submitItems(it)
            }
        }

        viewModel.selectedSlideIndex.observe(this) {
            if (isPortraitMode()) {
                slidesAdapter.setSelectedSlideIndex(it)
            } else {
                slidesLandscapeAdapter.setSelectedSlideIndex(it)
            }

        }

        // The try-again dialog shows only when popContent yields content, so an event that has
        // already been consumed shows nothing.
        viewModel.errorEvent.observe(this) { eventError ->
            eventError.popContent()?.let {
                showTryAgainDialog()
            }
        }

        // The notes, saved and questions tabs and the write button exist only in portrait, so
        // their observers are registered only there.
        if (isPortraitMode()) {
            viewModel.slidesContentNotes.observe(this) {
                // One slide list feeds two tabs. Slides with at least one note go to notes, slides
                // with at least one bookmark go to saved, and a slide with both appears in each.
                notesAdapter.submitItems(it.filter { it.notes.isNotEmpty() })
                savedAdapter.submitItems(it.filter { it.bookmarks.isNotEmpty() })
            }

            viewModel.successMessageEvent.observe(this) { event ->
                event.popContent()?.let {
                    showSuccessMessage(it)
                }
            }

            questionsViewModel.successMessageEvent.observe(this) { event ->
                event.popContent()?.let {
                    showSuccessMessage(it)
                }
            }

            // Note submission and question submission share the same button, so both loading flags
            // drive the same shrink-to-progress and grow-back animations.
            viewModel.submitNoteLoading.observe(this) { isLoading ->
                if (isLoading) showNoteSubmitProgress() else hideNoteSubmitProgress()
            }

            questionsViewModel.submitQuestionLoading.observe(this) { isLoading ->
                if (isLoading) showNoteSubmitProgress() else hideNoteSubmitProgress()
            }

            questionsViewModel.errorEvent.observe(this) { eventError ->
                eventError.popContent()?.let {
                    showTryAgainDialog()
                }
            }

            // Watches whether asking questions is enabled, with this activity passed in as its
            // target.
            viewModel.isAskQuestionEnable.observe(this, AskQuestionsEnabledObserver(this))
        }
    }

    /**
     * The superclass call finishes the activity first. When the screen was started standalone, the
     * home section of the main drawer is then opened so that the user lands on the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (isStandaloneStart()) {
            MainDrawerActivity.openSection(this, "HOME_IPHONE")
        }
    }

    /**
     * Informs the view model, then starts observing the displayed slide and its status.
     * Registering here instead of in onCreate keeps bindSlideInfo, which moves the WebView to the
     * slide, from running before the page can handle it.
     */
    override fun onPresentationReady() {
        viewModel.onPresentationReady()

        viewModel.presentationViewSlide.observe(this) { slide ->
            bindSlideInfo(slide)
        }

        viewModel.presentationViewSlideStatus.observe(this) {
            bindSlideStatus(it)
        }
    }

    /**
     * Each tab refreshes the write button, sets its rotation policy, then swaps layout manager,
     * adapter and divider. Only the presentation tab unlocks rotation, because the other tabs have
     * no landscape equivalent. An unknown id returns false, which leaves the bottom bar selection
     * unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        setupWriteNoteInput(item.itemId, isAskQuestionsDisabled)

        when (item.itemId) {
            R.id.item_notes -> {
                allowScreenRotation(false)

                list.layoutManager = LinearLayoutManager(this)
                list.adapter = notesAdapter

                // Removing a decoration the list does not hold has no effect, so clearing every
                // divider before adding one keeps exactly one applied.
                list.removeItemDecoration(notesListItemsDecorator)
                list.removeItemDecoration(presentationListItemsDecorator)
                list.removeItemDecoration(questionsListItemsDecorator)
                list.addItemDecoration(notesListItemsDecorator)
            }
            R.id.item_presentation -> {
                allowScreenRotation(true)

                list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                list.adapter = slidesAdapter

                list.removeItemDecoration(notesListItemsDecorator)
                list.removeItemDecoration(presentationListItemsDecorator)
                list.removeItemDecoration(questionsListItemsDecorator)
                list.addItemDecoration(presentationListItemsDecorator)
            }
            R.id.item_saved -> {
                allowScreenRotation(false)

                // Two columns, with span sizes from savedSpanSizeLookup so that some items can
                // take the full width. This tab adds no divider.
                list.layoutManager = GridLayoutManager(this, 2).apply {
                    spanSizeLookup = savedSpanSizeLookup
                }
                list.adapter = savedAdapter

                list.removeItemDecoration(notesListItemsDecorator)
                list.removeItemDecoration(presentationListItemsDecorator)
                list.removeItemDecoration(questionsListItemsDecorator)
            }
            R.id.item_questions -> {
                allowScreenRotation(false)

                list.layoutManager = LinearLayoutManager(this)
                list.adapter = questionsAdapter

                list.removeItemDecoration(notesListItemsDecorator)
                list.removeItemDecoration(presentationListItemsDecorator)
                list.removeItemDecoration(notesListItemsDecorator)
                list.addItemDecoration(questionsListItemsDecorator)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Reselecting a tab does nothing, so the list keeps its adapter and scroll position.
     */
    override fun onNavigationItemReselected(item: MenuItem) {}

    override fun onSlideItemSelected(slide: PresentationSlideModel) {
        viewModel.onSlideItemSelected(slide)
    }

    /**
     * A bookmark is deleted through the same call that deletes notes, using its contentNoteId. A
     * bookmark without an id is ignored.
     */
    override fun onDeleteSlideBookmark(slide: PresentationSlideModel, bookmark: ContentNoteModel) {
        bookmark.contentNoteId?.let {
            viewModel.removeSlideNote(it)
        }
    }

    override fun onQuestionLikeIconClicked(questionId: Long) {
        questionsViewModel.onQuestionVoteClick(questionId)
    }

    override fun onAddSlideNote(slide: PresentationSlideModel) {
        openWriteNewNoteFragment(slide)
    }

    override fun onSelectSlideNote(slide: PresentationSlideModel, note: ContentNoteModel) {
        openNoteBottomMenu(slide, note)
    }

    /**
     * Item position 0 edits the note and position 1 deletes it. Both use !! on contentNoteId, so a
     * note without an id throws here. A null note text opens the editor empty.
     */
    private fun openNoteBottomMenu(slide: PresentationSlideModel, note: ContentNoteModel) {
        AppBottomSheetDialogFragment().Builder()
            .setDarkMode(true)
            .setItems(
                listOf(
                    AppBottomSheetDialogFragment.Item(getString(R.string.edit).capitalize()),
                    AppBottomSheetDialogFragment.Item(getString(R.string.delete).capitalize())
                )
            )
            .setHeader(getString(R.string.live_presentation_note_options_menu))
            .setClickListener { index ->
                when (index) {
                    0 -> {
                        openEditNoteFragment(slide, note.contentNoteId!!, note.contentNoteText ?: "")
                    }
                    1 -> {
                        viewModel.removeSlideNote(note.contentNoteId!!)
                    }
                }
            }
            .build()
            .show(supportFragmentManager, NAME_BOTTOM_NOTE_OPTIONS_MENU)
    }

    /**
     * true follows the device sensor, and false locks the screen to portrait. Locking while in
     * landscape rotates the Activity back and recreates it.
     */
    private fun allowScreenRotation(value: Boolean) {
        requestedOrientation = if (value) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * CURRENT_SLIDE shows the live indicator in green with the slide index. PREVIOUSE_SLIDE shows
     * a dimmed label and a jump-to-current button and hides the index. REVIEW shows a dimmed
     * review label without the jump button. Only CURRENT_SLIDE and REVIEW set the slides title, so
     * PREVIOUSE_SLIDE keeps whichever title was set last.
     */
    private fun bindSlideStatus(slideStatus: SlideStatus) {
        when (slideStatus) {
            SlideStatus.CURRENT_SLIDE -> {
                slideStatusIndicatorNotActive.gone()
                slideStatusIndicator.show()

                slideStatusIndicator.changeDrawablesColor(
                        ContextCompat.getColor(this, R.color.olive_drab)
                )

                slideStatusJumpToCurrent.gone()

                slideStatusCurrentIndex?.show()

                if (isPortraitMode()) {
                    slidesAdapter.titleTextResId = R.string.live_presentations_slides_title_live
                } else {
                    previousSlidesLabelLandscape.setText(R.string.live_presentations_slides_title_live)
                }
            }
            SlideStatus.PREVIOUSE_SLIDE -> {
                slideStatusIndicator.gone()
                slideStatusIndicatorNotActive.show()
                slideStatusIndicatorNotActive.text = getString(R.string.live_presentation_previous_slide)

                slideStatusIndicatorNotActive.changeDrawablesColor(
                        ContextCompat.getColor(this, R.color.white60)
                )

                slideStatusJumpToCurrent.show()

                slideStatusCurrentIndex?.hide()
            }
            SlideStatus.REVIEW -> {
                slideStatusIndicator.gone()
                slideStatusIndicatorNotActive.show()
                slideStatusIndicatorNotActive.text = getString(R.string.live_presentation_review)

                slideStatusIndicatorNotActive.changeDrawablesColor(
                        ContextCompat.getColor(this, R.color.white60)
                )

                slideStatusJumpToCurrent.gone()

                slideStatusCurrentIndex?.show()

                if (isPortraitMode()) {
                    slidesAdapter.titleTextResId = R.string.live_presentations_slides_title_review
                } else {
                    previousSlidesLabelLandscape.setText(R.string.live_presentations_slides_title_review)
                }
            }
        }
    }

    /**
     * Fills the header from the slide, refreshes the write button label with the slide number,
     * loads the preview image, updates the bookmark icon, and finally moves the WebView to the
     * slide's index.
     */
    private fun bindSlideInfo(presentationSlide: PresentationSlideModel) {
        // The size is computed from the raw title before the text is set, and a null title is
        // measured as an empty string.
        slideInfoText.textSize = getSlideTextSize(presentationSlide.title ?: "")
        slideInfoText.text = presentationSlide.title
        slideInfoIndex.text = getString(R.string.presentation_slide_index, presentationSlide.viewPosition)
        slideStatusCurrentIndex?.text = getString(R.string.presentation_slide_index, presentationSlide.viewPosition)
        if (isPortraitMode()) {
            setupWriteNoteInput(bottomBar.selectedItemId, isAskQuestionsDisabled)
        }

        // When the title and the formatted index read the same, ignoring case, the index is hidden
        // and the title is uppercased so the header shows the text only once. For example, a title
        // equal to the index string "Slide 3" becomes "SLIDE 3" with no index beside it.
        if (slideInfoText.text.toString().toLowerCase(Locale.getDefault()) == slideInfoIndex.text.toString().toLowerCase(Locale.getDefault())) {
            slideInfoIndex.hide()
            slideInfoText.text = slideInfoText.text.toString().toUpperCase(Locale.getDefault())
        } else {
            slideInfoIndex.show()
        }

        slideInfoImage?.let {
            Glide.with(this)
                .load(presentationSlide.previewPath)
                .into(it)
        }

        if (isPortraitMode()) {
            slideInfoSave.showIfNeeded()
            // An empty bookmark list shows the save icon, and any bookmark shows the saved icon.
            slideInfoSave.setBackgroundResource(if (presentationSlide.bookmarks.isEmpty()) R.drawable.ic_save_wrapped else R.drawable.ic_saved_wrapped)
        }

        presentationSlideByIndex(presentationSlide.index)
    }

    /**
     * Estimates the number of lines as ceil(title width in pixels / view width). For example, 900
     * / 300 gives 3 lines and 14sp, while 1000 / 300 gives 3.33, which rounds up to 4 lines and
     * 10sp. Before layout the width is 0, so a non-empty title gives infinity and 10sp, and an
     * empty title gives NaN and 14sp.
     */
    private fun getSlideTextSize(title: String): Float {
        val lineCount = Math.ceil((slideTitlePaint.measureText(title) / slideInfoText.measuredWidth).toDouble()).toFloat()
        return if (lineCount >= 4) 10F else 14F
    }

    /**
     * Ties header visuals to how far the app bar has collapsed. scrollFactor runs from 0 to 1 over
     * the bar's height, and scrollFactorWithDelay moves twice as fast. For example, with a height
     * of 200 and an offset of -50, the factors are 0.25 and 0.5, so the index alpha is 0.75 and
     * the title and save alpha are 0.5. Past half collapse, the doubled factor exceeds 1 and the
     * interpolation continues past its end value.
     */
    private fun setupAppBarAnimation() {
        val colorEvaluator = ArgbEvaluator()
        val floatEvaluator = FloatEvaluator()
        val slideStatusIndicatorXOffset = resources.getDimension(R.dimen.presentation_slide_status_text_start_padding)
        val slideStatusCurrentIndexXOffset = resources.getDimension(R.dimen.presentation_slide_status_index_offest)

        appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val absOffset = abs(verticalOffset)
                val scrollFactor = 1F * absOffset / appBarLayout.height
                val scrollFactorWithDelay = 1F * abs(verticalOffset * 2) / appBarLayout.height

                // Blends the status chip tint from dark_jungle_green to black_one as the bar
                // collapses.
                val newBgColor = colorEvaluator.evaluate(
                    scrollFactor,
                    ContextCompat.getColor(this, R.color.dark_jungle_green),
                    ContextCompat.getColor(this, R.color.black_one)
                ) as Int

                slideStatusIndicator.backgroundTintList = ColorStateList.valueOf(newBgColor)
                // The status indicator slides left by up to the start padding, while the
                // current-index label slides from its offset back to 0. The two move in opposite
                // directions over the same progress.
                slideStatusIndicator.translationX = -floatEvaluator.evaluate(scrollFactor, 0, slideStatusIndicatorXOffset)?.toFloat()!!
                slideStatusCurrentIndex?.translationX = floatEvaluator.evaluate(scrollFactor, slideStatusCurrentIndexXOffset, 0)?.toFloat()!!
                slideInfoText.alpha = floatEvaluator.evaluate(scrollFactorWithDelay, 1, 0)?.toFloat()!!
                slideInfoIndex.alpha = floatEvaluator.evaluate(scrollFactor, 1, 0)?.toFloat()!!
                slideInfoSave.alpha = floatEvaluator.evaluate(scrollFactorWithDelay, 1, 0)?.toFloat()!!
            }
        )
    }

    /**
     * Opens a plain-text editor and sends its text as a new question. Rotation is locked right
     * after the dialog is shown. On dismiss, rotation is unlocked again only if the presentation
     * tab is still selected, matching the policy in onNavigationItemSelected.
     */
    private fun openWriteNewQuestionFragment() {
        RichEditorAboveKeyboard().Builder()
            .setTitleFormattedTextResId(R.string.live_presentation_write_question_title)
            .setRichEditorTextStylizationStatus(false)
            .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                override fun sendNote(text: String) {
                    questionsViewModel.onSubmitNewQuestion(text)
                }

                override fun onDismiss() {
                    if (bottomBar.selectedItemId == R.id.item_presentation) {
                        allowScreenRotation(true)
                    }
                }
            })
            .build()
            .show(supportFragmentManager, TAG_ADD_NOTE_DIALOG)
        allowScreenRotation(false)
    }

    /**
     * Same pattern as the question editor. The editor opens on the slide's index, and its text is
     * sent as a new note on that slide.
     */
    private fun openWriteNewNoteFragment(slide: PresentationSlideModel) {
        RichEditorAboveKeyboard().Builder()
            .setCurrentPage(slide.index)
            .setTitleFormattedTextResId(R.string.live_presentation_notes_editor_title)
            .setRichEditorTextStylizationStatus(false)
            .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                override fun sendNote(text: String) {
                    viewModel.addSlideNote(slide, text)
                }

                override fun onDismiss() {
                    if (bottomBar.selectedItemId == R.id.item_presentation) {
                        allowScreenRotation(true)
                    }
                }
            })
            .build()
            .show(supportFragmentManager, TAG_ADD_NOTE_DIALOG)
        allowScreenRotation(false)
    }


    /**
     * Opens the editor prefilled with the existing text and saves the result over the note with
     * noteId on the same slide.
     */
    private fun openEditNoteFragment(slide: PresentationSlideModel, noteId: Long, noteText: String) {
        RichEditorAboveKeyboard().Builder()
                .setCurrentPage(slide.index)
                .setText(noteText)
                .setTitleFormattedTextResId(R.string.live_presentation_notes_editor_title)
                .setRichEditorTextStylizationStatus(false)
                .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                    override fun sendNote(text: String) {
                        viewModel.editSlideNote(slide, noteId, text)
                    }

                    override fun onDismiss() {
                        if (bottomBar.selectedItemId == R.id.item_presentation) {
                            allowScreenRotation(true)
                        }
                    }
                })
                .build()
                .show(supportFragmentManager, TAG_ADD_NOTE_DIALOG)
        allowScreenRotation(false)
    }

    private fun setupPresentationViews(presentation: SeminarPresentationModel) {
        endScreenMessage.text = getString(R.string.live_presentation_empty_screen_message, presentation.name)
    }

    /**
     * In portrait, the WebView keeps its ratio through a ConstraintSet dimension ratio such as
     * "16:9". In landscape, the size is computed after layout through post, because the
     * container's width and height are 0 before then.
     */
    private fun setupPresentationViewRatio(presentation: SeminarPresentationModel) {
        when (resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> {
                ConstraintSet().apply {
                    clone(rootContainer as ConstraintLayout)
                    setDimensionRatio(R.id.presentation, "${presentation.widthRatio}:${presentation.heightRatio}")
                    applyTo(rootContainer as ConstraintLayout)
                }
            }

            ORIENTATION_LANDSCAPE -> {
                rootContainer.post {
                    val containerWidth = rootContainer.width
                    val containerHeight = rootContainer.height

                    // Match the width or height to keep presentation aspect ratio
                    val width: Int
                    val height: Int

                    // For example, with a 4:3 ratio, a 1200x1000 container fails the first test
                    // (1200 < 1333) and gets a 1200x900 view. A 2000x900 container passes the
                    // second test (900 < 1500) and gets a 1200x900 view. When both tests fail, the
                    // view fills the container.
                    if (containerWidth < containerHeight / presentation.heightRatio * presentation.widthRatio) {
                        width = containerWidth
                        height = containerWidth / presentation.widthRatio * presentation.heightRatio
                    } else if (containerHeight < containerWidth / presentation.widthRatio * presentation.heightRatio) {
                        height = containerHeight
                        width = containerHeight / presentation.heightRatio * presentation.widthRatio
                    } else {
                        width = containerWidth
                        height = containerHeight
                    }

                    presentationView.layoutParams = presentationView.layoutParams.apply {
                        this.width = width
                        this.height = height
                    }
                    presentationView.requestLayout()
                }
            }
        }
    }

    /**
     * Slides the banner to translationY 0 over 300 ms. When that finishes, it starts the hide
     * animation, which waits 1 s before sliding out.
     */
    private fun showSuccessMessage(text: String) {
        successMessageText.text = text
        successMessageRoot.show()
        successMessageRoot
            .animate()
            .translationY(0F)
            .setDuration(300L)
            .withEndAction {
                hideSuccessMessage()
            }
            .setStartDelay(0L)
            .start()
    }

    /**
     * Slides the banner 48dp down over 300 ms after a 1 s delay, then removes it from layout. The
     * translation stays at 48dp until showSuccessMessage moves it back.
     */
    private fun hideSuccessMessage() {
        successMessageRoot.animate().translationY(getDip(48).toFloat())
            .setDuration(300L)
            .withEndAction {
                successMessageRoot.gone()
            }.setStartDelay(1000L)
            .start()
    }

    /**
     * Shows the tooltip above the questions tab at most once, based on a stored flag. The flag is
     * saved right after show is called, not when the tooltip is closed. Both tooltips share one
     * id.
     */
    internal fun showAskQuestionsStartTooltipIfNeed() {
        if (AuthUtils.isPresentationAskQuestionTipShown()) return

        val toolTipAnchor = bottomBar.findViewById<View>(R.id.item_questions)

        Tooltip.make(
                this,
                Tooltip.Builder(ID_TOOLTIP_ASK_QUESTION)
                        .anchor(toolTipAnchor, Tooltip.Gravity.TOP)
                        .closePolicy(Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, true),
                                0
                        )
                        .showDelay(100)
                        .text(resources, R.string.tooltip_presentation_ask_question)
                        .withArrow(true)
                        .withStyleId(R.style.AppToolTipStyle)
                        .typeface(ResourcesCompat.getFont(this, R.font.gotham_rounded_book))
                        .build()
        ).show()

        AuthUtils.setPresentationAskQuestionTipShown()
    }

    /**
     * Same as the start tooltip, with the end message and its own stored flag, so each of the two
     * tooltips can appear once.
     */
    internal fun showAskQuestionsEndTooltipIfNeed() {
        if (AuthUtils.isPresentationAskQuestionEndTipShown()) return

        val toolTipAnchor = bottomBar.findViewById<View>(R.id.item_questions)

        Tooltip.make(
                this,
                Tooltip.Builder(ID_TOOLTIP_ASK_QUESTION)
                        .anchor(toolTipAnchor, Tooltip.Gravity.TOP)
                        .closePolicy(Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, true),
                                0
                        )
                        .showDelay(100)
                        .text(resources, R.string.tooltip_presentation_ask_question_end)
                        .withArrow(true)
                        .withStyleId(R.style.AppToolTipStyle)
                        .typeface(ResourcesCompat.getFont(this, R.font.gotham_rounded_book))
                        .build()
        ).show()

        AuthUtils.setPresentationAskQuestionEndTipShown()
    }

    /**
     * Shrinks the write button horizontally to zero about its centre over 300 ms. fillAfter keeps
     * it collapsed. The button is disabled when the animation starts, and the progress bar appears
     * when it ends.
     */
    private fun showNoteSubmitProgress() {
        val scaleDown = ScaleAnimation(
                1F, 0F, 1F, 1F,
                writeNoteButtonText!!.width / 2F, writeNoteButtonText!!.height / 2F)
        scaleDown.isFillEnabled
        scaleDown.fillAfter = true
        scaleDown.duration = 300L
        scaleDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                writeNoteButtonText!!.isEnabled = false

            }

            override fun onAnimationEnd(animation: Animation?) {
                writeNoteProgress!!.show(true)
            }
        })
        writeNoteButtonText!!.startAnimation(scaleDown)
    }

    /**
     * Grows the button back from zero width while hiding the progress bar, and re-enables the
     * button when the animation ends.
     */
    private fun hideNoteSubmitProgress() {
        val scaleUp = ScaleAnimation(
                0F, 1F, 1F, 1F,
                writeNoteButtonText!!.width / 2F, writeNoteButtonText!!.height / 2F)
        scaleUp.fillAfter = true
        scaleUp.duration = 300L
        scaleUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                writeNoteProgress!!.show(false)
            }

            override fun onAnimationEnd(animation: Animation?) {
                writeNoteButtonText!!.isEnabled = true
            }
        })
        // If the shrink animation is still running, the grow animation is chained after it by
        // replacing the shrink's listener, so the shrink's own end step no longer runs. Without
        // this, starting scaleUp at once would cut the shrink short.
        if (writeNoteButtonText!!.animation != null
                && writeNoteButtonText!!.animation.hasStarted()
                && !writeNoteButtonText!!.animation.hasEnded()) {
            writeNoteButtonText!!.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    writeNoteButtonText!!.startAnimation(scaleUp)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })

        } else {
            writeNoteButtonText!!.startAnimation(scaleUp)
        }
    }

    /**
     * For the notes, presentation and saved tabs, the button reads as "write a note for slide N",
     * using the slide's view position or 0 when no slide has been bound yet. For questions, it
     * either shows the disabled overlay, leaving the label and click listener as they were, or
     * becomes the ask-question button.
     */
    internal fun setupWriteNoteInput(selectedNavigationItemId: Int, isAskQuestionsDisabled: Boolean) {
        when (selectedNavigationItemId) {
            R.id.item_notes, R.id.item_presentation, R.id.item_saved -> {
                writeNoteDisableView?.gone()
                val presentationSlideIndex = viewModel.presentationViewSlide.value?.viewPosition ?: 0
                writeNoteButtonText?.text = getString(R.string.presentation_write_note_for_slide, presentationSlideIndex)
                writeNoteButtonText?.setOnSingleClickListener {
                    viewModel.presentationViewSlide.value?.let { slide -> openWriteNewNoteFragment(slide) }
                }
            }
            R.id.item_questions -> {
                if (isAskQuestionsDisabled) {
                    writeNoteDisableView?.show()
                } else {
                    writeNoteDisableView?.gone()
                    writeNoteButtonText?.setText(getString(R.string.presentation_write_question))
                    writeNoteButtonText?.setOnSingleClickListener {
                        // The question editor opens only once a current slide exists, even though
                        // the slide value is not passed to it.
                        viewModel.presentationViewSlide.value?.let {
                            openWriteNewQuestionFragment()
                        }
                    }
                }
            }
        }
    }
}
