/*
 * Builds the wait-list view for a customizable dialog. It inflates the layout, fills in the
 * message and the optional counter from the item, and starts the image's animation. It returns the
 * view without adding it to the container.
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
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.gone

fun makeWaitListItem(
    item: ItemBodyWaitList,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout
): View {
    // Passing the container with attachToRoot false gives the view the container's layout params,
    // but the caller must add it.
    val layout = layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_wait_list,
        itemContainer, false
    ) as LinearLayout
    val messageText = layout.findViewById<TextView>(R.id.wait_list_text)
    // The text is set only when processString returns a value; otherwise the layout's own text
    // stays.
    processString(item.messageText, item.messageTextRes, ctx)?.let { messageText.text = it }

    item.messageTextColor?.let { messageText.setTextColor(ctx.getResColor(it)) }

    val messageTitle = layout.findViewById<TextView>(R.id.wait_list_text_count)
    // Hide the counter unless both the title resource and the count are present
    let2(item.messageTitleTextRes, item.inLineCount) { textRes, count ->
        messageTitle.text = ctx.getString(textRes, count)
    } ?: messageTitle.gone()

    // The image's drawable must be Animatable, or the cast below throws.
    val image = layout.findViewById<ImageView>(R.id.wait_list_image)
    (image.drawable as Animatable).start()

    return layout
}
