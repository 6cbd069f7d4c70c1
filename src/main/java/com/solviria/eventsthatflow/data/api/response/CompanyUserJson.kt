/*
 * Gson model of a company user, holding profile text, organisation IDs and business interests,
 * each read from the key in its @SerializedName. It also has a full name that falls back to one
 * built from the first and last names.
 */
package com.solviria.eventsthatflow.data.api.response

import com.google.gson.annotations.SerializedName

class CompanyUserJson {

    @SerializedName("FirstName")
    val firstName: String? = null

    @SerializedName("LastName")
    val lastName: String? = null

    @SerializedName("Position")
    val position: String? = null

    @SerializedName("Company")
    val company: String? = null

    @SerializedName("IconPath")
    val iconPath: String? = null

    @SerializedName("Country")
    val country: String? = null

    @SerializedName("Email")
    val email: String? = null

    @SerializedName("DivisionID")
    val divisionID: Long? = null

    @SerializedName("DepartmentID")
    val departmentID: Long? = null

    @SerializedName("JobID")
    val jobID: Long? = null

    @SerializedName("RegionID")
    val regionID: Long? = null

    @SerializedName("TerritoryID")
    val territoryID: Long? = null

    @SerializedName("BrandID")
    val brandID: Long? = null

    @SerializedName("DistrictID")
    val districtID: Long? = null

    @SerializedName("UserID")
    val userID: Long? = null

    /**
     * The no-arg constructor runs this initializer, so a response without this key leaves an empty
     * list.
     */
    @SerializedName("UserBusinessInterests")
    val userBusinessInterests: List<Long> = emptyList()

    /**
     * A FullName sent by the server wins. Otherwise the first read builds one: "Ana" and "Lee"
     * give "Ana Lee", and "Ana" alone gives "Ana " with a trailing space.
     */
    @SerializedName("FullName")
    var fullName: String? = null
        get() {
            if(field == null) {
                val fullNameBuilder = StringBuilder()

                if (!firstName.isNullOrEmpty()) {
                    fullNameBuilder.append(firstName)
                    fullNameBuilder.append(" ")
                }

                if (!lastName.isNullOrEmpty()) {
                    fullNameBuilder.append(lastName)
                }

                // The result is cached even when it is an empty string, so later reads skip the
                // rebuild and never return null.
                field = fullNameBuilder.toString()
            }

            return field
        }

}
