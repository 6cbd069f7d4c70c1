package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.WebViewAssetLoader

import java.io.File

/**
 * Custom [WebViewClient] that dispatches requests via [WebViewAssetLoader]
 *
 * In example if request will be on "$ANDROID_DOMAIN/$localQueryMarker/index.html"
 * - Loader will resolve request as internal resource and will be trying to load "page" from [sourceRoot] folder
 */
open class InternalStorageSourceWebViewClient(
    context: Context,
    private val localQueryMarker: String,
    private val sourceRoot: File
) : WebViewClient() {

    /**
     * Requests under "/localQueryMarker/" are served from files in sourceRoot; paths outside that
     * prefix get no handler.
     */
    private val dataLoader: WebViewAssetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/$localQueryMarker/", WebViewAssetLoader.InternalStoragePathHandler(context, sourceRoot))
        .build()

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null from the loader lets the WebView load the request over the network as usual.
        return dataLoader.shouldInterceptRequest(request.url)
    }
}
