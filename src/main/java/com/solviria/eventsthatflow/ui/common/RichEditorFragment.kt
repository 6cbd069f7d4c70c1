/*
 * Hosts a rich-text HTML editor with a formatting toolbar, configured through fragment arguments
 * that newInstance packs: the initial HTML, a toolbar tint colour and whether empty content is
 * acceptable. If the attaching context implements Validator, each text change reports to it
 * whether the content counts as valid. The link button reads the current selection through
 * JavaScript before opening a dialog whose result is inserted into the editor. getHtml and the
 * toolbar setup both depend on the binding, so they work only after onCreateView has run.
 */
package com.solviria.eventsthatflow.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentRichTextEditorBinding
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import jp.wasabeef.richeditor.RichEditor

class RichEditorFragment : BaseFragment() {

    private lateinit var binding: FragmentRichTextEditorBinding
    /**
     * Stays null when the host context does not implement Validator, in which case validity
     * results are simply dropped.
     */
    private var validator: Validator? = null

    companion object {
        private const val EXTRA_HTML = "com.solviria.eventsthatflow.ui.common.RichEditorFragment#html"
        private const val EXTRA_BUTTON_COLOR = "com.solviria.eventsthatflow.ui.common.RichEditorFragment#button_color"
        private const val EXTRA_ALLOW_EMPTY_RESULT = "com.solviria.eventsthatflow.ui.common.RichEditorFragment#allow_empty_result"

        /**
         * Values go into the arguments Bundle rather than fields, so they are restored when the
         * system recreates the fragment.
         */
        fun newInstance(html: String?, buttonColor: Int = DefaultAppearance.Color.attendeesSectionColor, allowEmptyResult: Boolean = false): RichEditorFragment {
            val fragment = RichEditorFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_HTML, html)
            bundle.putInt(EXTRA_BUTTON_COLOR, buttonColor)
            bundle.putBoolean(EXTRA_ALLOW_EMPTY_RESULT, allowEmptyResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing for hosts that do not implement Validator.
        validator = context as? Validator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRichTextEditorBinding>(inflater, R.layout.fragment_rich_text_editor, container, false)
        // Assigning the lateinit field here is required; setButtonColor and getHtml would throw if
        // used before this point.
        this.binding = binding
        binding.llButtons.applyOnlyPaddingSystemWindows(false, false, false, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to false only when no arguments were set at all.
        val allowEmptyResult = arguments?.getBoolean(EXTRA_ALLOW_EMPTY_RESULT) ?: false

        binding.reEditorEditor.html = arguments?.getString(EXTRA_HTML)
        binding.reEditorEditor.setEditorFontSize(16)
        binding.reEditorEditor.setPadding(15, 20, 15, 20)
        binding.reEditorEditor.setPlaceholder(getString(R.string.type_here))

        binding.reEditorEditor.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                // Trimmed text decides validity: for example "  " trims to empty, so it is valid
                // only when allowEmptyResult is true, while "a" is always valid.
                validator?.isValid(text?.trim().orEmpty().isNotEmpty() || allowEmptyResult)
            }
        })

        binding.ibEditorBold.setOnClickListener { binding.reEditorEditor.setBold() }
        binding.ibEditorItalic.setOnClickListener { binding.reEditorEditor.setItalic() }
        binding.ibEditorUnderline.setOnClickListener { binding.reEditorEditor.setUnderline() }
        binding.ibEditorLink.setOnClickListener { showLinkDialog() }
        binding.ibEditorNumericList.setOnClickListener { binding.reEditorEditor.setNumbers() }
        binding.ibEditorList.setOnClickListener { binding.reEditorEditor.setBullets() }
        binding.ibEditorUndo.setOnClickListener { binding.reEditorEditor.undo() }
        binding.ibEditorGodo.setOnClickListener { binding.reEditorEditor.redo() }
        binding.ibEditorClear.setOnClickListener { binding.reEditorEditor.removeFormat() }
        // Bundle.getInt returns 0 for a missing key, so the default colour applies only when
        // arguments are null; newInstance always stores the key.
        val buttonColor = arguments?.getInt(EXTRA_BUTTON_COLOR) ?: DefaultAppearance.Color.attendeesSectionColor
        setButtonColor(buttonColor)
    }

    /**
     * Tints the same nine toolbar buttons that onViewCreated wires to editor actions.
     */
    private fun setButtonColor(color: Int) {
        binding.ibEditorBold.setColorFilter(color)
        binding.ibEditorItalic.setColorFilter(color)
        binding.ibEditorUnderline.setColorFilter(color)
        binding.ibEditorLink.setColorFilter(color)
        binding.ibEditorList.setColorFilter(color)
        binding.ibEditorNumericList.setColorFilter(color)
        binding.ibEditorUndo.setColorFilter(color)
        binding.ibEditorGodo.setColorFilter(color)
        binding.ibEditorClear.setColorFilter(color)
    }

    private fun showLinkDialog() {

        // The withTitle flag is handed to the dialog, and the link and title it returns are
        // inserted into the editor.
        val showDialog = { withTitle: Boolean ->
            val dialog = SetLinkDialogFragment()
            dialog.withTitle = withTitle
            dialog.setListener { link, title -> binding.reEditorEditor.insertLink(link, title) }
            dialog.show(parentFragmentManager, "share link")
        }

        // The script result arrives as a quoted string; the title is asked for only when nothing is selected
        binding.reEditorEditor.evaluateJavascript("(function(){return window.getSelection().toString()})()") { selectedText ->
            showDialog(selectedText.drop(1).dropLast(1).trim().isEmpty())
            L.e(selectedText)
        }
    }

    /**
     * Removes every closing div and each opening div with an empty style attribute, so "<div
     * style=\"\">a</div>" becomes "a"; opening divs with other attributes are kept.
     */
    fun getHtml(): String {
        return binding.reEditorEditor.html
                .replace("</div>", "")
                .replace("<div style=\"\">", "")
    }

    /**
     * Looked up on the attaching context in onAttach and called from the text-change listener.
     */
    interface Validator {
        fun isValid(valid: Boolean)
    }

}
