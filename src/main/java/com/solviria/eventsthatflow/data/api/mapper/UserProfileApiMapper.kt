package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserProfileApi
import com.solviria.eventsthatflow.data.entity.UserProfileEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

/**
 * Flattens the profile response into one database row; every date field is converted to the SQLite
 * storage format by fromDateToSQLite.
 */
object UserProfileApiMapper {

    /**
     * jobRoleName is written to both jobRole and jobRoleName, so the two columns always hold the
     * same value after mapping.
     */
    fun map(api : UserProfileApi) : UserProfileEntity =
        UserProfileEntity(
            userID = api.userID,
            jobRole = api.jobRoleName,
            login = api.login,
            prefix = api.prefix,
            firstName = api.firstName,
            middleName = api.middleName,
            lastName = api.lastName,
            suffix = api.suffix,
            preferredNickname = api.preferredNickname,
            gender = api.gender,
            birthdate = api.birthdate.fromDateToSQLite(),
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
            foreignID = api.foreignID,
            countryID = api.countryID,
            countryName = api.countryName,
            language = api.language?.let(LanguageModelApiMapper::map),
            yearsWithCompany = api.yearsWithCompany,
            dateOfHire = api.dateOfHire.fromDateToSQLite(),
            assistant = api.assistant,
            jobRoleID = api.jobRoleID,
            jobRoleName =  api.jobRoleName,
            manager = api.managerID
        )

}
