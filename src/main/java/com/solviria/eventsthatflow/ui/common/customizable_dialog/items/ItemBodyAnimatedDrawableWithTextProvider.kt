/*
 * Builds the dialog item that shows an animated image with a title and a message. It inflates the
 * layout, resolves each text through processString, and hides a TextView when nothing resolves. It
 * then applies any color resources and starts the image's animation. Colors are set even on a
 * TextView that was hidden.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone

fun makeAnimatedDrawableItem(
    item: ItemBodyAnimatedDrawableWithText,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout
): View {
    // With attachToRoot false, the caller must add the returned view to itemContainer.
    val view: LinearLayout = layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_anim_drawable,
        itemContainer,
        false
    ) as LinearLayout
    val messageView = view.findViewById<TextView>(R.id.tv_body)
    processString(
        text = item.messageText,
        textRes = item.messageTextRes,
        ctx = ctx
    )
        ?.let {
            messageView.text = it
        } ?: messageView.gone()
    // The color applies on its own and does not depend on whether any message text was set.
    item.messageTextColor?.let {
        messageView.setTextColor(ctx.getResColor(it))
    }
    val titleView = view.findViewById<TextView>(R.id.tv_title)
    processString(
        text = item.titleText,
        textRes = item.titleTextRes,
        ctx = ctx
    )
        ?.let {
            titleView.text = it
        } ?: titleView.gone()
    item.titleTextColor?.let {
        titleView.setTextColor(ctx.getResColor(it))
    }
    // The image (the item's drawable if set, else the layout's) is an animated drawable; start it once shown
    val animatedView = view.findViewById<ImageView>(R.id.iv_anim)
    // If drawableRes is null, the image defined in the layout stays.
    item.drawableRes?.let {
        animatedView.setImageResource(it)
    }
    // The cast throws unless the iv_anim drawable implements Animatable.
    val animatable: Animatable = animatedView.drawable as Animatable
    // The animation starts while the view is built, before the caller adds it to the container.
    animatable.start()
    return view
}
