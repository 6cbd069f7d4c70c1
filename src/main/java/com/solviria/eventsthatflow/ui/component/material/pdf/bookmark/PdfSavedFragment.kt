/*
 * Screen listing a PDF's bookmarked pages in a three-column grid, with an empty-state message when
 * there are none. It reaches the viewer through the PdfViewController its host activity
 * implements, and acts as the adapter's item handler, forwarding delete and page taps to that
 * controller. The list comes from controller.getBookmarks() when the view is created and is
 * replaced only through showBookmarks.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.bookmark

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentPdfSavedBinding
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewController
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show

class PdfSavedFragment : BaseFragment(), PdfSavedItemHandler {
    companion object {
        fun newInstance(): PdfSavedFragment {
            return PdfSavedFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var binding: FragmentPdfSavedBinding
    private lateinit var controller: PdfViewController

    private lateinit var adapter: PdfSavedAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws right away if the host activity does not implement PdfViewController, since every
        // action here goes through it.
        controller =
            context as? PdfViewController ?: throw RuntimeException("$context must implement ${PdfViewController::class.java.simpleName}")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_saved, container, false)

        binding.includeAppBar.appBar.setBackgroundColor(getResColor(R.color.onyx))
        binding.includeAppBar.toolbar.setMenuItemsTint(getResColor(R.color.white))
        binding.includeAppBar.toolbar.setTitle(R.string.materials_pdf_saved_title)
        // The close icon leaves through the controller, not through this fragment's own back
        // stack.
        binding.includeAppBar.toolbar.setCancelIconButton(R.drawable.ic_close) {
            controller.close()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PdfSavedAdapter()
        binding.pdfSavedList.adapter = adapter
        val layoutManager = GridLayoutManager(context, 3)
        binding.pdfSavedList.layoutManager = layoutManager
        // Without this, item taps in the holders have nowhere to go.
        adapter.handler = this
        controller.getPdfFile()?.let { file ->
            adapter.setPdfFile(file)
        }
        // Called on every view creation, so rotation is locked whenever this list is shown.
        controller.lockRotation()
        showBookmarks(controller.getBookmarks())
    }

    override fun onDeleteClicked(item: ContentNoteModel) {
        // Notes without an id are skipped; the shown list is not refreshed here and changes only
        // on the next showBookmarks call.
        item.contentNoteId?.let { controller.removeContentNote(it) }
    }

    override fun showEmptyStateFromAdapter() {
        binding.pdfSavedEmptyView.text = getString(
            R.string.materials_pdf_saved_empty_text,
            controller.getPdfName() ?: "Digital Print"
        )
        binding.pdfSavedEmptyView.show()
    }

    override fun goToPage(page: Int) {
        controller.goToPage(page)
    }

    /**
     * An empty list is still submitted so that old rows are cleared; a non-empty one is sorted by
     * ascending page, e.g. pages 7, 2, 5 show as 2, 5, 7.
     */
    fun showBookmarks(bookmarks: List<ContentNoteModel>) {
        if (bookmarks.isEmpty()) {
            adapter.setBookmarks(bookmarks)
            toggleEmptyState(true)
        } else {
            toggleEmptyState(false)
            adapter.setBookmarks(
                bookmarks.sortedBy { it.page }
            )
        }
    }

    private fun toggleEmptyState(isVisible: Boolean) {
        // The message is rebuilt on each call, falling back to "Digital Print" when the controller
        // has no name.
        binding.pdfSavedEmptyView.text = getString(
            R.string.materials_pdf_saved_empty_text,
            controller.getPdfName() ?: "Digital Print"
        )
        binding.pdfSavedEmptyView.setVisibleOrGone(isVisible)
    }

}
