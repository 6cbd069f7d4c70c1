// Stand-in for the Intercom SDK (its AAR needs resources from unserved AARs): keeps the registered user, attributes, logged events and visibility settings in this process; the messenger is Intercom's hosted service and reaches no server here, so nothing is shown and no conversation is ever unread.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    enum class Visibility { GONE, VISIBLE }

    var registration: Registration? = null
        private set
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    /**
     * These listeners are kept but never called, so an unread count shown by the app never
     * changes.
     */
    private val unreadListeners = mutableListOf<UnreadConversationCountListener>()
    private var launcherVisibility = Visibility.GONE
    private var inAppMessageVisibility = Visibility.VISIBLE

    val unreadConversationCount: Int get() = 0

    fun registerIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun logout() {
        registration = null
        events.clear()
    }

    fun logEvent(eventName: String, metaData: Map<String, *>) {
        events += eventName to HashMap(metaData)
    }

    fun setLauncherVisibility(visibility: Visibility) {
        launcherVisibility = visibility
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners += listener
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners -= listener
    }

    /** The messenger is hosted by Intercom; there is none to open here. */
    fun displayMessenger() = Unit

    fun displayConversationsList() = Unit

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            // apiKey and appId are ignored here, while the SDK uses them to reach the Intercom
            // workspace.
            if (client == null) client = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = client ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")
    }
}

fun interface UnreadConversationCountListener {
    fun onCountUpdate(unreadCount: Int)
}

class UserAttributes private constructor(val attributes: Map<String, Any?>) {

    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()

        fun withName(name: String?): Builder = apply { attributes["name"] = name }

        fun withPhone(phone: String?): Builder = apply { attributes["phone"] = phone }

        fun withCustomAttribute(key: String, attribute: Any?): Builder = apply { attributes[key] = attribute }

        fun build(): UserAttributes = UserAttributes(LinkedHashMap(attributes))
    }
}
