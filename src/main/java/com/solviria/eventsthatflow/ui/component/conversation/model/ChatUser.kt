/*
 * Chat participant built from a SeminarUser, giving a display name and initials for avatars.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.utils.extention.joinString

class ChatUser {
    var id: Long = -1
    var firstName: String? = null
    var lastName: String? = null
    private var fullNameValue : String? = null
    var avatarUrl: String? = null

    constructor(user: SeminarUser) {
        // The !! throws NullPointerException if the seminar user has no id.
        id = user.userId!!
        firstName = user.firstName
        lastName = user.lastName
        avatarUrl = user.icon
    }

    /**
     * Uses fullNameValue when set; otherwise joins first and last name with a space.
     */
    fun getFullName() = fullNameValue ?: " ".joinString(firstName, lastName)

    /**
     * First letter of each non-empty name, so "Ada" "Lovelace" gives "AL" and both null gives "".
     */
    fun getInitials(): String {
        val builder = StringBuilder()
        firstName?.takeIf { it.isNotEmpty() }?.let { builder.append(it[0]) }
        lastName?.let {
            it.takeIf { it.isNotEmpty() }?.let { builder.append(it[0]) }
        }
        return builder.toString()
    }
}
