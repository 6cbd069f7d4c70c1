/*
 * Inflates the single-button footer and applies the item's text and text colour. It wires the
 * button's click to the caller's action handler and passes the button to setRightButton. It
 * returns the view without adding it to the container.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor

fun makeFooterSingleMiddleButton(
    item: ItemFooterSingleButtonMiddle,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    action: (action: (() -> Unit)?) -> Unit,
    setRightButton: (button: Button) -> Unit
): View {
    val layout = layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_footer_single_button,
        itemContainer, false
    ) as ViewGroup
    val bnt = layout.findViewById<Button>(R.id.bnt)
    processString(item.buttonText, item.buttonTextRes, ctx)?.let { bnt.text = it }
    item.buttonColorRes?.let { bnt.setTextColor(ctx.getResColor(it)) }

    // The item's callback may be null, and it is passed to the handler as it is, so the handler
    // must accept null.
    bnt.setOnClickListener { action(item.action) }
    setRightButton(bnt)
    return layout
}
