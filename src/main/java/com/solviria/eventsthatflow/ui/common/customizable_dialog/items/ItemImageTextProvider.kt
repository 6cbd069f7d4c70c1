/*
 * Builds an image-and-text dialog row from an ItemImageText. It looks up three views in the
 * inflated layout, then fills in the title, the body and the image. The view is returned
 * unattached, so the caller must add it.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResDrawable

fun makeImageText(item: ItemImageText, layoutInflater: LayoutInflater, ctx: Context, itemContainer: LinearLayout): View {
    val v = layoutInflater.inflate(R.layout.dialog_fragment_customizible_image_text, itemContainer, false) as ViewGroup

    val titleText = v.findViewById<TextView>(R.id.tv_title_text)
    val body = v.findViewById<TextView>(R.id.tv_body)
    val titleImage = v.findViewById<ImageView>(R.id.iv_title_image)

    // The title and body are each set only when processString returns non-null; otherwise the
    // layout's text stays.
    processString(item.titleText, item.textTitleRes, ctx)?.let {
        titleText.text = it
    }

    processString(item.text, item.textRes, ctx)?.let {
        body.text = it
    }

    // imageRes is non-nullable, so a drawable is always set here.
    titleImage.setImageDrawable(ctx.getResDrawable(item.imageRes))

    return v
}
