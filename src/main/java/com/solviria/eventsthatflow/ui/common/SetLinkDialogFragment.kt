/*
 * Shows an alert dialog that asks for a link and, when withTitle is set, a title, then passes both
 * trimmed strings to the listener on OK. onResume finds the fields and attaches the watcher that
 * keeps OK enabled only while required fields are filled.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.getTrimText
import com.solviria.eventsthatflow.utils.extention.show

class SetLinkDialogFragment : DialogFragment() {
    private var listener: ((String, String) -> Unit)? = null
    private lateinit var link: EditText
    private lateinit var title: EditText

    /**
     * Read in onResume and by the watcher, so it must be set before the dialog resumes.
     */
    var withTitle = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)

        builder.setPositiveButton(com.solviria.eventsthatflow.R.string.ok) { _, _ ->
            returnLink()
        }
        builder.setNegativeButton(com.solviria.eventsthatflow.R.string.cancel) { _, which ->
        }

        builder.setTitle("Insert Link")
        builder.setView(R.layout.dialog_insert_link)

        return builder.create()
    }

    override fun onResume() {
        super.onResume()

        // Looked up here, not in onCreateDialog, because the layout given to setView is only
        // inflated once the dialog is shown.
        link = dialog!!.findViewById(R.id.link)
        title = dialog!!.findViewById(R.id.title)

        link.addTextChangedListener(textWatcher)
        if (withTitle)
            title.addTextChangedListener(textWatcher)

        title.show(withTitle)
    }

    // Enables the positive button only while the required fields are filled in
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = isValid()
        }

        // When withTitle is false, only the link is checked, so a blank title still enables OK.
        private fun isValid(): Boolean {
            return if (withTitle) {
                link.getTrimText().isNotEmpty() && title.getTrimText().isNotEmpty()
            } else {
                link.getTrimText().isNotEmpty()
            }
        }
    }

    private fun returnLink() {
        val linkText = link.getTrimText()

        // If no listener was set, the entered text is dropped.
        listener?.invoke(linkText, title.getTrimText())
    }

    fun setListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }
}
