/*
 * Copies a user profile from the API shape into the stored entity field by field. The four date
 * fields are converted through fromDateToSQLite, and the language goes through
 * LanguageModelApiMapper, which is only called when a language is present.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserProfileApi
import com.solviria.eventsthatflow.data.entity.UserProfileEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

/**
 * Holds no state, so map can be called at any time. Renamed fields are userID to userId, foreignID
 * to foreignId, countryID to countryId, jobRoleID to jobRoleId and managerID to managerUserId. A
 * field added to both types is only copied if it is also added to the constructor call here.
 */
object UserProfileApiMapper {

    /**
     * jobRoleName is written to both userRole and jobRoleName, so the two columns always hold the
     * same value after mapping.
     */
    fun map(api : UserProfileApi) : UserProfileEntity =
        UserProfileEntity(
            userId = api.userID,
            userRole = api.jobRoleName,
            login = api.login,
            prefix = api.prefix,
            firstName = api.firstName,
            middleName = api.middleName,
            lastName = api.lastName,
            suffix = api.suffix,
            preferredNickname = api.preferredNickname,
            gender = api.gender,
            birthday = api.birthdate.fromDateToSQLite(),
            email = api.email,
            createdDate = api.createdDate.fromDateToSQLite(),
            lastModifiedByDateTime = api.lastModifiedByDateTime.fromDateToSQLite(),
            iconPath = api.iconPath,
            biography = api.biography,
            position = api.position,
            phone = api.phone,
            phoneExtension = api.phoneExtension,
            mobilePhone = api.mobilePhone,
            district = api.district,
            department = api.department,
            office = api.office,
            zipCode = api.zipCode,
            company = api.company,
            companyCountry = api.companyCountry,
            address = api.address,
            address2 = api.address2,
            city = api.city,
            state = api.state,
            foreignId = api.foreignID,
            countryId = api.countryID,
            countryName = api.countryName,
            language = api.language?.let(LanguageModelApiMapper::map),
            yearsWithCompany = api.yearsWithCompany,
            dateOfHire = api.dateOfHire.fromDateToSQLite(),
            assistant = api.assistant,
            jobRoleId = api.jobRoleID,
            jobRoleName =  api.jobRoleName,
            managerUserId = api.managerID
        )

}
