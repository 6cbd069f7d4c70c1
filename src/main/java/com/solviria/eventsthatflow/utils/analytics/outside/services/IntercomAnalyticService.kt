/*
 * Sends app events to Intercom after the base class writes its debug line. Unlike the Firebase
 * service, the action key goes out unchanged. The attributes are a HashMap from getBaseAttr with
 * the seminar id under SeminarId, and the entity overloads add the id under EntityId, keeping its
 * Long or String type.
 */
package com.solviria.eventsthatflow.utils.analytics.outside.services

import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey

import io.intercom.android.sdk.Intercom

class IntercomAnalyticService : OutsideAnalyticService() {

    companion object {
        const val KEY_SEMINAR_ID = "SeminarId"
        const val KEY_ENTITY_ID = "EntityId"
        const val SUCCESS = "Success"
    }

    override val logName: String
        get() = "Intercom"

    override fun logEvent(eventActionKey: OutsideLogEventKey) {
        super.logEvent(eventActionKey)

        Intercom.client().logEvent(
            eventActionKey.actionKey,
            getBaseAttr()
        )
    }

    override fun logEvent(eventActionKey: OutsideLogEventKey, entityId: Long) {
        super.logEvent(eventActionKey, entityId)

        Intercom.client().logEvent(
            eventActionKey.actionKey,
            getBaseAttr()
                .apply {
                    put(KEY_ENTITY_ID, entityId)
                }
        )
    }

    override fun logEvent(eventActionKey: OutsideLogEventKey, entityId: String) {
        super.logEvent(eventActionKey, entityId)

        Intercom.client().logEvent(
            eventActionKey.actionKey,
            getBaseAttr()
                .apply {
                    put(KEY_ENTITY_ID, entityId)
                }
        )
    }

    /**
     * A new map is built on each call, so an entity id put by one event is not seen by the next;
     * the seminar id is always stored as a Long.
     */
    private fun getBaseAttr(): HashMap<String, Any> {
        // A seminar id of -1 is reported as 0
        val seminarId =
            SeminarUtils.getSeminarId()
                .takeIf { preference -> preference != -1L }
                ?: 0L

        return hashMapOf(
            KEY_SEMINAR_ID to seminarId
        )
    }
}
