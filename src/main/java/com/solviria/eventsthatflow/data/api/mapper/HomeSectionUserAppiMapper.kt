/*
 * Converts an API user into a HomeSectionUserEntity by copying its fields by name.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.entity.HomeSectionUserEntity

object HomeSectionUserAppiMapper {

    /**
     * Returns null for a null input; fullName is copied as given, not built from the first and
     * last names.
     */
    fun map(userApi: UserApi?): HomeSectionUserEntity? {
        return userApi?.let {
            HomeSectionUserEntity(
                    userId = userApi.userId,
                    firstName = userApi.firstName,
                    lastName = userApi.lastName,
                    email = userApi.email,
                    iconPath = userApi.iconPath,
                    position = userApi.position,
                    company = userApi.company,
                    fullName = userApi.fullName
            )
        }
    }
}
