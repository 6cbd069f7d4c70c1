/*
 * Sends app events to Firebase Analytics after the base class writes its debug line. Each of the
 * three logEvent overloads normalizes the action key with getTransformedKey and builds a fresh
 * Bundle from getBaseArgs that holds the current seminar id. The Long and String overloads also
 * add the entity id under the same entity_id key, using the matching Bundle type.
 */
package com.solviria.eventsthatflow.utils.analytics.outside.services

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey

class FirebaseAnalyticsService(private val context: Context) : OutsideAnalyticService() {

    companion object {
        private const val KEY_SEMINAR_ID = "seminar_id"
        private const val KEY_ENTITY_ID = "entity_id"
        private const val SUCCESS = "success"

        /**
         * Any character other than a lowercase letter or digit acts as a separator, and the key is
         * lowercased first so uppercase letters survive. Example: "Seminar Opened!" becomes
         * "seminar opened!", splits into seminar, opened and an empty piece, and joins as
         * seminar_opened.
         */
        private const val SPLIT_PATTERN = "[^a-z0-9]"
        private val SPLIT_REGEX = SPLIT_PATTERN.toRegex()
    }

    override val logName: String
        get() = "Firebase"


    override fun logEvent(eventActionKey: OutsideLogEventKey) {
        super.logEvent(eventActionKey)

        FirebaseAnalytics.getInstance(context).logEvent(
            getTransformedKey(eventActionKey.actionKey),
            getBaseArgs()
        )
    }

    override fun logEvent(eventActionKey: OutsideLogEventKey, entityId: Long) {
        super.logEvent(eventActionKey, entityId)

        FirebaseAnalytics.getInstance(context).logEvent(
            getTransformedKey(eventActionKey.actionKey),
            getBaseArgs()
                .apply {
                    putLong(KEY_ENTITY_ID, entityId)
                }
        )
    }

    override fun logEvent(eventActionKey: OutsideLogEventKey, entityId: String) {
        super.logEvent(eventActionKey, entityId)

        FirebaseAnalytics.getInstance(context).logEvent(
            getTransformedKey(eventActionKey.actionKey),
            getBaseArgs()
                .apply {
                    putString(KEY_ENTITY_ID, entityId)
                }
        )
    }

    // Lowercases the key and joins its alphanumeric parts with underscores
    private fun getTransformedKey(key: String): String =
        key.toLowerCase()
            .split(SPLIT_REGEX)
            .filter { it.isNotEmpty() }
            .joinToString("_")

    /**
     * A new Bundle is made on each call, so the entity id that one overload adds never carries
     * into another event.
     */
    private fun getBaseArgs(): Bundle {
        // A seminar id of -1 is reported as 0
        val seminarId =
            (SeminarUtils.getSeminarId()
                .takeIf { preference -> preference != -1L } ?: 0L)

        return Bundle().apply {
            putLong(KEY_SEMINAR_ID, seminarId)
        }
    }
}
