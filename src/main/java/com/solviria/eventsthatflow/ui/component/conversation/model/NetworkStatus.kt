/*
 * Online status of one user as mapped to Firebase: an online flag under "status" and a Long under
 * "last-online", with the id kept locally only.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
class NetworkStatus {

    @get:Exclude @set:Exclude var id: Long? = null
    @get:PropertyName(KEY_STATUS) @set:PropertyName(KEY_STATUS) var isOnline: Boolean = false
    @get:PropertyName(KEY_LAST_ONLINE) @set:PropertyName(KEY_LAST_ONLINE) var lastOnline: Long = 0

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_LAST_ONLINE = "last-online"
    }
}
