/*
 * Builds the footer views for a customizable dialog from an ItemFooterTwoButtons description, in a
 * plain, a two-button and a vertical layout. Each builder inflates its layout, fills each button's
 * label from literal text or a string resource through processString, applies a text color, and
 * wires clicks to the leftAction and rightAction callbacks, passing the item's own optional
 * action. The caller receives the finished view and must add it to the container itself. The two
 * horizontal builders also hand the right button back through setRightButton.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.processString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone

internal fun makeFooter(
    itemFooter: ItemFooterTwoButtons,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    leftAction: ((() -> Unit)?) -> Unit,
    rightAction: ((() -> Unit)?) -> Unit,
    setRightButton: (Button) -> Unit,
): View {
    val holder: ViewGroup = itemContainer
    // Inflating with the container as parent but attachToRoot false gives the view the container's
    // layout params without adding it, so adding it is left to the caller.
    val v = layoutInflater
        .inflate(
            R.layout.dialog_fragment_customizible_footer,
            holder, false
        ) as ViewGroup
    with(v) {
        val btnLeft = findViewById<Button>(R.id.bnt_left)
        val btnRight = findViewById<Button>(R.id.bnt_right)
        val onClickRight = itemFooter.rightAction

        // When processString yields null, the label keeps whatever text the layout defines.
        processString(
            itemFooter.leftButtonText,
            itemFooter.leftButtonTextRes,
            ctx
        )?.run {
            btnLeft.text = this
        }
        itemFooter.leftButtonColorRes?.run {
            btnLeft.setTextColor(ctx.getResColor(this))
        }
        // The left action is read from the item when the button is clicked, while the right action
        // is captured once when the footer is built.
        btnLeft.setOnClickListener {
            leftAction(itemFooter.leftAction)
        }

        processString(
            itemFooter.rightButtonText,
            itemFooter.rightButtonTextRes,
            ctx
        )?.run {
            btnRight.text = this
        }
        // A color resource wins over a raw color int, and the same color also tints the button's
        // compound drawables; with neither set, the layout's colors stay.
        itemFooter.rightButtonColorRes?.run {
            btnRight.setTextColor(ctx.getResColor(this))
            btnRight.compoundDrawableTintList = ColorStateList.valueOf(ctx.getResColor(this))
        } ?: itemFooter.rightButtonColorInt?.run {
            btnRight.setTextColor(this)
            btnRight.compoundDrawableTintList = ColorStateList.valueOf(this)
        }
        btnRight.setOnClickListener {
            rightAction(onClickRight)
        }

        // This gives the caller a reference to the right button after its listener is set, so the
        // caller can change it later.
        setRightButton(btnRight)
    }
    return v
}

internal fun makeFooterTwoButtons(
    itemFooter: ItemFooterTwoButtons,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    leftAction: ((() -> Unit)?) -> Unit,
    rightAction: ((() -> Unit)?) -> Unit,
    setRightButton: (Button) -> Unit,
): View {
    val holder: ViewGroup = itemContainer
    val v = layoutInflater
        .inflate(
            R.layout.dialog_fragment_customizible_footer_two_buttons,
            holder, false
        ) as ViewGroup
    with(v) {
        val btnLeft = findViewById<Button>(R.id.bnt_left)
        val btnRight = findViewById<Button>(R.id.bnt_right)
        val onClickRight = itemFooter.rightAction

        processString(
            itemFooter.leftButtonText,
            itemFooter.leftButtonTextRes,
            ctx
        )?.run {
            btnLeft.text = this
        }
        itemFooter.leftButtonColorRes?.run {
            btnLeft.setTextColor(ctx.getResColor(this))
        }
        btnLeft.setOnClickListener {
            leftAction(itemFooter.leftAction)
        }

        processString(
            itemFooter.rightButtonText,
            itemFooter.rightButtonTextRes,
            ctx
        )?.run {
            btnRight.text = this
        }
        // Unlike makeFooter, this version colors only the text and leaves compound drawables
        // untinted.
        itemFooter.rightButtonColorRes?.run {
            btnRight.setTextColor(ctx.getResColor(this))
        } ?: itemFooter.rightButtonColorInt?.run {
            btnRight.setTextColor(this)
        }
        btnRight.setOnClickListener {
            rightAction(onClickRight)
        }

        setRightButton(btnRight)
    }
    return v
}

internal fun makeFooterTwoButtonsVertical(
    itemFooter: ItemFooterTwoButtons,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    leftAction: ((() -> Unit)?) -> Unit,
    rightAction: ((() -> Unit)?) -> Unit,
): View {
    val holder: ViewGroup = itemContainer
    val v = layoutInflater
        .inflate(
            R.layout.dialog_fragment_customizible_footer_two_buttons_vertical,
            holder, false
        ) as ViewGroup
    // Here the buttons are looked up as TextViews, and a label that resolves to null hides its
    // button instead of keeping the layout's default text.
    with(v) {
        val btnLeft = findViewById<TextView>(R.id.btn_top)
        val btnRight = findViewById<TextView>(R.id.btn_bot)
        val separator = findViewById<View>(R.id.separator)

        processString(
            itemFooter.leftButtonText,
            itemFooter.leftButtonTextRes,
            ctx
        )?.run {
            btnLeft.text = this
        } ?: btnLeft.gone()
        itemFooter.leftButtonColorRes?.run {
            btnLeft.setTextColor(ctx.getResColor(this))
        }
        btnLeft.setOnClickListener {
            leftAction(itemFooter.leftAction)
        }

        processString(
            itemFooter.rightButtonText,
            itemFooter.rightButtonTextRes,
            ctx
        )?.run {
            btnRight.text = this
        } ?: btnRight.gone()
        itemFooter.rightButtonColorRes?.run {
            btnRight.setTextColor(ctx.getResColor(this))
        } ?: itemFooter.rightButtonColorInt?.run {
            btnRight.setTextColor(this)
        }
        btnRight.setOnClickListener {
            rightAction(itemFooter.rightAction)
        }

        // The separator only makes sense between two visible buttons: if only rightButtonText is
        // set, the top button is gone, so the separator is hidden as well.
        if (btnLeft.visibility == View.GONE || btnRight.visibility == View.GONE) {
            separator.gone()
        }
    }
    return v
}
