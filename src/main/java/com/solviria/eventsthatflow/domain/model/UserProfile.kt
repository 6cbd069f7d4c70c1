/*
 * Holds one user's profile as a serializable value whose every field is nullable, and derives a
 * display name and initials from the first and last names only, ignoring the middle name, prefix
 * and suffix.
 */
package com.solviria.eventsthatflow.domain.model

import java.io.Serializable
import java.util.Date

data class UserProfile(

    val userId: Long?,
    val userRole: String?,
    val login: String?,
    val prefix: String?,

    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val suffix: String?,
    val preferredNickname: String?,
    val gender: String?,
    val birthday: Date?,
    val email: String?,

    val createdDate: Date?,
    val lastModifiedByDateTime: Date?,

    val iconPath: String?,
    val biography: String?,

    val position: String?,
    val phone: String?,
    val phoneExtension: String?,
    val mobilePhone: String?,

    val district: String?,
    val department: String?,
    val office: String?,
    val zipCode: String?,
    val company: String?,
    val companyCountry: String?,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,

    val foreignId: String?,
    val countryId: Long?,
    val countryName: String?,

    val language: Language?,

    val yearsWithCompany: String?,
    val dateOfHire: Date?,
    val assistant: String?,
    val jobRoleId: Long?,
    val jobRoleName: String?,
    val managerUserId: Long?

) : Serializable {

    val fullName: String @JvmName("fullNameValue") get() = getFullName()

    /**
     * A null or empty part is skipped, but a lone first name keeps its trailing space: "Ann" with
     * no last name gives "Ann ", and both missing gives "".
     */
    fun getFullName(): String {
        val nameBuilder = StringBuilder()
        if (!firstName.isNullOrEmpty()) {
            nameBuilder.append(firstName).append(" ")
        }
        if (!lastName.isNullOrEmpty()) {
            nameBuilder.append(lastName)
        }
        return nameBuilder.toString()
    }



    /**
     * Takes the first character of each present name, so "Ann" and "Lee" give "AL"; null or empty
     * names add nothing.
     */
    fun getInitials(): String {
        val initialsBuilder = StringBuilder()
        if (!firstName.isNullOrEmpty()) {
            initialsBuilder.append(firstName[0])
        }
        if (!lastName.isNullOrEmpty()) {
            initialsBuilder.append(lastName[0])
        }
        return initialsBuilder.toString()
    }
}
