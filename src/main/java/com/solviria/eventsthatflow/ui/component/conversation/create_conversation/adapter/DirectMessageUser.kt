/*
 * A UserCheckable that also carries jobRole. Equality needs the exact same class, equal base
 * fields and equal jobRole. The hash folds jobRole into the base hash.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter

import com.solviria.eventsthatflow.ui.common.filter.UserCheckable

class DirectMessageUser(id: Long,
                        firstName: String? = null,
                        lastName: String? = null,
                        fullName: String? = null,
                        position: String? = null,
                        company: String? = null,
                        icon: String? = null,
                        email: String? = null,
                        var jobRole: String? = null) : UserCheckable(id, firstName, lastName, fullName, position, company, icon, email) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        // Defers to UserCheckable's equality for the shared fields before comparing jobRole.
        if (!super.equals(other))
            return false
        other as DirectMessageUser
        return jobRole == other.jobRole
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null jobRole hashes to 0 here. Because jobRole is a var, changing it alters the hash
        // of a user already stored in a hashed collection.
        result = 31 * result + jobRole.hashCode()
        return result
    }

}
