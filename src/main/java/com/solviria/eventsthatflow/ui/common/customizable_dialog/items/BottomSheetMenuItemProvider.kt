/*
 * Builds one bottom-sheet menu row from a BottomSheetMenuItem. It inflates a plain or a button
 * layout and passes the group ordinal, with the shared group list and addToList, to
 * createBottomMenuItemGroup. It then fills the name and subtext through processString, applies
 * colors and wires clicks to the caller's action callback. The finished row goes to itemAddition,
 * which decides where it is placed.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.createBottomMenuItemGroup
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.show

fun makeBottomSheetMenuItem(
    item: BottomSheetMenuItem,
    layoutInflater: LayoutInflater,
    ctx: Context,
    parentToPutViews: LinearLayout,
    listOfBottomMenuGroups: MutableList<Pair<Int, LinearLayout>>,
    addToList: ((Pair<Int, LinearLayout>) -> Unit),
    action: ((() -> Unit)?) -> Unit,
    itemAddition: (ConstraintLayout) -> Unit
) {
    // attachToRoot is false, so the parent only supplies layout params; the row is not in the
    // hierarchy until itemAddition places it.
    val layout = layoutInflater.inflate(
        if (item.isButton) R.layout.menu_dialog_item_button
        else R.layout.menu_dialog_item,
        parentToPutViews,
        false
    ) as ConstraintLayout

    // Runs for any non-null groupOrdinal, including the default -1; only an explicit null skips
    // the group call.
    item.groupOrdinal?.run {
        createBottomMenuItemGroup(
            this,
            layoutInflater,
            parentToPutViews,
            listOfBottomMenuGroups,
            addToList
        )
    }

    val nameTextView: TextView = layout.findViewById(R.id.item_name)
    val subtextTextView: TextView = layout.findViewById(R.id.item_subtext)

    // The name is set only when processString returns non-null; otherwise the layout's own text
    // stays.
    processString(
        item.itemName, item.itemNameRes, ctx
    )?.run { nameTextView.text = this }

    // The subtext view is shown and filled only for a non-null result.
    processString(
        item.itemSubtext, item.itemSubtextRes, ctx
    )?.run {
        subtextTextView.show()
        subtextTextView.text = this
    }

    // Both color fields are passed through getResColor rather than used directly.
    item.itemColor?.run { nameTextView.setTextColor(ctx.getResColor(this)) }
    item.itemBackgroundColor?.run { layout.setBackgroundColor(ctx.getResColor(this)) }

    // Group headers are not clickable and use a smaller text size
    if (item.isGroupHeader) {
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
    } else {
        // The item's action, possibly null, goes to the caller's callback, which decides how to
        // run it.
        layout.setOnClickListener {
            action(item.itemAction)
        }
    }

    if (item.isButton) {
        val buttonImageView = layout.findViewById<ImageView>(R.id.iv_arrow)
        // For button rows the same itemColor tints both the name text and the arrow icon.
        item.itemColor?.run {
            buttonImageView.imageTintList = ColorStateList.valueOf(ctx.getResColor(this))
        }
    }
    itemAddition(layout)

}
