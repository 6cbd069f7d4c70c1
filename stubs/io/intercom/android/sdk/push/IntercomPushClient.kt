// Stand-in for the Intercom SDK (not built in): keeps the push token; with no Intercom server no push is Intercom's, so every message goes to the app.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    private var token: String? = null

    fun sendTokenToIntercom(application: Application, token: String) {
        this.token = token
    }

    fun isIntercomPush(message: Map<String, String>): Boolean = false

    fun handlePush(application: Application, message: Map<String, String>) = Unit
}
