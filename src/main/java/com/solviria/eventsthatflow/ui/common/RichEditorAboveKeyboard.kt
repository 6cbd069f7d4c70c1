/*
 * Shows a bottom-anchored dialog holding a rich-text note editor for one page, with an optional
 * row of formatting buttons, and passes the editor's HTML to a listener when the send button is
 * pressed. Callers set the page, listener, formatting-row visibility, starting HTML and title
 * resource through the inner Builder before the dialog is shown; these are plain fields that
 * onCreateView reads. Sending calls sendNote and then dismisses, and each dismissal reports
 * onDismiss and toggles the soft keyboard after a delay. Only the page index goes into saved
 * state.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import jp.wasabeef.richeditor.RichEditor

class RichEditorAboveKeyboard : BaseDialogFragment() {

    private lateinit var root: ConstraintLayout
    private lateinit var pdfNoteEditor: RichEditor
    private lateinit var ibPdfNoteEditorBold: ImageButton
    private lateinit var ibPdfNoteEditorItalic: ImageButton
    private lateinit var ibPdfNoteEditorUnderline: ImageButton
    private lateinit var ibPdfNoteEditorList: ImageButton
    private lateinit var ibPdfNoteEditorNumericList: ImageButton
    private lateinit var ibPdfSendNote: ImageButton
    private lateinit var tvPdfEditNotePageTitle: TextView

    private lateinit var controlsContainer: HorizontalScrollView

    private var actionListener: RichEditorActionListener? = null
    /**
     * Zero-based page index; the title is formatted with currentPage + 1, so index 2 shows as 3,
     * and the unset value -1 shows as 0.
     */
    private var currentPage = -1
    /**
     * Stays true, hiding the formatting row, unless setRichEditorTextStylizationStatus(true) is
     * called before the view is created.
     */
    private var isAdvancedControlPanelHidden = true
    /**
     * Starting HTML; when non-null it is loaded into the editor and the editor is focused each
     * time the view is created.
     */
    private var text: String? = null
    /**
     * The string is formatted with a single argument, the one-based page number.
     */
    private var titleFormattedTextResId = R.string.materials_pdf_notes_editor_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // The action listener lives only in a field, so an editor restored from saved state could
        // not send its note: it is closed instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs 350 ms later on a Handler bound to the calling thread's Looper; context is read
        // only then, so the call is skipped if the fragment has been detached by that time.
        // toggleSoftInput flips the keyboard's state rather than forcing it open.
        Handler().postDelayed({
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        }, 350)


        // Reached on every dismissal, including the one after sending, so the listener gets
        // sendNote before onDismiss.
        actionListener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val res = inflater.inflate(R.layout.dialog_rich_editor_above_keyboard, container, false)
        root = res.findViewById(R.id.root)
        pdfNoteEditor = res.findViewById(R.id.pdf_note_editor)
        ibPdfNoteEditorBold = res.findViewById(R.id.ib_pdf_note_editor_bold)
        ibPdfNoteEditorItalic = res.findViewById(R.id.ib_pdf_note_editor_italic)
        ibPdfNoteEditorUnderline = res.findViewById(R.id.ib_pdf_note_editor_underline)
        ibPdfNoteEditorList = res.findViewById(R.id.ib_pdf_note_editor_list)
        ibPdfNoteEditorNumericList = res.findViewById(R.id.ib_pdf_note_editor_numeric_list)
        ibPdfSendNote = res.findViewById(R.id.ib_pdf_send_note)
        tvPdfEditNotePageTitle = res.findViewById(R.id.tv_pdf_edit_note_page_title)
        controlsContainer = res.findViewById(R.id.hs_pdf_editor_buttons_container)

        pdfNoteEditor.setEditorFontColor(getResColor(R.color.white))
        pdfNoteEditor.setEditorBackgroundColor(getResColor(R.color.black_five))
        pdfNoteEditor.setEditorFontSize(12)
        pdfNoteEditor.setEditorLineHeight(16)
        pdfNoteEditor.setPadding(12, 6, 12, 14)

        pdfNoteEditor.setPlaceholder("Tap to start typing….")
        // Send starts disabled and is enabled only while the editor reports non-empty text, so an
        // untouched empty editor cannot send.
        ibPdfSendNote.isEnabled = false
        pdfNoteEditor.setOnTextChangeListener {
            ibPdfSendNote.isEnabled = it.isNotEmpty()
        }

        ibPdfNoteEditorBold.setOnSingleClickListener {
            pdfNoteEditor.setBold()
        }
        ibPdfNoteEditorItalic.setOnSingleClickListener {
            pdfNoteEditor.setItalic()
        }
        ibPdfNoteEditorUnderline.setOnSingleClickListener {
            pdfNoteEditor.setUnderline()
        }
        ibPdfNoteEditorList.setOnSingleClickListener {
            pdfNoteEditor.setBullets()
        }
        ibPdfNoteEditorNumericList.setOnSingleClickListener {
            pdfNoteEditor.setNumbers()
        }

        ibPdfSendNote.setOnSingleClickListener {
            // getHtml can return null, in which case an empty string is sent; sendNote runs before
            // dismiss so the note is delivered first.
            actionListener?.sendNote(pdfNoteEditor.getHtml() ?: "")
            dismiss()
        }
        tvPdfEditNotePageTitle.text = getString(titleFormattedTextResId, currentPage + 1)

        // Visibility is decided once, from the field as it stands when the view is created.
        if (isAdvancedControlPanelHidden) {
            controlsContainer.goneIfNeeded()
        } else {
            controlsContainer.showIfNeeded()
        }
        text?.let {
            pdfNoteEditor.setHtml(it)
           pdfNoteEditor.focusEditor()
        }

        // Runs only when the editor's page has finished loading successfully; the keyboard is
        // toggled and the editor focused at that point, since focusing before the load completes
        // may have no effect.
        pdfNoteEditor.setOnInitialLoadListener {
            if(it) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
                    0,
                    0
                )
                pdfNoteEditor.focusEditor()
            }
        }

        return res
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key here must match the one read in onViewStateRestored; no other field is saved.
        outState.putInt("currentPage", currentPage)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentPage = it.getInt("currentPage")
        }
        super.onViewStateRestored(savedInstanceState)
    }



    /**
     * An inner class, so it needs an existing dialog, as in RichEditorAboveKeyboard().Builder().
     * Each setter writes straight into that dialog's fields, and build returns the same instance
     * rather than a new one. Setters must run before the view is created, because onCreateView
     * reads the fields then.
     */
    inner class Builder {
        fun setCurrentPage(page: Int): Builder {
            this@RichEditorAboveKeyboard.currentPage = page
            return this
        }

        fun setActionListener(listener: RichEditorActionListener): Builder {
            this@RichEditorAboveKeyboard.actionListener = listener
            return this
        }

        fun setRichEditorTextStylizationStatus(isVisible: Boolean): Builder {
            isAdvancedControlPanelHidden = !isVisible
            return this
        }

        fun setText(text: String): Builder {
            this@RichEditorAboveKeyboard.text = text
            return this
        }

        fun setTitleFormattedTextResId(textResId: Int): Builder {
            this@RichEditorAboveKeyboard.titleFormattedTextResId = textResId
            return this
        }

        fun build(): RichEditorAboveKeyboard {
            return this@RichEditorAboveKeyboard
        }
    }

    /**
     * sendNote receives the editor's HTML or an empty string; onDismiss is called on every
     * dismissal, whether or not a note was sent.
     */
    interface RichEditorActionListener {
        fun onDismiss()
        fun sendNote(text: String)
    }
}

/**
 * RichEditor 2.0.0 (the served release) has no line-height setter; the editor's line height is set
 * through a stylesheet it loads once its page is ready.
 */
private fun RichEditor.setEditorLineHeight(px: Int) =
    loadCSS("data:text/css,%23editor%7Bline-height:${px}px%7D")
