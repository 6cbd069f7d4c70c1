/*
 * Sends each analytics event to every service in an injected set; callers reach it through one
 * lazily created shared instance and pick the logEvent overload that matches their entity id type,
 * Long or String.
 */
package com.solviria.eventsthatflow.utils.analytics.outside

import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.outside.services.OutsideAnalyticService
import org.koin.core.KoinComponent
import org.koin.core.inject

class OutsideAnalytics private constructor() {

    init {
        L.d("OutsideAnalytics: Create analytics instance.")
    }

    companion object {
        private var instance: OutsideAnalytics? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun get(): OutsideAnalytics {
            if (instance == null) {
                instance = OutsideAnalytics()
            }
            return instance!!
        }

    }

    private val contentWrapper = ContentWrapper()

    fun logEvent(eventActionKey: OutsideLogEventKey) {
        contentWrapper.outsideAnalyticServicesList.forEach { service ->
            service.logEvent(eventActionKey)
        }
    }

    fun logEvent(eventActionKey: OutsideLogEventKey, entityId: Long) {
        contentWrapper.outsideAnalyticServicesList.forEach { service ->
            service.logEvent(eventActionKey, entityId)
        }
    }

    fun logEvent(eventActionKey: OutsideLogEventKey, entityId: String) {
        contentWrapper.outsideAnalyticServicesList.forEach { service ->
            service.logEvent(eventActionKey, entityId)
        }
    }


    class ContentWrapper : KoinComponent {
        /**
         * The set is resolved from Koin on first access, so the set registered by
         * OutsideAnalyticsModule must already be loaded before logEvent runs; an empty set makes
         * each logEvent a no-op.
         */
        val outsideAnalyticServicesList: Set<OutsideAnalyticService> by inject()
    }
}
