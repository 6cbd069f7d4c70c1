/*
 * Builds the outer bottom-sheet menu view from a BottomSheetMenuParent config. It inflates the
 * layout, hands its parent_container to assignParent so the caller can fill it with other item
 * views, then sets up the bottom cancel button. The button's click does not run bottomButtonAction
 * itself: it passes that action, possibly null, to the caller's action callback.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone

fun makeParentBottomSheetMenu(
    item: BottomSheetMenuParent,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    action: (action: (() -> Unit)?) -> Unit,
    assignParent: (LinearLayout) -> Unit
): View {
    // attachToRoot is false, so the returned view is not yet in itemContainer and the caller must
    // add it.
    val view: ConstraintLayout = layoutInflater.inflate(
        R.layout.dialog_fragment_app_bottom_sheet_menu_customizible,
        itemContainer,
        false
    ) as ConstraintLayout
    assignParent(view.findViewById(R.id.parent_container))
    val btnView = view.findViewById<Button>(R.id.cancel)
    // A null isBottomButtonRequired counts as false and hides the button.
    btnView.setVisibleOrGone(item.isBottomButtonRequired ?: false)
    // The button text is replaced only when processString yields a value; otherwise the layout's
    // own text stays.
    processString(
        text = item.bottomButtonText,
        textRes = item.bottomButtonTextRes,
        ctx = ctx
    )
        ?.let {
            btnView.text = it
        }
    item.bottomButtonColor?.let {
        btnView.setTextColor(ctx.getResColor(it))
    }
    btnView.setOnClickListener {
        action.invoke(item.bottomButtonAction)
    }
    return view
}
