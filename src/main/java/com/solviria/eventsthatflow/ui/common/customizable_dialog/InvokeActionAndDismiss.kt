/*
 * Passes a received action, unchanged, to the fragment's invokeActionAndDismiss. Item and
 * container are kept alongside.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog

import android.widget.FrameLayout

import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.Item

internal class InvokeActionAndDismiss(
    private val item: Item,
    private val fragment: AppCustomizableDialogFragment,
    private val disclaimerContainer: FrameLayout
) : (() -> Unit) -> Unit {
    override fun invoke(function: () -> Unit) {
        fragment.invokeActionAndDismiss(function)
    }

}
