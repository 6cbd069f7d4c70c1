/*
 * Builds the domain UserProfile from a stored UserProfileEntity, and can then reduce a UserProfile
 * to a SeminarUser. The entity is mapped first, and the toSeminarUser extension works on that
 * result. The four date fields go through fromSQLiteToDate, and the language fields are wrapped in
 * a Language; every other field is passed across as it is.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.UserProfileEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile

object UserProfileDataMapper {

    fun map(entity: UserProfileEntity): UserProfile {
        return with(entity) {
            // Arguments are positional, so their order must match the UserProfile constructor. Two
            // swapped fields of the same type would still compile. When language is null, a
            // Language with null code and name is still built, so the profile always gets a
            // Language object.
            UserProfile(
                userId,
                userRole,
                login,
                prefix,
                firstName,
                middleName,
                lastName,
                suffix,
                preferredNickname,
                gender,
                fromSQLiteToDate(birthday),
                email,
                fromSQLiteToDate(createdDate),
                fromSQLiteToDate(lastModifiedByDateTime),
                iconPath,
                biography,
                position,
                phone,
                phoneExtension,
                mobilePhone,
                district,
                department,
                office,
                zipCode,
                company,
                companyCountry,
                address,
                address2,
                city,
                state,
                foreignId,
                countryId,
                countryName,
                with(language) { Language(this?.code, this?.name) },
                yearsWithCompany,
                fromSQLiteToDate(dateOfHire),
                assistant,
                jobRoleId,
                jobRoleName,
                managerUserId
            )
        }
    }
}

/**
 * Starts from a fresh SeminarUser and copies only the identity, contact and icon fields. Every
 * other SeminarUser property keeps its default value.
 */
fun UserProfile.toSeminarUser(): SeminarUser {
    val seminarUser = SeminarUser()
    seminarUser.userId = this.userId
    seminarUser.firstName = this.firstName
    seminarUser.lastName = this.lastName
    // fullName is taken as UserProfile exposes it and is not rebuilt here from the first and last
    // names.
    seminarUser.fullName = this.fullName
    seminarUser.company = this.company
    seminarUser.position = this.position
    seminarUser.phone = this.phone
    seminarUser.email = this.email
    seminarUser.icon = this.iconPath
    return seminarUser
}
