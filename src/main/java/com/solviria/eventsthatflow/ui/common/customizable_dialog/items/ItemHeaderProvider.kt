/*
 * Builds the header views of a customizable dialog from an ItemHeader. Each function inflates its
 * own layout against the item container, then fills in the optional icon, title and colours from
 * whichever fields are set. makeHeader and makeHeaderAlert run the same filling steps on different
 * layouts, while makeHeaderImageOnly only loads a remote image.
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
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

fun makeHeader(itemHeader: ItemHeader, layoutInflater: LayoutInflater, ctx: Context, itemContainer: LinearLayout): View {
    // attachToRoot is false, so itemContainer only supplies layout parameters; the caller must add
    // the returned view itself.
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_header, itemContainer, false) as ViewGroup

    // The icon is set and shown only when titleImageRes is present; otherwise it keeps whatever
    // state the layout gives it.
    itemHeader.titleImageRes?.let { imageId ->
        val icon = view.findViewById<ImageView>(R.id.iv_title_image)
        icon.setImageDrawable(ctx.getResDrawable(imageId))
        // imageColorRes is tried first, and imageColorInt is used as the fallback when it is null.
        itemHeader.imageColorRes?.let { colorId ->
            icon.setDrawableColor(ctx.getResColor(colorId))
        } ?: itemHeader.imageColorInt?.let { colorInt ->
            icon.setDrawableColor(colorInt)
        }
        icon.show()
    }

    val tv = view.findViewById<TextView>(R.id.tv_title)
    // The title is written only when processString returns non-null; otherwise the layout's own
    // text stays.
    processString(itemHeader.title, itemHeader.titleRes, ctx)?.let {
        tv.text = it
    }
    // setTextColor returns Unit, so a set titleColorRes always wins, and titleColorInt applies
    // only when the resource is null.
    itemHeader.titleColorRes?.let {
        tv.setTextColor(ctx.getResColor(it))
    } ?: itemHeader.titleColorInt?.let {
        tv.setTextColor(it)
    }

    return view
}

fun makeHeaderAlert(itemHeader: ItemHeader, layoutInflater: LayoutInflater, ctx: Context, itemContainer: LinearLayout): View {
    // Fills the alert header layout using the same steps as makeHeader.
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_header_alert, itemContainer, false) as ViewGroup

    itemHeader.titleImageRes?.let { imageId ->
        val icon = view.findViewById<ImageView>(R.id.iv_title_image)
        icon.setImageDrawable(ctx.getResDrawable(imageId))
        itemHeader.imageColorRes?.let { colorId ->
            icon.setDrawableColor(ctx.getResColor(colorId))
        } ?: itemHeader.imageColorInt?.let { colorInt ->
            icon.setDrawableColor(colorInt)
        }
        icon.show()
    }

    val tv = view.findViewById<TextView>(R.id.tv_title)
    processString(itemHeader.title, itemHeader.titleRes, ctx)?.let {
        tv.text = it
    }
    itemHeader.titleColorRes?.let {
        tv.setTextColor(ctx.getResColor(it))
    } ?: itemHeader.titleColorInt?.let {
        tv.setTextColor(it)
    }

    return view
}

fun makeHeaderImageOnly(itemHeader: ItemHeader, layoutInflater: LayoutInflater, ctx: Context, itemContainer: LinearLayout): View {
    val view = layoutInflater.inflate(R.layout.dialog_fragment_customizible_header_image_only, itemContainer, false) as ViewGroup
    itemHeader.imageUrl?.let { url ->
        val iv = view.findViewById<ImageView>(R.id.header_image)
        // Glide shows support_puppy while loading and again if the load fails; with a null
        // imageUrl nothing is loaded at all.
        GlideApp.with(ctx)
                .load(url)
                .placeholder(R.drawable.support_puppy)
                .error(R.drawable.support_puppy)
                .into(iv)
    }
    return view
}
