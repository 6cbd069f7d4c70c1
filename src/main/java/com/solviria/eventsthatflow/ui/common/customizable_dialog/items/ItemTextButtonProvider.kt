/*
 * Builds selectable text-button rows for the customizable dialog that behave like a radio group.
 * makeTextButton inflates a row, styles it once from the item's isEnabled flag, and registers the
 * view-item pair through updateList. Clicking a row restyles every pair in listOfTextButtons as
 * unchecked, then restyles the clicked row as checked. toggleTextButton does all of the styling
 * and invokes the action callback each time a row is styled as checked.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 *  Provider for [ItemTextButton]
 */
fun makeTextButton(
    itemTextButton: ItemTextButton,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    listOfTextButtons: List<Pair<ViewGroup, ItemTextButton>>,
    action: (Action?) -> Unit,
    updateList: (Pair<ViewGroup, ItemTextButton>) -> Unit
): View {
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_text_button, itemContainer, false) as ViewGroup
    // No isChecked is passed, so the starting state comes from isEnabled; an enabled item
    // therefore invokes action here, when the row is created.
    toggleTextButton(viewGroup = view, itemTextButton = itemTextButton, ctx = ctx, action = action)
    view.setOnClickListener {
        listOfTextButtons.forEach { pair ->
            toggleTextButton(
                viewGroup = pair.first,
                itemTextButton = pair.second,
                isChecked = false,
                ctx = ctx,
                action = action
            )
        }
        // Runs after the loop so that, if the clicked row is itself in the list, its unchecked
        // styling is overwritten and it ends up the only checked row.
        toggleTextButton(
            viewGroup = view, itemTextButton = itemTextButton, isChecked = true,
            ctx = ctx, action = action
        )
    }
    updateList(Pair(view, itemTextButton))
    return view
}

/**
 * Change checked and not-checked style for [ItemTextButton]
 */
private fun toggleTextButton(
    viewGroup: ViewGroup,
    itemTextButton: ItemTextButton,
    isChecked: Boolean? = null,
    ctx: Context,
    action: (Action?) -> Unit
){
    val ivCheckedMark = viewGroup.findViewById<ImageView>(R.id.iv_checked_mark)
    val tvText = viewGroup.findViewById<TextView>(R.id.tv_text)
    // The current typeface is reused below so setTypeface only swaps between bold and normal style
    // and keeps the font family.
    val typeface = tvText.typeface

    // An explicit isChecked wins, and null falls back to isEnabled; for example, a call without
    // isChecked on an item with isEnabled = true renders the row checked.
    if(isChecked ?: itemTextButton.isEnabled) {
        ivCheckedMark.show()
        itemTextButton.textColorRes?.let { ivCheckedMark.setColorFilter(ctx.getResColor(it), PorterDuff.Mode.SRC_ATOP) }
        itemTextButton.backgroundColorRes?.let { viewGroup.background.setColorFilter(ctx.getResColor(it), PorterDuff.Mode.SRC_ATOP) }
        tvText.setTypeface(typeface, Typeface.BOLD)
        action.invoke(itemTextButton.action)
        itemTextButton.textColorSelectedRes?.let {
            tvText.setTextColor(ctx.getResColor(it))
        }
    } else {
        ivCheckedMark.gone()
        // Unchecked rows are always tinted white, whatever backgroundColorRes the item has.
        viewGroup.background.setColorFilter(ctx.getResColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        tvText.setTypeface(typeface, Typeface.NORMAL)
        itemTextButton.textColorRes?.let { tvText.setTextColor(it) }
    }
    itemTextButton.textColorRes?.let { tvText.setTextColor(ctx.getResColor(it)) }
    processString(text = itemTextButton.text, textRes = itemTextButton.textRes, ctx = ctx)
        ?.let { tvText.text = it }
}
