/*
 * Holds one seminar participant's profile as a mutable bag of nullable fields, and carries it
 * between Android components as a Parcelable. A Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, so the two must be changed together. The companion
 * object is the Parcelable creator and also holds the factories that build instances from raw
 * values, from a User, or from a Customer. Equality and hashing use only the id, name and email
 * fields, and the name helpers supply sort keys and section letters for alphabetical lists.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.joinChar
import com.solviria.eventsthatflow.utils.extention.joinString

/**
 * The no-argument primary constructor leaves every field at its default, and the other
 * constructors and the factories delegate to it before assigning values.
 */
class SeminarUser() : Parcelable {

    var userId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var icon: String? = null
    var position: String? = null
    var login: String? = null
    var createdDate: String? = null
    var lastModifiedByDateTime: String? = null
    var biography: String? = null
    var company: String? = null
    var location: String? = null
    var degree: String? = null
    var title: String? = null
    var territory: String? = null
    var region: String? = null
    var city: String? = null
    var stateName: String? = null
    var phone: String? = null
    var team: String? = null
    var division: String? = null
    var personalStatement: String? = null
    var detail: UserDetail? = null
    /**
     * Only the Parcel constructor fills this from data, and it takes part in equals and hashCode
     * next to userId.
     */
    var customerId: Long? = null
    /**
     * The customer factory sets this to true, and no other path in this class sets it.
     */
    var isCustomer: Boolean? = null

    //CustomField
    var customFields: List<CustomField> = listOf()

    //Assistant
    var assistantName: String? = null
    var assistantEmail: String? = null
    var assistantPhone: String? = null

    //Manager
    var manager: SeminarUser? = null

    /**
     * Non-null and empty by default, and parcelled as a primitive long array.
     */
    var metadataDictionaryItemIds: List<Long> = listOf()

    /**
     * Defaults to 0, but a parcel round trip can turn it into null, because the read uses a safe
     * cast on a nullable value.
     */
    var connectedStateWithCurrentUser: Int? = 0
    /**
     * Defaults to 0, yet the parameter-based createShort sets it to null unless a seminarId is
     * passed.
     */
    var seminarId: Long? = 0

    /**
     * Parcelled as a single byte, where 1 means true and 0 means false.
     */
    var isRequired: Boolean = false

    // Falls back to "firstName lastName" when no full name was set
    var fullName: String? = null
        get() {
            // The computed value is stored in the backing field, so later changes to firstName or
            // lastName do not update it; assigning null brings the fallback back.
            if (field == null) {
                field = joinString(" ", firstName, lastName)
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Passes the first character of each non-empty name, or null when that name is null or empty,
     * to joinChar with an empty separator; for example, "Anna" and "Lee" supply 'A' and 'L'.
     */
    val initials: String
        get() = joinChar(
            "",
            firstName?.takeIf { it.isNotEmpty() }?.get(0),
            lastName?.takeIf { it.isNotEmpty() }?.get(0)
        )

    /**
     * Reads the fields in the exact order writeToParcel writes them; any field added, removed or
     * reordered in one place must change in the other, or the later reads pick up the wrong
     * values.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        firstName = parcel.readString()
        lastName = parcel.readString()
        email = parcel.readString()
        icon = parcel.readString()
        position = parcel.readString()
        login = parcel.readString()
        createdDate = parcel.readString()
        lastModifiedByDateTime = parcel.readString()
        biography = parcel.readString()
        company = parcel.readString()
        location = parcel.readString()
        degree = parcel.readString()
        title = parcel.readString()
        territory = parcel.readString()
        region = parcel.readString()
        city = parcel.readString()
        stateName = parcel.readString()
        phone = parcel.readString()
        team = parcel.readString()
        division = parcel.readString()
        personalStatement = parcel.readString()
        // writeValue and readValue keep a type tag, so null boxed values survive the round trip,
        // which plain readInt or readLong would not allow.
        connectedStateWithCurrentUser = parcel.readValue(Int::class.java.classLoader) as? Int
        detail = parcel.readParcelable(UserDetail::class.java.classLoader)
        seminarId = parcel.readValue(Long::class.java.classLoader) as? Long
        customerId = parcel.readValue(Long::class.java.classLoader) as? Long
        isCustomer = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Falls back to an empty list when the parcel holds a null list, which keeps the property
        // non-null.
        customFields = parcel.createTypedArrayList(CustomField.CREATOR) ?: listOf()
        assistantName = parcel.readString()
        assistantEmail = parcel.readString()
        assistantPhone = parcel.readString()
        // The manager is another SeminarUser, so it is parcelled by running this same constructor
        // recursively.
        manager = parcel.readParcelable(SeminarUser::class.java.classLoader)
        isRequired = parcel.readByte() != 0.toByte()
        metadataDictionaryItemIds = parcel.createLongArray()?.toList() ?: listOf()
    }

    /**
     * Sets only seven basic fields; a null fullName here still falls back to the joined first and
     * last name on first read.
     */
    constructor(
        userId: Long?,
        firstName: String?,
        lastName: String?,
        email: String?,
        icon: String?,
        position: String?,
        fullName: String?
    ) : this() {
        this.userId = userId
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
        this.icon = icon
        this.position = position
        this.fullName = fullName
    }

    /**
     * Lists the scalar profile fields only; detail, custom fields, assistant data, manager and the
     * customer and seminar ids are left out. Reading fullName here can store the derived name as a
     * side effect.
     */
    override fun toString(): String {
        return "SeminarUser{" +
                "mUserId=" + userId +
                ", mFirstName='" + firstName + '\'' +
                ", mLastName='" + lastName + '\'' +
                ", mEmail='" + email + '\'' +
                ", mIcon='" + icon + '\'' +
                ", mPosition='" + position + '\'' +
                ", mFullName='" + fullName + '\'' +
                ", mLogin='" + login + '\'' +
                ", mCreatedDate='" + createdDate + '\'' +
                ", mLastModifiedByDateTime='" + lastModifiedByDateTime + '\'' +
                ", mBiography='" + biography + '\'' +
                ", mCompany='" + company + '\'' +
                ", mLocation='" + location + '\'' +
                ", mDegree='" + degree + '\'' +
                ", mTitle='" + title + '\'' +
                ", mTerritory='" + territory + '\'' +
                ", mRegion='" + region + '\'' +
                ", mCity='" + city + '\'' +
                ", mStateName='" + stateName + '\'' +
                ", mPhone='" + phone + '\'' +
                ", mTeam='" + team + '\'' +
                ", mDivision='" + division + '\'' +
                ", mPersonalStatement='" + personalStatement + '\'' +
                ", connectedStateWithCurrentUser=" + connectedStateWithCurrentUser +
                '}'
    }

    /**
     * Two users are equal when userId, customerId, firstName, lastName and email all match, even
     * if their other profile fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass is never equal to a plain
        // SeminarUser.
        if (other?.javaClass != javaClass) return false

        other as SeminarUser

        if (userId != other.userId) return false
        if (customerId != other.customerId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always produce equal
     * hashes; the different order of the fields does not break that.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order here is the wire format, and it must match the Parcel constructor field by
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(icon)
        parcel.writeString(position)
        parcel.writeString(login)
        parcel.writeString(createdDate)
        parcel.writeString(lastModifiedByDateTime)
        parcel.writeString(biography)
        parcel.writeString(company)
        parcel.writeString(location)
        parcel.writeString(degree)
        parcel.writeString(title)
        parcel.writeString(territory)
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeString(stateName)
        parcel.writeString(phone)
        parcel.writeString(team)
        parcel.writeString(division)
        parcel.writeString(personalStatement)
        // Written after the profile strings and before detail, at the same position the
        // constructor reads it.
        parcel.writeValue(connectedStateWithCurrentUser)
        parcel.writeParcelable(detail, flags)
        parcel.writeValue(seminarId)
        parcel.writeValue(customerId)
        parcel.writeValue(isCustomer)
        parcel.writeTypedList(customFields)
        parcel.writeString(assistantName)
        parcel.writeString(assistantEmail)
        parcel.writeString(assistantPhone)
        parcel.writeParcelable(manager, flags)
        parcel.writeByte(if (isRequired) 1 else 0)
        // The list is converted to a LongArray so that it pairs with createLongArray on the read
        // side.
        parcel.writeLongArray(metadataDictionaryItemIds.toLongArray())
    }

    /**
     * Returns 0 because the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null first name becomes a single space, which sorts before letters; an empty name stays
     * "". For example, "Anna" becomes "anna".
     */
    fun comparableFirstName(): String {
        return firstName?.toLowerCase() ?: " "
    }

    /**
     * Null or empty names go to the "#" group; otherwise the upper-cased first letter is used, so
     * "anna" goes to "A".
     */
    fun groupByFirstName(): String {
        return if (firstName.isNullOrEmpty()) "#" else firstName!!.first().toUpperCase().toString()
    }

    /**
     * Same rule as comparableFirstName, applied to lastName.
     */
    fun comparableLastName(): String {
        return lastName?.toLowerCase() ?: " "
    }

    /**
     * Same grouping as groupByFirstName, applied to lastName.
     */
    fun groupByLastName(): String {
        return if (lastName.isNullOrEmpty()) "#" else lastName!!.first().toUpperCase().toString()
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<SeminarUser> {
        override fun createFromParcel(parcel: Parcel): SeminarUser {
            return SeminarUser(parcel)
        }

        override fun newArray(size: Int): Array<SeminarUser?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a lightweight user from the basic fields only; seminarId defaults to null here,
         * which replaces the field's own default of 0.
         */
        fun createShort(
            userId: Long?,
            firstName: String?,
            lastName: String?,
            email: String?,
            icon: String?,
            position: String?,
            fullName: String?,
            seminarId: Long? = null
        ): SeminarUser {
            return SeminarUser().apply {
                this.userId = userId
                this.firstName = firstName
                this.lastName = lastName
                this.email = email
                this.icon = icon
                this.position = position
                this.fullName = fullName
                this.seminarId = seminarId
            }
        }

        /**
         * Copies the basic fields from a User, using iconPath as icon, and leaves seminarId at its
         * default of 0.
         */
        fun createShort(user: User): SeminarUser {
            return SeminarUser().apply {
                this.userId = user.id
                this.firstName = user.firstName
                this.lastName = user.lastName
                this.email = user.email
                this.icon = user.iconPath
                this.position = user.position
                this.fullName = user.fullName
            }
        }

        /**
         * Fills almost every field; customerId, isCustomer and isRequired are not among the
         * parameters and keep their defaults.
         */
        fun createFull(
            userId: Long?,
            firstName: String?,
            lastName: String?,
            email: String?,
            icon: String?,
            position: String?,
            fullName: String?,
            login: String?,
            createdDate: String?,
            lastModifiedByDateTime: String?,
            biography: String?,
            company: String?,
            location: String?,
            degree: String?,
            title: String?,
            territory: String?,
            region: String?,
            city: String?,
            stateName: String?,
            phone: String?,
            team: String?,
            division: String?,
            personalStatement: String?,
            connectedStateWithCurrentUser: Int?,
            seminarId: Long?,
            userDetail: UserDetail?,
            customFields: List<CustomField>,
            assistantName: String?,
            assistantEmail: String?,
            assistantPhone: String?,
            manager: SeminarUser?,
            metadataDictionaryItemIds: List<Long>?
        ): SeminarUser {
            return SeminarUser().apply {
                this.userId = userId
                this.firstName = firstName
                this.lastName = lastName
                this.email = email
                this.icon = icon
                this.position = position
                this.fullName = fullName
                this.login = login
                this.createdDate = createdDate
                this.lastModifiedByDateTime = lastModifiedByDateTime
                this.biography = biography
                this.company = company
                this.location = location
                this.degree = degree
                this.title = title
                this.territory = territory
                this.region = region
                this.city = city
                this.stateName = stateName
                this.phone = phone
                this.team = team
                this.division = division
                this.personalStatement = personalStatement
                this.connectedStateWithCurrentUser = connectedStateWithCurrentUser
                this.detail = userDetail
                this.seminarId = seminarId
                this.customFields = customFields
                this.assistantName = assistantName
                this.assistantEmail = assistantEmail
                this.assistantPhone = assistantPhone
                this.manager = manager
                // A null id list leaves the default empty list in place, so the property never
                // becomes null.
                if (metadataDictionaryItemIds != null) {
                    this.metadataDictionaryItemIds = metadataDictionaryItemIds
                }
            }
        }

        /**
         * Uses the customer's userId when present, otherwise customerID, so a customer with userId
         * null and customerID 42 gets userId 42. The customer's title becomes position, and
         * seminarId comes from SeminarUtils.getSeminarId().
         */
        fun from(customer: Customer): SeminarUser {
            return SeminarUser.createShort(
                customer.userId ?: customer.customerID,
                customer.firstName,
                customer.lastName,
                customer.email,
                customer.iconPath,
                customer.title,
                customer.fullName,
                SeminarUtils.getSeminarId()
            ).apply {
                // Marks the result as a customer; customerId itself is not set by this factory.
                this.isCustomer = true
            }
        }
    }
}
