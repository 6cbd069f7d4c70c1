/*
 * Header row holding an editable group-name field for the multi-check user list. The private name
 * field carries the current text: it starts from groupName, is replaced on every text change and
 * handed to onNameChanged, and is written back into the field on each bind. The edit label and
 * pencil icon beside the field depend on the constructor's groupName. Text, hint and label colours
 * come from color.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.component.attendees_new_group.GroupEditNameVH
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.hideSoftKeyboard
import com.solviria.eventsthatflow.utils.extention.inflateView

class GroupNameHeader(
    private val groupName: CharSequence,
    private val color: Int,
    private val onNameChanged: (String) -> Unit,
) : UserFilterHeader<GroupEditNameVH, UserCheckable>(R.layout.list_item_attendees_edit_group_edit_name) {

    private var name: String = groupName.toString()

    override fun onCreateViewHolderImpl(parent: ViewGroup) : GroupEditNameVH = GroupEditNameVH(parent.inflateView(layoutRes, attachToRoot = false))

    override fun onBindViewHolderImpl(holder: GroupEditNameVH) {
        with(holder) {
            // This restores the last typed value rather than the constructor's name, so a rebind
            // keeps the user's edits.
            nameEditText.setText(name)
            nameEditText.setTextColor(color)
            nameEditText.setHintTextColor(color)

            HintCapitalizeTranslation(nameTextInputLayout, nameEditText).apply()

            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                // A null Editable is stored as an empty string, so onNameChanged never receives
                // null.
                override fun afterTextChanged(s: Editable?) {
                    name = s?.toString() ?: ""
                    onNameChanged.invoke(name)
                }
            })

            // Done and Next only close the soft keyboard and return true, which consumes the
            // action. Any other action returns false and gets the default handling.
            nameEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> {
                        nameEditText.hideSoftKeyboard()
                        return@setOnEditorActionListener true
                    }
                    else -> return@setOnEditorActionListener false
                }
            }

            // Visibility follows the initial groupName, not the typed name. A header built with an
            // empty name keeps the label and icon gone even after the user types. One built with a
            // name shows them even if the field is later cleared.
            editLabelImage.visibility = when (groupName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            editLabelImage.setImageDrawable(getEditDrawable(itemView.context))

            // The text label copies the icon's visibility, so both appear or disappear together.
            editLabel.visibility = editLabelImage.visibility
            editLabel.setTextColor(ColorStateList.valueOf(color))
        }
    }

    /**
     * If the drawable lookup returns null, the safe call skips recolouring and the image is given
     * a null drawable.
     */
    private fun getEditDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.host_edit)?.apply {
        changeColorTo(color)
    }

}
