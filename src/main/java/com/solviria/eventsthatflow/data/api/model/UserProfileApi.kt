/*
 * Holds one user's profile as sent by the API, in a form Gson can map from JSON. Each property is
 * tied to its PascalCase JSON key through @SerializedName, so renaming a Kotlin property does not
 * change the wire format. Nested language and custom-field data come from separate model classes.
 * The five Date properties are read according to the date handling of whatever Gson instance
 * parses the response.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A data class, so equality, hashCode and copy cover every listed property. Nearly every property
 * is nullable and defaults to null, so Kotlin code can build an instance with only the fields it
 * knows. userID is the exception: it is a non-null Long with no default, so it must be passed
 * explicitly. customFields has no default either, so Kotlin callers must pass a list or an
 * explicit null. Because some parameters have no default, Kotlin generates no no-argument
 * constructor for this class.
 */
data class UserProfileApi(
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("Address2")
    val address2: String? = null,
    @SerializedName("Assistant")
    val assistant: String? = null,
    @SerializedName("Biography")
    val biography: String? = null,
    @SerializedName("Birthdate")
    val birthdate: Date? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("CompanyCountry")
    val companyCountry: String? = null,
    @SerializedName("CountryID")
    val countryID: Long? = null,
    @SerializedName("CountryName")
    val countryName: String? = null,
    @SerializedName("CreatedDate")
    val createdDate: Date? = null,
    @SerializedName("DateOfHire")
    val dateOfHire: Date? = null,
    @SerializedName("Department")
    val department: String? = null,
    @SerializedName("District")
    val district: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("ForeignID")
    val foreignID: String? = null,
    @SerializedName("Gender")
    val gender: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("JobRoleID")
    val jobRoleID: Long? = null,
    @SerializedName("JobRoleName")
    val jobRoleName: String? = null,
    @SerializedName("LastModifiedByDateTime")
    val lastModifiedByDateTime: Date? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("LinkedInID")
    val linkedInID: String? = null,
    @SerializedName("LinkedInPublicProfileURL")
    val linkedInPublicProfileURL: String? = null,
    @SerializedName("Login")
    val login: String? = null,
    @SerializedName("ManagerID")
    val managerID: Long? = null,
    @SerializedName("MiddleName")
    val middleName: String? = null,
    @SerializedName("MobilePhone")
    val mobilePhone: String? = null,
    @SerializedName("Office")
    val office: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("PhoneExtension")
    val phoneExtension: String? = null,
    @SerializedName("Position")
    val position: String? = null,
    @SerializedName("PreferredNickname")
    val preferredNickname: String? = null,
    @SerializedName("Prefix")
    val prefix: String? = null,
    @SerializedName("SecondaryEmail")
    val secondaryEmail: String? = null,
    @SerializedName("SecondaryPhone")
    val secondaryPhone: String? = null,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("Suffix")
    val suffix: String? = null,
    @SerializedName("UserID")
    val userID: Long,
    @SerializedName("YearsWithCompany")
    val yearsWithCompany: String? = null,
    @SerializedName("ZipCode")
    val zipCode: String? = null,
    @SerializedName("Language")
    val language: LanguageModelApi? = null,
    @SerializedName("CustomFields")
    val customFields: List<CustomFieldModelApi>?
)
