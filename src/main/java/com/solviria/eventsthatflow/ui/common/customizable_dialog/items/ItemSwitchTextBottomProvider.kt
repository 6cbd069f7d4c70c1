/*
 * Builds the view for a switch item whose text below the switch and the dialog's save button
 * change with it. makeSwitchTextBottom inflates the layout and applies isSwitchOn. It then runs
 * the two private setup helpers once, and again on every toggle. The helpers report the chosen
 * save label and action through buttonChange and actionChane, so the caller can track the current
 * choice.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString

fun makeSwitchTextBottom(
    itemSwitchTextBottom: ItemSwitchTextBottom, layoutInflater: LayoutInflater, ctx: Context,
    itemContainer: LinearLayout, buttonChange: (String?) -> Unit, actionChane: (Action?) -> Unit
): View {
    // Inflated with attachToRoot false, so the view is not yet in itemContainer; it is returned
    // for the caller to place.
    var switchLayout: ViewGroup = layoutInflater
        .inflate(
            R.layout.dialog_fragment_customizible_switch_text_bottom,
            itemContainer, false
        ) as ViewGroup

    val switchButton = switchLayout.findViewById<SwitchButton>(R.id.switch_button)
    val textBelowSwitch = switchLayout.findViewById<TextView>(R.id.tv_text)
    // Set before the listener is registered, so this first assignment fires no toggle callback.
    switchButton.isChecked = itemSwitchTextBottom.isSwitchOn
    // Reports the initial action from isSwitchOn, which the switch state now matches.
    actionChane(if (itemSwitchTextBottom.isSwitchOn) itemSwitchTextBottom.onAction else itemSwitchTextBottom.offAction)

    // Initial text and button follow the switch's checked state, set from isSwitchOn, and the
    // second call reports the action again.
    setupTextBelowSwitch(switchButton.isChecked, itemSwitchTextBottom, textBelowSwitch, ctx)
    setupRightButtonForSwitchWithText(switchButton.isChecked, itemSwitchTextBottom, ctx, buttonChange, actionChane)

    // Each toggle swaps the text and reports the label and action again, so the callbacks follow
    // the latest state.
    switchButton.setOnCheckedChangeListener { _, isChecked ->
        setupTextBelowSwitch(isChecked, itemSwitchTextBottom, textBelowSwitch, ctx)
        setupRightButtonForSwitchWithText(isChecked, itemSwitchTextBottom, ctx, buttonChange, actionChane)
    }
    return switchLayout
}

private fun setupTextBelowSwitch(
    isChecked: Boolean,
    itemSwitchTextBottom: ItemSwitchTextBottom,
    textBelowSwitch: TextView,
    ctx: Context
) {
    // The text is only replaced when the processed string is available
    if (isChecked) {
        processString(itemSwitchTextBottom.textOn, itemSwitchTextBottom.textOnRes, ctx)
            ?.let { textBelowSwitch.text = it } ?: itemSwitchTextBottom.textOn
    } else {
        processString(itemSwitchTextBottom.textOff, itemSwitchTextBottom.textOffRes, ctx)
            ?.let { textBelowSwitch.text = it } ?: itemSwitchTextBottom.textOff
    }
}

/**
 * Picks the on or off fields by isChecked and calls buttonChange before actionChane.
 */
private fun setupRightButtonForSwitchWithText(
    isChecked: Boolean,
    itemSwitchTextBottom: ItemSwitchTextBottom,
    ctx: Context,
    buttonChange: (String?) -> Unit,
    actionChane: (Action?) -> Unit
) {
    if (isChecked) {
        // A null resource id still calls buttonChange, passing null; for example, a null
        // saveButtonTextOnRes gives buttonChange(null).
        buttonChange(itemSwitchTextBottom.saveButtonTextOnRes?.let { ctx.getString(it) })
        actionChane(itemSwitchTextBottom.onAction)
    } else {
        buttonChange(itemSwitchTextBottom.saveButtonTextOffRes?.let { ctx.getString(it) })
        actionChane(itemSwitchTextBottom.offAction)
    }
}
