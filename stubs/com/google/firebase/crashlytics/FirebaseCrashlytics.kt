// Stand-in for Firebase Crashlytics (a crash-report service on an outside server): reports go to the device log only; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private var userId = ""
    /**
     * Starts off, so nothing is logged until it is enabled; Crashlytics collects by default.
     */
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) Log.w("Crashlytics", "non-fatal for user '$userId'", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
