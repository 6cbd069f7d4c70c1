/*
 * Converts the user entity attached to a home section link into a domain User. The safe-call let
 * returns null for a null entity.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntity
import com.solviria.eventsthatflow.domain.model.User

object HomeSectionUserDataMapper {

    fun map(user: HomeSectionUserEntity?) =
        user?.let {
            // userId!! throws NullPointerException when a present entity has no id.
            User(
                user.userId!!,
                user.firstName,
                user.lastName,
                user.email,
                user.iconPath,
                user.position,
                user.company,
                user.fullName
            )
        }
}
