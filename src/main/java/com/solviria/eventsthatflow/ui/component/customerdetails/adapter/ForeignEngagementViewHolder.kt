/*
 * Shows the foreign engagement HTML in a WebView, adding a fixed style block in front of the
 * markup on every bind.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.adapter

import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class ForeignEngagementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_customer_engagement_foreign
        const val STYLE = "<style> @font-face { font-family: \"Gotham Rounded\"; src: url(\"file:///android_res/font/gotham_rounded_medium.otf\"); font-weight: 500; font-style: normal; }" +
                "@font-face { font-family: \"Gotham Rounded\"; src: url(\"file:///android_res/font/gotham_rounded_light.otf\"); font-weight: 300; font-style: normal; }" +
                "@font-face { font-family: \"Gotham Rounded\"; src: url(\"file:///android_res/font/gotham_rounded_book.otf\"); font-weight: normal; font-style: normal; }" +
                "@font-face { font-family: \"Gotham Rounded\"; src: url(\"file:///android_res/font/gotham_rounded_bold.otf\"); font-weight: bold; font-style: normal; } " +
                "* { font-family: \"Gotham Rounded\", sans-serif;  font-size: 12px; } " +
                "{ font-size: 12px;} " +
                "p:last-child { margin-bottom: 0; }" +
                ".foreign-enagagement-info {font-weight: 300; }" +
                ".foreign-enagagement-additional-info { font-weight: 300; font-style: italic; }" +
                ".foreign-engagement-section-title {font-weight: 500; } " +
                "</style>"
    }

    private val webViewContent = view.findViewById<WebView>(R.id.wv_content)

    /**
     * Passes null for both the base URL and the history URL, and loads the markup as text/html in
     * utf-8 with the style tag ahead of the given HTML.
     */
    fun bind(htmlString: String) = webViewContent.loadDataWithBaseURL(null, "$STYLE$htmlString", "text/html", "utf-8", null)
}
