/*
 * Maps users between the stored UserEntity and the domain User, and flattens a seminar user entity
 * into a UserEntity.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.domain.model.User

object UserDataMapper {

    /**
     * Null in gives null out; an entity that is present but has no user id throws
     * NullPointerException.
     */
    fun map(entity: UserEntity?) = entity?.let {
        User(it.userId!!, it.firstName, it.lastName, it.email,
                it.iconPath, it.position, it.company, it.fullName)
    }

    /**
     * Company is always written as null here and in the seminar-user overload, so a company read
     * by the first overload is lost on the way back to an entity.
     */
    fun map(domain: User?) = domain?.let {
        UserEntity(
                userId = domain.id,
                firstName = domain.firstName,
                lastName = domain.lastName,
                email = domain.email,
                iconPath = domain.iconPath,
                position = domain.position,
                company = null,
                fullName = domain.fullName)
    }

    /**
     * The seminar entity's icon field fills iconPath; every other field is copied by the same
     * name.
     */
    fun map(entity: SeminarUserEntity): UserEntity {
        return UserEntity(
                userId = entity.userId,
                firstName = entity.firstName,
                lastName = entity.lastName,
                email = entity.email,
                iconPath = entity.icon,
                position = entity.position,
                company = null,
                fullName = entity.fullName
        )
    }
}
