/*
 * Shows a PDF file supplied by the host activity, which must implement PdfViewController, and
 * relays reading progress, the current page, notes and bookmarks back to that host. The host
 * provides the file, presentation mode and starting page; loadPdf then builds the viewer, a
 * thumbnail scrubber and page-change callbacks that report progress and refresh the bookmark icon.
 * Taps on the page toggle the toolbar buttons, the system nav bar and the scrubber. The host calls
 * setBookmarks and saveContentNoteSuccess back after its own work, and these touch the binding, so
 * they are only valid after onCreateView.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.preview

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.databinding.FragmentPdfViewBinding
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.common.RichEditorAboveKeyboard
import com.solviria.eventsthatflow.ui.common.glide.PdfPage
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewController
import com.solviria.eventsthatflow.ui.widget.CustomPdfScrollView
import com.solviria.eventsthatflow.ui.widget.filterview.search.SimpleAbstractTransitionListener
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.toColorStateList
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import java.io.File
import kotlin.math.roundToInt

class PdfViewFragment: BaseFragment() {

    companion object {

        private const val PORTRAIT_TRACK_IMAGE_WIDTH = 26
        private const val LANDSCAPE_TRACK_IMAGE_WIDTH = 36
        private const val SCROLL_VIEW_SIDES_MARGIN = 60
        /**
         * Delay in milliseconds before the scrubber is shown, both after load in portrait and when
         * controls come back from full screen.
         */
        private const val SCROLL_VISIBILITY_TOGGLE_DELAY = 750L
        /**
         * Bundle key under which newInstance stores the initial progress as a Double.
         */
        private const val EXTRA_INITIAL_PROGRESS = "com.solviria.eventsthatflow.ui.component.material.pdf.preview.PdfViewFragment#EXTRA_INITIAL_PROGRESS"

        /**
         * @param [initialProgress] fraction of the page count to jump to on first load; 1.0 keeps the starting page
         */
        fun newInstance(initialProgress: Double): PdfViewFragment {
            return PdfViewFragment().apply {
                arguments = bundleOf(
                    Pair(
                        EXTRA_INITIAL_PROGRESS,
                        initialProgress,
                    )
                )
            }
        }
    }

    private lateinit var binding: FragmentPdfViewBinding
    private lateinit var controller: PdfViewController

    private var isAnimationInProgress: Boolean = false
    private var isNavBarVisible: Boolean = false
    private var currentPage: Int = 0
    /**
     * The 1-based page and type of the last bookmark or note request, kept so
     * saveContentNoteSuccess can name them in its banner; they are never cleared, so a later call
     * reuses the last values.
     */
    private var pageCache: Int? = null
    private var typeCache: ContentNoteTypes? = null
    /**
     * Holds the host's bookmarks, whose page field is 1-based, compared against the zero-based
     * viewer page plus one.
     */
    private val bookmarks = arrayListOf<ContentNoteModel>()
    /**
     * Bundle.getDouble yields 0.0 when the key is absent, so a fragment built without newInstance
     * jumps to page 0 on first load.
     */
    private val defaultPageFromProgress by lazy { arguments?.getDouble(EXTRA_INITIAL_PROGRESS) ?: 0.0 }
    /**
     * Ensures the progress jump in onLoad runs once per fragment instance, even if the document
     * loads again.
     */
    var isFirstLaunch: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the only source of the file and the target of every callback, so
        // attaching to any other context fails at once.
        if (context is PdfViewController) {
            controller = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement " + PdfViewController::class.java.simpleName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pdfView.setOnClickListener {
            toggleFullScreen()
        }
        // Hands the host's file and presentation flag to loadPdf, which builds and starts the
        // viewer.
        controller.getPdfFile().let2(controller.getPresentationMode()) { file, isPresentation ->
            loadPdf(file, isPresentation)
        }
        binding.pdfIbClose.setOnSingleClickListener {
            controller.close()
        }
        binding.pdfIbMenu.setOnSingleClickListener {
            controller.showSheetDialog()
        }
        binding.pdfIbNote.setOnSingleClickListener {
            createNote()
        }
        binding.pdfIbBookmark.setOnSingleClickListener {
            // The viewer page is zero-based while the host works with 1-based page numbers.
            controller.changeBookmarkState((binding.pdfView.currentPage + 1).toLong())
            pageCache = binding.pdfView.currentPage + 1
            typeCache = ContentNoteTypes.BOOKMARK
        }
        controller.unlockRotation()
        // Seeds the flag that showControls reads and flips; in portrait the call below passes true
        // to the nav bar, then leaves the flag false while the buttons are shown.
        isNavBarVisible = controller.isScreenInPortrait()
        showControls(controller.isScreenInPortrait())
    }

    override fun onPause() {
        super.onPause()
        // Hides the page label and clears the note highlight so neither is left showing when the
        // fragment comes back.
        binding.pdfTvPageCount.gone()
        resetNoteButtonColor()
    }

    fun setBookmarks(bookmarks: List<ContentNoteModel>) {
        this.bookmarks.clear()
        this.bookmarks.addAll(bookmarks)
        // Re-evaluates the icon at once, since the list may now add or drop the page already on
        // screen.
        setBookmarkButtonState(binding.pdfView.currentPage)
    }

    fun saveContentNoteSuccess() {
        // Slides the confirmation banner up from the bottom; when that slide ends, a second slide
        // with a one-second start delay takes it back down, and the destroyed check stops this
        // from touching views of a finished activity.
        pageCache.let2(typeCache) { page, type ->
            Slide(Gravity.BOTTOM).apply {
                addListener(object : SimpleAbstractTransitionListener() {
                    override fun onTransitionEnd(transition: Transition) {
                        if (activity?.isDestroyed == false) {
                            TransitionManager.beginDelayedTransition(
                                binding.root as ViewGroup,
                                Slide(Gravity.BOTTOM).apply { startDelay = 1_000 })
                            binding.pdfSavedComplete.gone()
                        }
                    }
                })
            }.let {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, it)
                if (type == ContentNoteTypes.NOTE) {
                    binding.tvPdfSavedComplete.text =
                        getString(R.string.materials_pdf_note_saved_compleate, page)
                } else {
                    binding.tvPdfSavedComplete.text =
                        getString(R.string.materials_pdf_bookmark_saved_compleate, page)
                }
                binding.pdfSavedComplete.show()
            }
        }
    }

    private fun createNote() {
        // Rotation stays locked while the editor is open so it isn't rebuilt mid-entry; onDismiss
        // unlocks it again.
        controller.lockRotation()
        binding.pdfIbNote.backgroundTintList =
            getResColor(R.color.white_10).toColorStateList()
        val keyboard = RichEditorAboveKeyboard()
            .Builder()
            .setCurrentPage(currentPage)
            .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                override fun sendNote(text: String) {
                    // Stores the note against the 1-based page and caches it so the success banner
                    // can report it.
                    controller.addContentNote(currentPage + 1, text, ContentNoteTypes.NOTE)
                    resetNoteButtonColor()
                    pageCache = currentPage + 1
                    typeCache = ContentNoteTypes.NOTE
                }

                override fun onDismiss() {
                    resetNoteButtonColor()
                    controller.unlockRotation()
                }
            })
            .build()
        fragmentManager?.let { keyboard.show(it, "add_note_dialog_fragment") }
    }

    private fun resetNoteButtonColor() {
        binding.pdfIbNote.backgroundTintList =
            getResColor(R.color.black_a60).toColorStateList()
    }

    private fun toggleFullScreen() {
        // In portrait showControls flips isNavBarVisible, so the check below reads the new value:
        // the first tap hides the buttons and flag becomes true, so the scrubber hides; the next
        // tap shows them, flag becomes false, and the scrubber reappears after the delay.
        showControls(isNavBarVisible)

        if (isNavBarVisible) {
            binding.customScrollView.gone()
        } else {
            binding.root.postDelayed({ binding.customScrollView.show() }, SCROLL_VISIBILITY_TOGGLE_DELAY)
        }
    }

    private fun showControls(isShow: Boolean) {
        // In landscape nothing changes and the flag isn't flipped.
        if (controller.isScreenInPortrait()) {
            // Passes the flag before flipping it, so each portrait call applies the opposite of
            // the previous one.
            controller.toggleNavBarVisibility(isNavBarVisible)
            isNavBarVisible = !isNavBarVisible

            Slide().apply {
                slideEdge = Gravity.TOP
                addTarget(binding.pdfIbClose)
                addTarget(binding.pdfIbBookmark)
                addTarget(binding.pdfIbNote)
                addTarget(binding.pdfIbMenu)
            }.let {
                TransitionManager.beginDelayedTransition(binding.pdfViewContainer as ViewGroup, it)
                binding.pdfIbClose.show(isShow)
                binding.pdfIbBookmark.show(isShow)
                binding.pdfIbNote.show(isShow)
                binding.pdfIbMenu.show(isShow)
            }
        }
    }

    private fun loadPdf(file: File, isPresentation: Boolean) {
        // Presentation mode pages horizontally with snapping, fling and automatic spacing, one
        // page at a time; otherwise pages scroll vertically as a continuous strip.
        binding.pdfView.fromFile(file)
            .enableSwipe(true)
            .swipeHorizontal(isPresentation)
            .pageSnap(isPresentation)
            .autoSpacing(isPresentation)
            .pageFling(isPresentation)
            .defaultPage(controller.getStartingPage())
            .onError { showOpenPdfError() }
            .spacing(6)
            .onPageChange { currentPage, pageCount ->
                onPdfChange(currentPage, pageCount)
                // Refreshes the scrubber thumb with the page just reached.
                makePdfPage(currentPage, file)
                    ?.let {
                        binding.customScrollView.setThumbImage(currentPage, pageCount, it)
                    }
                controller.updateCurrentPage(currentPage)
                setBookmarkButtonState(currentPage)
            }.onLoad { pageCount ->
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.root.postDelayed({ binding.customScrollView.showIfNeeded() }, SCROLL_VISIBILITY_TOGGLE_DELAY)
                } else {
                    binding.customScrollView.goneIfNeeded()
                }

                val customScrollBitmaps = arrayListOf<PdfPage>()
                // Util.getDP returns whole pixels, so the divisions below are integer divisions.
                val imageWidth = Util.getDP(context, if (isPresentation) 36 else 26)
                val scrollViewSideMargin = Util.getDP(context, if (isPresentation) 90 else 60)
                // Thumbnails are sampled when the strip can't fit one per page. Example: a 1080 px
                // view at density 3 gives image width 78 and margin 180, so (900 / 78) - 1 = 10
                // slots; 40 pages samples, 8 pages shows all.
                val areImagesScaled =
                    (((binding.pdfView.width - scrollViewSideMargin) / imageWidth) - 1) <= pageCount
                if (areImagesScaled) {
                    // Evenly spaced pages only
                    val maxDisplayableImagesCount =
                        ((binding.pdfView.width - scrollViewSideMargin) / imageWidth) - 1

                    // With 40 pages and 10 slots the step is 4, giving pages 0, 4, …, 36, and the
                    // last page is added next for 11 thumbnails; the range stops before the last
                    // page so it isn't added twice.
                    for (i in 0 until (pageCount - 1) step (pageCount / maxDisplayableImagesCount)) {
                        makePdfPage(i, file)?.let { customScrollBitmaps.add(it) }
                    }

                    // Last page is always included
                    makePdfPage(pageCount - 1, file)?.let { customScrollBitmaps.add(it) }
                } else {
                    // All pages from 0 to [pageCount]
                    for (i in 0 until pageCount) {
                        makePdfPage(i, file)?.let { customScrollBitmaps.add(it) }
                    }
                }
                binding.customScrollView.setPdfThumbnails(customScrollBitmaps, isPresentation)

                binding.customScrollView.setListener(
                    object : CustomPdfScrollView.CustomPdfScrollViewListener {
                        override fun navigateToPageOnClick(
                            amountScrolled: Float,
                            layoutWidth: Float
                        ) {
                            // Multiplying and dividing by pageCount cancel, so the offset is the
                            // tapped fraction of the strip width: 300 of 900 px gives about 0.333
                            // of the document.
                            binding.pdfView.setPositionOffset(
                                amountScrolled * pageCount / layoutWidth / pageCount,
                            )
                        }
                    }
                )

                if (isFirstLaunch) {
                    isFirstLaunch = false
                    // The progress fraction is scaled to a page index: 0.25 of 40 pages jumps to
                    // page 10, while 1.0 keeps the host's starting page from defaultPage.
                    if (defaultPageFromProgress != 1.0) binding.pdfView.jumpTo((pageCount * defaultPageFromProgress).roundToInt(), true)
                }
            }.linkHandler(DefaultLinkHandler(binding.pdfView))
            .load()
    }

    private fun onPdfChange(page: Int, pageCount: Int) {
        // Reports the last page as exactly 100, others as the share of pages before this one: page
        // index 4 of 10 gives 40.0, index 9 of 10 gives 100.0.
        controller.updateProgressOfFileRead(if (page + 1 == pageCount) {
            100.0
        } else {
            page.toDouble() * 100 / pageCount
        }
        )
        currentPage = page
        // The label shows the 1-based page.
        binding.pdfTvPageCount.text = "${currentPage + 1} of $pageCount"

        // Only one fade sequence runs at a time; later page changes within it just keep the label
        // visible and its text current.
        if (!isAnimationInProgress) {
            isAnimationInProgress = true

            TransitionManager.beginDelayedTransition(binding.root as ViewGroup,
                Fade().apply {
                    duration = 1_000
                    addTarget(binding.pdfTvPageCount.id)
                    addListener(object : Transition.TransitionListener {
                        // Once the fade-in finishes, clears the guard and fades the label out over
                        // another second.
                        override fun onTransitionEnd(transition: Transition) {
                            isAnimationInProgress = false
                            TransitionManager.beginDelayedTransition(binding.root as ViewGroup,
                                Fade().apply {
                                    duration = 1_000
                                    addTarget(binding.pdfTvPageCount.id)
                                })
                            binding.pdfTvPageCount.visibility = View.GONE
                        }

                        override fun onTransitionStart(transition: Transition) {
                            // No op
                        }

                        override fun onTransitionCancel(transition: Transition) {
                            // No op
                        }

                        override fun onTransitionPause(transition: Transition) {
                            // No op
                        }

                        override fun onTransitionResume(transition: Transition) {
                            // No op
                        }
                    })
                })

        }
        // Set after beginDelayedTransition so the change to visible is captured and animated by
        // the fade.
        binding.pdfTvPageCount.visibility = View.VISIBLE
    }

    /**
     * Returns the requested page of the file wrapped for thumbnail loading; Glide opens a renderer
     * on a read-only descriptor of the file only to draw it, and closes both after.
     */
    private fun makePdfPage(pageNumber: Int, file: File): PdfPage? {
        // The tint color and file path are passed along with the page index for the thumbnail
        // loader.
        return PdfPage(
            file.absolutePath ?: "",
            file,
            pageNumber,
            requireContext().getResColor(R.color.taupe_gray),
        )
    }

    private fun showOpenPdfError() {
        // Any load failure is passed to the host, which decides how to report it.
        controller.openFileError()
    }

    private fun setBookmarkButtonState(page: Int) {
        // If bookmarks contains current PDF page, change icon of bookmark btn
        if (bookmarks.containsWhere { it.page == page + 1L } == true) {
            binding.pdfIbBookmark.setImageDrawable(
                getResDrawable(R.drawable.ic_bookmark_filled)
            )
        } else {
            binding.pdfIbBookmark.setImageDrawable(
                getResDrawable(R.drawable.ic_bookmark)
            )
        }
    }
}
