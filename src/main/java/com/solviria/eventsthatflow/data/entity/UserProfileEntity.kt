/*
 * Holds one user's profile as an immutable value, keyed by a required userId, with every other
 * detail optional.
 */
package com.solviria.eventsthatflow.data.entity

/**
 * Every field except userId defaults to null, so a profile can be built from partial data with
 * named arguments and changed with copy. Equality and hashCode compare all constructor properties,
 * so two instances with the same userId but any differing field are unequal. Dates are plain Long
 * values, the language is a nested LanguageModelEntity, and the manager is referenced only by
 * managerUserId.
 */
data class UserProfileEntity(
    val userId: Long,

    val userRole: String? = null,
    val login: String? = null,
    val prefix: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val suffix: String? = null,
    val preferredNickname: String? = null,
    val gender: String? = null,
    val birthday: Long? = null,
    val email: String? = null,
    val createdDate: Long? = null,
    val lastModifiedByDateTime: Long? = null,
    val iconPath: String? = null,
    val biography: String? = null,
    val position: String? = null,
    val phone: String? = null,

    val phoneExtension: String? = null,

    val mobilePhone: String? = null,

    val district: String? = null,
    val department: String? = null,
    val office: String? = null,
    val zipCode: String? = null,
    val company: String? = null,
    val companyCountry: String? = null,
    val address: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val foreignId: String? = null,

    val countryId: Long? = null,
    val countryName: String? = null,

    val language: LanguageModelEntity? = null,

    val yearsWithCompany: String? = null,

    val dateOfHire: Long? = null,

    val assistant: String? = null,

    val jobRoleId: Long? = null,
    val jobRoleName: String? = null,

    val managerUserId: Long? = null
)
