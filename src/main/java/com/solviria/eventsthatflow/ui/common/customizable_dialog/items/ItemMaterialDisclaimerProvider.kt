/*
 * Builds the disclaimer view for the customizable dialog. It inflates a layout holding an app bar,
 * a WebView and an accept button, tints the bar and button, and loads the item's HTML. The toolbar
 * arrow and the accept button do not run the item's callbacks themselves. They pass them to the
 * caller's `backAction` and `acceptAction` handlers, which decide what to do with them. The
 * returned view is not attached to `itemContainer`, so the caller must add it.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.getResColor

fun makeDisclaimer(
    item: ItemMaterialDisclaimer,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    backAction: ((() -> Unit)?) -> Unit,
    acceptAction: ((() -> Unit)?) -> Unit
): View {
    // `itemContainer` only supplies layout params here, because `attachToRoot` is false.
    val view = (layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_material_disclaimer,
        itemContainer,
        false
    ) as ConstraintLayout)
    val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
    val toolbar = appBar.findViewById<AppToolbar>(R.id.toolbar)

    val disclaimerButton = view.findViewById<Button>(R.id.btn_disclaimer_accept)

    item.appearanceColor?.let { color ->
        appBar.setBackgroundColor(color)
        disclaimerButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    // This runs after `appearanceColor`, so when both are set the resource colour wins for the bar
    // and the button.
    item.colorRes?.let { colorRes ->
        appBar.setBackgroundColor(ctx.getResColor(colorRes))
        disclaimerButton.backgroundTintList =
            ColorStateList.valueOf(ctx.getResColor(colorRes))
    }

    toolbar.setTitle(R.string.disclaimer_title)
    toolbar.showArrow()
    // The item's callback is read when the click happens, not when the view is built, so later
    // changes to `item.backAction` still take effect.
    toolbar.setNavigationOnClickListener {
        backAction.invoke(item.backAction)
    }

    // The same applies here: a null `acceptAction` reaches the handler as null.
    disclaimerButton.setOnClickListener {
        acceptAction.invoke(item.acceptAction)
    }

    val disclaimerWebView = view.findViewById<WebView>(R.id.wv_disclaimer_content)

    item.webViewText?.let {
        // Loaded with a null base URL so the WebView takes the HTML as-is, without URL decoding; with
        // no text the WebView stays empty.
        disclaimerWebView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
    }
    return view
}
