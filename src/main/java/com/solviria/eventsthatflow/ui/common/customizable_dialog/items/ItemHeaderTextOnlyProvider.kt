/*
 * Builds a text-only dialog header: it inflates its layout without attaching it, sets the title
 * when processString yields one, and prefers a colour resource over a raw colour int.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor

fun makeHeaderTextOnly(itemHeader: ItemHeaderTextOnly, layoutInflater: LayoutInflater, ctx: Context, itemContainer: LinearLayout): View {
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_header_text_only, itemContainer, false) as ViewGroup

    val tv = view.findViewById<TextView>(R.id.tv_title)
    processString(itemHeader.title, itemHeader.titleRes, ctx)?.let {
        tv.text = it
    }
    // If both colour fields are null, the layout's text colour stays; titleColorRes wins because
    // the Unit result of setTextColor stops the elvis.
    itemHeader.titleColorRes?.let {
        tv.setTextColor(ctx.getResColor(it))
    } ?: itemHeader.titleColorInt?.let {
        tv.setTextColor(it)
    }

    return view
}
