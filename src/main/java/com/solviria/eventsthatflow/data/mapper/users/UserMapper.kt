package com.solviria.eventsthatflow.data.mapper.users

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solviria.eventsthatflow.data.api.model.AddUserApiModel
import com.solviria.eventsthatflow.data.api.model.AddUserApiResult
import com.solviria.eventsthatflow.data.api.model.CustomFieldModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarUserBusyEx
import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.api.model.UserModelApi
import com.solviria.eventsthatflow.data.api.model.compete.teams.UserWrapApi
import com.solviria.eventsthatflow.data.api.response.CompanyUserJson
import com.solviria.eventsthatflow.data.api.response.SeminarUserJson
import com.solviria.eventsthatflow.data.api.response.SeminarUserProfileResponse
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.entity.CompanyUserEntity
import com.solviria.eventsthatflow.data.entity.CustomFieldEntity
import com.solviria.eventsthatflow.data.entity.ScheduleUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.entity.UserDetailEntity
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.domain.model.AddUserRequestModel
import com.solviria.eventsthatflow.domain.model.CompanyUser
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.UserDetail
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.type.AddUserResultModel
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.joinString

/**
 * Copies a seminar user payload into a SeminarUserEntity, turning a null seminarId into 0. Item
 * ids are written only when both metadata and its dictionaries are present; otherwise the field
 * keeps the entity's initial value.
 */
fun SeminarUserJson.toEntity(): SeminarUserEntity {
    return SeminarUserEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.iconPath
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userID
        it.seminarId = this.seminarId ?: 0
        it.mPhone = this.phone
        this.metadata?.dictionaries?.let { dictionaries ->
            it.metadataDictionaryItemIds = dictionaries.flatMap { it.dictionaryValues }.map { it.metadataDictionaryItemID }.toString()
        }
        it
    }
}

/**
 * Produces a company row with every organisational id and the country set to null, and with no
 * business interests. fullName is always rebuilt from first and last name with joinString and a
 * space; the payload's own fullName is ignored.
 */
fun SeminarUserJson.toCompanyEntity(): CompanyUserEntity {
    return CompanyUserEntity(
        districtID = null,
        regionID = null,
        territoryID = null,
        brandID = null,
        divisionID = null,
        jobID = null,
        departmentID = null,
        country = null,
        userID = this.userID,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,

        fullName = joinString(" ", firstName, lastName),
        userBusinessInterests = emptyList()
    )
}

/**
 * Same copy as toEntity, but into SeminarUserExEntity and with two differences. A null or empty
 * fullName is replaced by first and last name joined with a space. seminarId is passed on as is,
 * without the 0 default.
 */
fun SeminarUserJson.toEx(): SeminarUserExEntity {
    return SeminarUserExEntity().let {
        it.userId = this.userID
        it.firstName = this.firstName
        it.lastName = this.lastName
        it.email = this.email
        it.icon = this.iconPath
        it.position = this.position
        it.company = this.company
        it.fullName = if (this.fullName.isNullOrEmpty()) joinString(" ", firstName, lastName) else fullName
        this.metadata?.dictionaries?.let { dictionaries ->
            it.metadataDictionaryItemIds = dictionaries.flatMap { it.dictionaryValues }.map { it.metadataDictionaryItemID }.toString()
        }
        it.mPhone = this.phone
        it.seminarId = this.seminarId
        it
    }
}

/**
 * Maps a response that wraps an optional user. When user is null the apply block is skipped, and a
 * blank entity is returned rather than null.
 */
fun SeminarUserResponseModelApi.toEx(): SeminarUserExEntity{
    return SeminarUserExEntity().let {entity ->
        this.user?.apply {
            entity.userId = this.userID
            entity.firstName = this.firstName
            entity.lastName = this.lastName
            entity.email = this.email
            entity.icon = this.iconPath
            entity.position = this.position
            entity.company = this.company
            entity.fullName = if (this.fullName.isNullOrEmpty()) joinString(" ", firstName, lastName) else fullName
            this.metadata?.dictionaries?.let { dictionaries ->
                entity.metadataDictionaryItemIds = dictionaries.flatMap { it.dictionaryValues }.map { it.metadataDictionaryItemID }.toString()
            }
            entity.mPhone = this.phone
            // The qualified this reaches the outer response, because inside apply this is the
            // wrapped user. The seminar id therefore comes from the response, not from the user.
            entity.seminarId = this@toEx.seminarID
        }
        entity
    }
}

/**
 * Copies only the identity and contact fields from the wrapped user. seminarId, phone and item ids
 * are not set and keep the entity's initial values.
 */
fun UserWrapApi.toEntity():SeminarUserEntity{
    return SeminarUserEntity().apply {
        email = user.email
        firstName = user.firstName
        fullName = user.fullName
        icon = user.iconPath
        lastName = user.lastName
        company = user.company
        position = user.position
        userId = user.userId
    }
}

/**
 * Requires userId: a null userId throws NullPointerException at the !! before the User is built.
 */
fun SeminarUserEntity.toUserDomain(): User{
    return User(
        id = userId!!,
        firstName = firstName,
        lastName = lastName,
        email = email,
        iconPath = icon,
        position = position,
        company = company,
        fullName = fullName
    )
}

/**
 * createShort receives only identity fields and seminarId, so company and phone are assigned on
 * the result afterwards. Nothing else from the entity is carried over.
 */
fun SeminarUserEntity.toDomain(): SeminarUser {
    return SeminarUser.createShort(
            userId,
            firstName,
            lastName,
            email,
            icon,
            position,
            fullName,
            seminarId
    ).apply {
        company = this@toDomain.company
        phone = this@toDomain.mPhone

    }
}


/**
 * Short domain form of the extended entity. Besides company and phone, it also carries
 * connectedStateWithCurrentUser, which the SeminarUserEntity version does not.
 */
fun SeminarUserExEntity.toSeminarDomain()= SeminarUser.createShort(
    userId, firstName,
    lastName, email, icon, position, fullName, seminarId
).apply {
    this.connectedStateWithCurrentUser = this@toSeminarDomain.connectedStateWithCurrentUser
    this.company = this@toSeminarDomain.company
    this.phone = this@toSeminarDomain.mPhone
}



/**
 * Like SeminarUserEntity.toUserDomain, it throws NullPointerException when userId is null.
 */
fun UserEntity.toDomain():User{
    return User(
        id = userId!!,
        firstName = firstName,
        lastName = lastName,
        email = email,
        iconPath = iconPath,
        position = position,
        company = company,
        fullName = fullName
    )
}

/**
 * Copies identity, contact and phone, with the same null-or-empty fullName fallback as the payload
 * mappers. seminarId and item ids are not copied, so they keep SeminarUserExEntity's initial
 * values; toExEntity further down is the variant that carries seminarId.
 */
fun SeminarUserEntity.toEx(): SeminarUserExEntity {
    return SeminarUserExEntity().let {
        it.userId = this.userId
        it.firstName = this.firstName
        it.lastName = this.lastName
        it.email = this.email
        it.icon = this.icon
        it.position = this.position
        it.company = this.company
        it.fullName = if (this.fullName.isNullOrEmpty()) joinString(" ", firstName, lastName) else fullName
        it.mPhone = this.mPhone
        it
    }
}

/**
 * The event id the row belongs to is not carried into User. A null userId throws at the !!.
 */
fun ScheduleUserEntity.toDomain(): User {
    return User(
        id = this.userId!!,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.icon,
        position = this.position,
        company = this.company,
        fullName = this.fullName
    )
}

/**
 * Copies the full profile into a SeminarUserEntity. connectedStateWithCurrentUser comes from the
 * response itself and every other value from profileJson. A null seminarId becomes 0.
 */
fun SeminarUserProfileResponse.toEntity(gson: Gson):SeminarUserEntity{
    return SeminarUserEntity().let {entity ->
        entity.userId = this.profileJson.userID
        entity.firstName = this.profileJson.firstName
        entity.lastName = this.profileJson.lastName
        entity.email = this.profileJson.email
        entity.icon = this.profileJson.iconPath
        entity.position = this.profileJson.position
        entity.mLogin = this.profileJson.login
        entity.mCreatedDate = this.profileJson.createdDate
        entity.mLastModifiedByDateTime = this.profileJson.lastModifiedByDateTime
        entity.mBiography = this.profileJson.biography
        entity.company = this.profileJson.company
        entity.mLocation = this.profileJson.location
        entity.mDegree = this.profileJson.degree
        entity.mTitle = this.profileJson.title
        entity.mTerritory = this.profileJson.territory
        entity.mRegion = this.profileJson.region
        entity.mCity = this.profileJson.city
        entity.mStateName = this.profileJson.stateName
        entity.mPhone = this.profileJson.phone
        entity.mTeam = this.profileJson.team
        entity.mDivision = this.profileJson.division
        entity.mPersonalStatement = this.profileJson.personalStatement
        entity.connectedStateWithCurrentUser = this.connectedStateWithCurrentUser
        entity.seminarId = this.profileJson.seminarId ?: 0
        // toDetailEntity dereferences detail with !!, so it is only called when a detail block is
        // present. Otherwise userDetail is left null.
        entity.userDetail = this.profileJson.detail?.let { this.profileJson.toDetailEntity() }
        entity.customFields = CustomFieldEntity(this.profileJson.userID!!,gson.toJson(this.profileJson.customFields))
        entity.assistantName = this.profileJson.assistantName
        entity.assistantEmail = this.profileJson.assistantEmail
        entity.assistantPhone = this.profileJson.assistantPhone
        entity.managerId = this.profileJson.managerID

        // fullName is copied as received, with no fallback to first and last name, unlike toEx.
        entity.fullName = this.profileJson.fullName
        this.profileJson.metadata?.dictionaries?.let { dictionaries ->
            entity.metadataDictionaryItemIds = dictionaries.flatMap { it.dictionaryValues }.map { it.metadataDictionaryItemID }.toString()
        }
        entity
    }
}

/**
 * Writes the same profile values as toEntity(gson), but into SeminarUserExEntity. Both entity
 * types therefore end up with the same detail, custom fields JSON and item ids text.
 */
fun SeminarUserProfileResponse.toExEntity(gson: Gson):SeminarUserExEntity{
    return SeminarUserExEntity().let {entity ->
        entity.userId = this.profileJson.userID
        entity.firstName = this.profileJson.firstName
        entity.lastName = this.profileJson.lastName
        entity.email = this.profileJson.email
        entity.icon = this.profileJson.iconPath
        entity.position = this.profileJson.position
        entity.mLogin = this.profileJson.login
        entity.mCreatedDate = this.profileJson.createdDate
        entity.mLastModifiedByDateTime = this.profileJson.lastModifiedByDateTime
        entity.mBiography = this.profileJson.biography
        entity.company = this.profileJson.company
        entity.mLocation = this.profileJson.location
        entity.mDegree = this.profileJson.degree
        entity.mTitle = this.profileJson.title
        entity.mTerritory = this.profileJson.territory
        entity.mRegion = this.profileJson.region
        entity.mCity = this.profileJson.city
        entity.mStateName = this.profileJson.stateName
        entity.mPhone = this.profileJson.phone
        entity.mTeam = this.profileJson.team
        entity.mDivision = this.profileJson.division
        entity.mPersonalStatement = this.profileJson.personalStatement
        entity.connectedStateWithCurrentUser = this.connectedStateWithCurrentUser
        entity.seminarId = this.profileJson.seminarId ?: 0
        entity.userDetail = this.profileJson.detail?.let { this.profileJson.toDetailEntity() }
        entity.customFields = CustomFieldEntity(this.profileJson.userID!!,gson.toJson(this.profileJson.customFields))
        entity.assistantName = this.profileJson.assistantName
        entity.assistantEmail = this.profileJson.assistantEmail
        entity.assistantPhone = this.profileJson.assistantPhone
        entity.managerId = this.profileJson.managerID

        entity.fullName = this.profileJson.fullName
        this.profileJson.metadata?.dictionaries?.let { dictionaries ->
            entity.metadataDictionaryItemIds = dictionaries.flatMap { it.dictionaryValues }.map { it.metadataDictionaryItemID }.toString()
        }
        entity
    }
}

/**
 * Builds the social and favourites detail of a profile. Precondition: detail is non-null, because
 * every field read goes through !!. motto is read through getMotto() rather than a property.
 */
private fun SeminarUserJson.toDetailEntity():UserDetailEntity{
    return UserDetailEntity().let {
        it.userId = this.userID
        it.facebook = this.detail!!.facebook
        it.facebookID = this.detail!!.facebookID
        it.twitter = this.detail!!.twitter
        it.twitterID = this.detail!!.twitterID
        it.instagram = this.detail!!.instagram
        it.instagramID = this.detail!!.instagramID
        it.linkedIn = this.detail!!.linkedIn
        it.linkedInID = this.detail!!.linkedInID
        it.officeAddress = this.detail!!.officeAddress
        it.snapchat = this.detail!!.snapchat
        it.motto = this.detail!!.getMotto()
        it.favoriteMovie = this.detail!!.favoriteMovie
        it.favoriteSong = this.detail!!.favoriteSong
        it.favoriteQuote = this.detail!!.favoriteQuote
       it
    }
}


/**
 * Builds the full domain user. Custom fields are decoded from the stored JSON, and the item ids
 * text is parsed back into numbers before everything is passed to createFull.
 */
fun SeminarUserEntity.toDomain(gson: Gson):SeminarUser{
    val customFieldList:List<CustomField>
    // When no custom field row is stored, the result is an empty list, not null.
    val json = customFields?.json
    if (json != null) {
        // The anonymous TypeToken subclass keeps the List element type at runtime. This lets gson
        // build CustomFieldModelApi objects instead of generic maps.
        val fieldList = gson.fromJson<List<CustomFieldModelApi>>(json, object : TypeToken<List<CustomFieldModelApi>>() {}.type)
        customFieldList = fieldList.map { CustomField(it.name,it.fieldType,it.availabilityType,it.value,it.ordinal) }
    }else{
        customFieldList = emptyList()
    }
    // ids are stored as a list's toString(), e.g. "[1, 2]"
    val itemIds:String
    // A null field becomes the empty string. An empty list stored as "[]" also strips down to the
    // empty string.
    itemIds = this.metadataDictionaryItemIds?.removePrefix("[")?.removeSuffix("]") ?:""
    // Example: "[3, 7, 12]" strips to "3, 7, 12", is split on commas, " 7" is trimmed to "7", and
    // the result is [3, 7, 12]. A blank string gives an empty list, and any piece that is not a
    // whole number makes toLong throw NumberFormatException.
    val businessInterests = if(itemIds.isNotBlank()) itemIds.split(",").map { it.trim().toLong() } else emptyList()
    // userDetail and manager are converted only when present; otherwise null is passed.
    return SeminarUser.createFull(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        icon = icon,
        position = position,
        fullName = fullName,
        login = mLogin,
        createdDate = mCreatedDate,
        lastModifiedByDateTime = mLastModifiedByDateTime,
        biography = mBiography,
        company = company,
        location = mLocation,
        degree = mDegree,
        title = mTitle,
        territory = mTerritory,
        region = mRegion,
        city = mCity,
        stateName = mStateName,
        phone = mPhone,
        team = mTeam,
        division = mDivision,
        personalStatement = mPersonalStatement,
        connectedStateWithCurrentUser = connectedStateWithCurrentUser,
        seminarId = seminarId,
        userDetail = userDetail?.toDomain(),
        customFields = customFieldList,
        assistantName = assistantName,
        assistantEmail = assistantEmail,
        assistantPhone = assistantPhone,
        manager = manager?.toDomain(),
        metadataDictionaryItemIds = businessInterests
    )
}

fun SeminarUserExEntity.toDomain(gson: Gson):SeminarUser{
    val customFieldList:List<CustomField>
    val json = customFields?.json
    if (json != null) {
        val fieldList = gson.fromJson<List<CustomFieldModelApi>>(json, object : TypeToken<List<CustomFieldModelApi>>() {}.type)
        customFieldList = fieldList.map { CustomField(it.name,it.fieldType,it.availabilityType,it.value,it.ordinal) }
    }else{
        customFieldList = emptyList()
    }
    // ids are stored as a list's toString(), e.g. "[1, 2]"
    val itemIds:String
    itemIds = this.metadataDictionaryItemIds?.removePrefix("[")?.removeSuffix("]") ?:""
    val businessInterests = if(itemIds.isNotBlank()) itemIds.split(",").map { it.trim().toLong() } else emptyList()
    return SeminarUser.createFull(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        icon = icon,
        position = position,
        fullName = fullName,
        login = mLogin,
        createdDate = mCreatedDate,
        lastModifiedByDateTime = mLastModifiedByDateTime,
        biography = mBiography,
        company = company,
        location = mLocation,
        degree = mDegree,
        title = mTitle,
        territory = mTerritory,
        region = mRegion,
        city = mCity,
        stateName = mStateName,
        phone = mPhone,
        team = mTeam,
        division = mDivision,
        personalStatement = mPersonalStatement,
        connectedStateWithCurrentUser = connectedStateWithCurrentUser,
        seminarId = seminarId,
        userDetail = userDetail?.toDomain(),
        customFields = customFieldList,
        assistantName = assistantName,
        assistantEmail = assistantEmail,
        assistantPhone = assistantPhone,
        manager = manager?.toSeminarDomain(),
        metadataDictionaryItemIds = businessInterests
    )
}

/**
 * userId must be set, or the !! throws NullPointerException. Rows built by toDetailEntity take it
 * from the profile's userID.
 */
private fun UserDetailEntity.toDomain():UserDetail{
    return UserDetail(
        userId = this.userId!!,
        facebook = this.facebook,
        twitter = this.twitter,
        linkedIn = this.linkedIn,
        instagram = this.instagram,
        facebookID = this.facebookID,
        twitterID = this.twitterID,
        linkedInID = this.linkedInID,
        instagramID = this.instagramID,
        officeAddress = this.officeAddress,
        snapchat = this.snapchat,
        motto = this.motto,
        favoriteMovie = this.favoriteMovie,
        favoriteSong = this.favoriteSong,
        favoriteQuote = this.favoriteQuote
    )
}

fun SeminarUser.toEntity(): SeminarUserEntity {
    return SeminarUserEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.icon
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userId
        it.seminarId = this.seminarId ?: 0
        it.metadataDictionaryItemIds = this.metadataDictionaryItemIds.toString()
        it.mPhone = this.phone
        it
    }
}

/**
 * Unlike toEntity, item ids are not written, so the extended row keeps its initial value for them.
 */
fun SeminarUser.toExEntity(): SeminarUserExEntity {
    return SeminarUserExEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.icon
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userId
        it.seminarId = this.seminarId ?: 0
        it.mPhone = this.phone
        it
    }
}

/**
 * The profile has no seminar of its own. seminarId is taken from SeminarUtils.getSeminarId(), so
 * the result depends on what that call returns at the moment of mapping.
 */
fun UserProfile.toExEntity(): SeminarUserExEntity {
    return SeminarUserExEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.iconPath
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userId
        it.seminarId = SeminarUtils.getSeminarId()
        it.mPhone = this.phone
        it
    }
}

/**
 * Carries seminarId (null becomes 0) and phone, but not item ids or profile fields. fullName is
 * copied without the fallback used in toEx.
 */
fun SeminarUserEntity.toExEntity(): SeminarUserExEntity {
    return SeminarUserExEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.icon
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userId
        it.seminarId = this.seminarId ?: 0
        it.mPhone = this.mPhone
        it
    }
}

/**
 * Reverse of toExEntity with the same fields. The extended row's profile fields, detail and custom
 * fields are not carried over.
 */
fun SeminarUserExEntity.toSeminarUser():SeminarUserEntity{
    return SeminarUserEntity().let {
        it.email = this.email
        it.firstName = this.firstName
        it.fullName = this.fullName
        it.icon = this.icon
        it.lastName = this.lastName
        it.company = this.company
        it.position = this.position
        it.userId = this.userId
        it.seminarId = this.seminarId ?: 0
        it.mPhone = this.mPhone
        it
    }
}

/**
 * Builds a domain user directly from the busy-state payload. The id is read from usrId, and
 * companyCustomerID and isCustomer are copied into customerId and isCustomer. seminarId is not
 * set.
 */
fun SeminarUserBusyEx.toSeminarUserDomain(): SeminarUser{
    return SeminarUser().apply {
        userId = this@toSeminarUserDomain.usrId
        firstName = this@toSeminarUserDomain.firstName
        lastName = this@toSeminarUserDomain.lastName
        email = this@toSeminarUserDomain.email
        icon = this@toSeminarUserDomain.iconPath
        position = this@toSeminarUserDomain.position
        fullName = this@toSeminarUserDomain.fullName
        company = this@toSeminarUserDomain.company
        customerId = this@toSeminarUserDomain.companyCustomerID
        isCustomer = this@toSeminarUserDomain.isCustomer
    }
}


/**
 * Arguments are positional and must stay in the order of AddUserApiModel's constructor. The
 * addresses list is spread over two slots: an empty list gives two nulls, one entry fills only the
 * first slot, and entries after the second are dropped.
 */
fun AddUserRequestModel.toApiModel(): AddUserApiModel {
    return AddUserApiModel(
        seminarID, firstName, lastName, email, position, password, mobilePhone, company, countryID, zipCode,
        if(addresses.size > 0) addresses[0] else null, if (addresses.size > 1) addresses[1] else null,
        stateID, customDictionaries, phone, city, disableAddToAtt, prefix, sendWelcomeEmail
    )
}

/**
 * Gathers the two address fields into a list with listOfNotNull, so null addresses are skipped.
 * For example, if only companyAddress2 is set, the list has one element at index 0, and toApiModel
 * would send it as the first address.
 */
fun AddUserApiResult.toDomain(): AddUserResultModel {
    return AddUserResultModel(
        userId, firstName, lastName, fullName, email, position,
        phone, company, zipCode, iconPath, listOfNotNull(companyAddress1, companyAddress2),
        countryID, city, stateID, countryName, stateName
    )
}

/**
 * Field-by-field copy. The JSON's fullName is taken as given, unlike the company mappers that
 * rebuild it from first and last name.
 */
fun CompanyUserJson.toEntity(): CompanyUserEntity {
    return CompanyUserEntity(
        districtID = this.districtID,
        regionID = this.regionID,
        territoryID = this.territoryID,
        brandID = this.brandID,
        divisionID = this.divisionID,
        jobID = this.jobID,
        departmentID = this.departmentID,
        country = this.country,
        userID = this.userID,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName,
        userBusinessInterests = this.userBusinessInterests
    )
}

/**
 * Plain copy into the domain model, including the business interests list.
 */
fun CompanyUserEntity.toDomain(): CompanyUser {
    return CompanyUser(
        districtID = this.districtID,
        regionID = this.regionID,
        territoryID = this.territoryID,
        brandID = this.brandID,
        divisionID = this.divisionID,
        jobID = this.jobID,
        departmentID = this.departmentID,
        country = this.country,
        userBusinessInterests = this.userBusinessInterests,
        userID = this.userID,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName
    )
}

fun CompanyUser.toEntity(): CompanyUserEntity {
    return CompanyUserEntity(
        districtID = this.districtID,
        regionID = this.regionID,
        territoryID = this.territoryID,
        brandID = this.brandID,
        divisionID = this.divisionID,
        jobID = this.jobID,
        departmentID = this.departmentID,
        country = this.country,
        userID = this.userID,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName,
        userBusinessInterests = this.userBusinessInterests
    )
}

/**
 * Builds a seminar row from a company user. Division, territory and region ids are turned into
 * text with toString only when present; when null, those fields keep their initial values. The
 * other organisational ids, the country and the business interests are not carried, and seminarId
 * is not set.
 */
fun CompanyUserEntity.toSeminarEntity(): SeminarUserEntity{
    return SeminarUserEntity().apply {
        fullName = this@toSeminarEntity.fullName
        company = this@toSeminarEntity.company
        position = this@toSeminarEntity.position
        icon = this@toSeminarEntity.iconPath
        email = this@toSeminarEntity.email
        lastName =  this@toSeminarEntity.lastName
        firstName = this@toSeminarEntity.firstName
        userId = this@toSeminarEntity.userID
        this@toSeminarEntity.divisionID?.let { mDivision = it.toString() }
        this@toSeminarEntity.territoryID?.let { mTerritory = it.toString() }
        this@toSeminarEntity.regionID?.let { mRegion = it.toString() }
    }
}

/**
 * Same field selection as toSeminarEntity, but written straight into the domain model's division,
 * territory and region.
 */
fun CompanyUserEntity.toSeminarDomain(): SeminarUser {
    return SeminarUser().apply {
        fullName = this@toSeminarDomain.fullName
        company = this@toSeminarDomain.company
        position = this@toSeminarDomain.position
        icon = this@toSeminarDomain.iconPath
        email = this@toSeminarDomain.email
        lastName =  this@toSeminarDomain.lastName
        firstName = this@toSeminarDomain.firstName
        userId = this@toSeminarDomain.userID
        this@toSeminarDomain.divisionID?.let { division = it.toString() }
        this@toSeminarDomain.territoryID?.let { territory = it.toString() }
        this@toSeminarDomain.regionID?.let { region = it.toString() }
    }
}

/**
 * As in SeminarUserJson.toCompanyEntity, the organisational ids are null and fullName is rebuilt
 * from first and last name, whatever fullName the entity stores.
 */
fun SeminarUserEntity.toCompanyEntity(): CompanyUserEntity {
    return CompanyUserEntity(
        districtID = null,
        regionID = null,
        territoryID = null,
        brandID = null,
        divisionID = null,
        jobID = null,
        departmentID = null,
        country = null,
        userID = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.icon,
        position = this.position,
        company = this.company,
        fullName = joinString(" ", firstName, lastName),
        userBusinessInterests = emptyList()
    )
}


/**
 * Straight copy; fullName is stored as received, with no fallback.
 */
fun UserApi.toEntity(): UserEntity {
    return UserEntity(
        userId = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName
    )
}


/**
 * Same user fields as toEntity, with the row tied to the eventId argument.
 */
fun UserApi.toScheduleUserEntity(eventId:Long): ScheduleUserEntity {
    return ScheduleUserEntity(
        userId = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        icon = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName,
        eventId = eventId
    )
}

fun UserModelApi.toDomain(): User {
    return this.user.toDomain()
}

/**
 * Unlike the entity mappers, there is no !! here: id is taken straight from userId.
 */
fun UserApi.toDomain(): User {
    return User(
        id = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,
        fullName = this.fullName
    )
}

/**
 * Same rule as the other company mappers: all organisational ids are null, business interests are
 * empty, and fullName is rebuilt from the names.
 */
fun UserApi.toCompanyEntity(): CompanyUserEntity {
    return CompanyUserEntity(
        districtID = null,
        regionID = null,
        territoryID = null,
        brandID = null,
        divisionID = null,
        jobID = null,
        departmentID = null,
        country = null,
        userID = this.userId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        iconPath = this.iconPath,
        position = this.position,
        company = this.company,

        fullName = joinString(" ", firstName, lastName),
        userBusinessInterests = emptyList()
    )
}

/**
 * Uses the same null-or-empty fullName fallback as toEx. The qualified this labels make every read
 * come from the UserApi; inside apply, an unqualified firstName or lastName would resolve to the
 * entity's own field first.
 */
fun UserApi.toSeminarEntity(): SeminarUserEntity {
    return SeminarUserEntity().apply {
        userId = this@toSeminarEntity.userId
        firstName = this@toSeminarEntity.firstName
        lastName = this@toSeminarEntity.lastName
        email = this@toSeminarEntity.email
        position = this@toSeminarEntity.position
        company = this@toSeminarEntity.company
        fullName = if (this@toSeminarEntity.fullName.isNullOrEmpty()) joinString(" ", this@toSeminarEntity.firstName, this@toSeminarEntity.lastName) else this@toSeminarEntity.fullName
        icon = this@toSeminarEntity.iconPath
    }
}
