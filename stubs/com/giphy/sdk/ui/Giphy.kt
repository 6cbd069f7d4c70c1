// Stand-in for the Giphy SDK (not served): keeps the API key it is configured with; the app searches GIFs through its own Giphy API client.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {
    var apiKey: String? = null
        private set

    @JvmStatic
    fun configure(context: Context, apiKey: String, verificationMode: Boolean) {
        // Only the key is kept here, unlike the Giphy SDK, which sets itself up in configure.
        this.apiKey = apiKey
    }
}
