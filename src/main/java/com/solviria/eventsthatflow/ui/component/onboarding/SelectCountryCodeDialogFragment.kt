/*
 * Builds a dialog where the user searches and picks a country dial code. Each change to the search
 * field is passed to FlagAdapter's filter. Tapping a row sends the CountryData to the public
 * listener and then closes the dialog. The title gets a custom font through a span. The listener
 * is set from outside and is not restored after recreation. If it is null when a row is tapped,
 * the dialog just closes without reporting the pick.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cyletec.libcountrycodepicker.data.CountryData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.ui.component.onboarding.adapter.FlagAdapter

class SelectCountryCodeDialogFragment : DialogFragment() {
    /**
     * This is given to the adapter when it is built. It reads listener at click time, so a
     * listener set after the dialog is created is still used.
     */
    private val clickListener: (CountryData) -> Unit = {
        listener?.invoke(it)
        dismiss()
    }

    private lateinit var search: EditText
    private lateinit var list: RecyclerView

    var listener: ((CountryData) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val root = FrameLayout(requireContext())
        // The content is inflated against a throwaway FrameLayout so its layout params resolve. It
        // is not attached, because AlertDialog.setView attaches it later.
        val content = inflater.inflate(R.layout.dialog_select_code, root, false)
        search = content.findViewById(R.id.search)
        list = content.findViewById(R.id.list)
        val adapter = FlagAdapter(clickListener)
        list.adapter = adapter
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(context)
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, which the adapter's filter gets as "".
                adapter.filter.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        val font: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.gotham_rounded_medium)
        // The span covers the whole title, from 0 to its length. Text added at the end would also
        // get the font, because of SPAN_EXCLUSIVE_INCLUSIVE.
        val customFontTypefaceSpan = CustomTypefaceSpan("", font)
        val dialogTitle = "Select country code"
        val spannabledString = SpannableStringBuilder(dialogTitle)
        spannabledString.setSpan(
            customFontTypefaceSpan,
            0,
            dialogTitle.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return AlertDialog.Builder(context!!)
            .setTitle(spannabledString)
            .setView(content)
            .create()
    }
}
