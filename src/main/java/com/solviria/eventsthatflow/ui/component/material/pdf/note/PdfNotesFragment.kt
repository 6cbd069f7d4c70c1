/*
 * Shows the notes of a PDF as a list grouped by page, and lets the user jump to, add, edit or
 * delete notes. The host activity must implement PdfViewController, and every action is passed on
 * to it. The fragment keeps no note data beyond what it hands to the adapter. The adapter reports
 * row events back through PdfNotesItemHandler, which this fragment implements by opening editor or
 * menu dialogs in its child fragment manager. Notes are first rendered from controller.getNotes()
 * once the view exists, and later refreshes go through showNotes.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.note

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.databinding.FragmentPdfNotesBinding
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.RichEditorAboveKeyboard
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewController
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.let3
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show

class PdfNotesFragment : BaseFragment(), PdfNotesItemHandler {

    companion object {
        /**
         * Item ids given to the bottom-sheet entries and matched again in its click listener, so
         * the two values must stay distinct.
         */
        private const val BOTTOM_MENU_EDIT = 0
        private const val BOTTOM_MENU_DELETE = 1

        fun newInstance(): PdfNotesFragment {
            return PdfNotesFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var binding: FragmentPdfNotesBinding
    private lateinit var controller: PdfViewController
    private lateinit var adapter: PdfNotesAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once with a RuntimeException when the host does not implement
        // PdfViewController, because every later call goes through controller.
        controller = (context as? PdfViewController)
                ?: throw RuntimeException("$context must implement ${PdfViewController::class.java.simpleName}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_notes, container, false)
        binding.includeAppBar.appBar.setBackgroundColor(getResColor(R.color.onyx))
        binding.includeAppBar.toolbar.setMenuItemsTint(getResColor(R.color.white))
        binding.includeAppBar.toolbar.setTitle(R.string.materials_pdf_note_title)
        // The close icon only calls controller.close(), so the host decides what closing means.
        binding.includeAppBar.toolbar.setCancelIconButton(R.drawable.ic_close) {
            controller.close()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here, and showNotes depends on it, so showNotes must not run
        // before this method has.
        adapter = PdfNotesAdapter()
        // Row events from the adapter come back to this fragment's PdfNotesItemHandler methods.
        adapter.handler = this
        binding.pdfNoteList.adapter = adapter
        // The divider is tinted before it is attached, and if the drawable cannot be resolved the
        // list has no dividers.
        getResDrawable(R.drawable.divider_15)?.let {
            it.changeColorTo(getResColor(R.color.black_two))
            binding.pdfNoteList.addItemDecoration(DividerItemDecoration(it))
        }
        binding.pdfNoteList.layoutManager = LinearLayoutManager(context)
        controller.getPdfFile()?.let {
            adapter.setPdfFile(it)
        }
        controller.lockRotation()

        showNotes(controller.getNotes())
    }

    override fun showEmptyStateFromAdapter() {
        // Falls back to the literal name Digital Print when the controller has no PDF name.
        binding.pdfNoteEmptyView.text = getString(R.string.materials_pdf_saved_empty_text, controller.getPdfName() ?: "Digital Print")
        binding.pdfNoteEmptyView.show()
    }

    override fun goToPage(page: Int) {
        controller.goToPage(page)
    }

    override fun addNote(page: Int) {
        // The editor opens for the tapped page, and a sent note is stored by the controller as a
        // NOTE on that page. Dismissing does nothing.
        RichEditorAboveKeyboard().Builder()
                .setCurrentPage(page)
                .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                    override fun sendNote(text: String) {
                        controller.addContentNote(page, text, ContentNoteTypes.NOTE)
                    }

                    override fun onDismiss() {
                    }

                }).build().show(
                childFragmentManager,
                "add_note_dialog_fragment"
        )
    }

    override fun showMenu(item: ContentNoteModel) {
        AppBottomSheetDialogFragment().Builder()
                .setHeader(getString(R.string.note_options))
                .setDarkMode(true)
                .setItems(listOf(
                        AppBottomSheetDialogFragment.Item(getString(R.string.note_edit_menu), itemId = BOTTOM_MENU_EDIT),
                        AppBottomSheetDialogFragment.Item(getString(R.string.note_delete_menu), itemId = BOTTOM_MENU_DELETE)
                ))
                .setClickListener { menuId ->
                    when (menuId) {
                        BOTTOM_MENU_EDIT -> {
                            // Editing reuses the same editor, prefilled with the note's text and
                            // passed the note's id so the controller edits that note.
                            let3(item.page, item.contentNoteText, item.contentNoteId) { page, text, noteId ->
                                RichEditorAboveKeyboard().Builder()
                                        .setCurrentPage(page.toInt())
                                        .setText(text)
                                        .setActionListener(object : RichEditorAboveKeyboard.RichEditorActionListener {
                                            override fun sendNote(noteText: String) {
                                                controller.editContentNote(page.toInt(), noteText, ContentNoteTypes.NOTE, noteId)
                                            }

                                            override fun onDismiss() {
                                            }

                                        }).build().show(
                                                childFragmentManager,
                                                "edit_note_dialog_fragment"
                                        )
                            }

                        }
                        BOTTOM_MENU_DELETE -> {
                            // A note without an id cannot be removed, so choosing delete then does
                            // nothing.
                            item.contentNoteId?.let { controller.removeContentNote(it) }
                        }
                    }
                }.build().show(
                        childFragmentManager,
                        "note_menu_dialog"
                )
    }

    /**
     * Empty input clears the adapter and shows the empty view. Otherwise the notes are bucketed by
     * page and the empty view is hidden.
     */
    fun showNotes(notes: List<ContentNoteModel>) {
        notes.let { list ->
            if (list.isEmpty()) {
                adapter.setNotes(emptyList())
                toggleEmptyState(true)
            } else {
                // Group notes by page; a newly created group already holds its first note
                val resultList: ArrayList<Pair<Long?, MutableList<ContentNoteModel>>> = arrayListOf()
                // For notes a, b, c on pages 3, 1, 3 this builds (3, [a, c]) and then (1, [b]).
                // Each note scans the groups built so far.
                list.forEach {
                    (resultList.firstOrNull { item ->
                        item.first == it.page
                    }?.second ?: run {
                        val newList = mutableListOf(it)
                        resultList.add(Pair(it.page, newList))
                        null
                    })?.add(it)
                }

                // Sorting turns the example into (1, [b]), (3, [a, c]). Notes with a null page
                // form one group, which sorts before all the others.
                adapter.setNotes(resultList.sortedBy { item ->
                    item.first
                })
                toggleEmptyState(false)
            }
        }
    }

    private fun toggleEmptyState(isVisible: Boolean) {
        // The text is set on every toggle, so it shows the current PDF name even when the view is
        // being hidden.
        binding.pdfNoteEmptyView.text = getString(R.string.materials_pdf_saved_empty_text, controller.getPdfName() ?: "Digital Print")
        binding.pdfNoteEmptyView.setVisibleOrGone(isVisible)
    }

}
