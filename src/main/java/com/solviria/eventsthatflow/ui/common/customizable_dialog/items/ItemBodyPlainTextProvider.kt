/*
 * Creates an unattached TextView for an ItemBodyPlainText, applying only the non-null settings and
 * leaving the layout defaults for the rest.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor

fun makePlainText(
    item: ItemBodyPlainText,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    action: ((() -> Unit)?) -> Unit
): View{
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_plain_text, itemContainer, false) as TextView
    processString(item.text, item.textRes, ctx)?.let {
        view.text = it
    }
    item.textColorRes?.let {
        // textColorRes is resolved through getResColor, so it must be a color resource id.
        view.setTextColor(ctx.getResColor(it))
    }

    item.gravitySetting?.let{
        view.gravity = it
    }

    // The listener is set even when item.action is null; the caller's callback receives that
    // possibly null action.
    view.setOnClickListener {
        action(item.action)
    }

    return view
}
