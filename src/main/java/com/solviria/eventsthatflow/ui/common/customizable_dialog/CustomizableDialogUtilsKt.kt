/*
 * Helpers for building the customizable dialog. They pick display text, inflate one container per
 * bottom menu group ordinal, and inflate a scroll view whose inner content layout goes back to the
 * caller.
 */
@file:JvmName("CustomizableDialogUtilsKt")

package com.solviria.eventsthatflow.ui.common.customizable_dialog

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.containsWhere

/**
 * Non-blank text is returned as is. Otherwise the textRes string is used, and with no textRes a
 * null or blank text gives null.
 */
fun processString(text: Spanned?, textRes: Int?, ctx: Context): Spanned? {
    return  if (  text.isNullOrBlank()) {
        if ( (text.isNullOrBlank()) && textRes == null) {
            null
        } else if (  textRes != null) {
            SpannedString.valueOf(ctx.getString(textRes))
        } else {
            text
        }
    } else {
        text
    }
}

fun createBottomMenuItemGroup(
    ordinal: Int,
    layoutInflater: LayoutInflater,
    parentToPutViews: LinearLayout,
    listOfBottomMenuGroups: List<Pair<Int, LinearLayout>>,
    addToList: (Pair<Int, LinearLayout>) -> Unit
) {
    // Skips ordinals already in the list, so a repeated ordinal adds no second container.
    if (
        listOfBottomMenuGroups.containsWhere { it.first == ordinal }.not()
    ) {
        // Inflated against the parent for its layout params, not attached, then added explicitly
        // below.
        val viewGroup = layoutInflater.inflate(
            R.layout.dialog_fragment_app_bottom_sheet_item_container,
            parentToPutViews,
            false
        ) as LinearLayout
        parentToPutViews.addView(viewGroup)
        addToList.invoke(Pair(ordinal, viewGroup))
    }
}


fun makeParentScrollView(
    layoutInflater: LayoutInflater,
    itemContainer: LinearLayout,
    assignParent: (LinearLayout) -> Unit
): View {
    val scrollViewItemContainer =
        layoutInflater
            .inflate(
                R.layout.dialog_fragment_customizible_scroll_view,
                itemContainer,
                false
            ) as ScrollView
    val ll_content = scrollViewItemContainer.findViewById<LinearLayout>(R.id.ll_content)
    // Items go into ll_content through the callback, while the outer ScrollView is returned for
    // placing in the layout.
    assignParent(ll_content)
    return scrollViewItemContainer

}
