/*
 * Base for outside analytics senders: each logEvent overload only writes a debug line tagged with
 * the subclass's logName, and the shown subclasses call super first, then send the event.
 */
package com.solviria.eventsthatflow.utils.analytics.outside.services

import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey

abstract class OutsideAnalyticService {
    open fun logEvent(eventActionKey: OutsideLogEventKey) {
        L.d("OutsideAnalytics($logName): Log event. Event type: $eventActionKey")
    }

    open fun logEvent(eventActionKey: OutsideLogEventKey, entityId: Long) {
        L.d("OutsideAnalytics($logName): Log event. Event type: $eventActionKey, entityId: $entityId")
    }

    open fun logEvent(eventActionKey: OutsideLogEventKey, entityId: String) {
        L.d("OutsideAnalytics($logName): Log event. Event type: $eventActionKey, entityId: $entityId")
    }

    /**
     * Used only inside the debug lines, to tell which service logged.
     */
    protected abstract val logName: String
}
