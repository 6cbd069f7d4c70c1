/*
 * Gson model of a user's seminar profile, holding contact, organisation and biography text,
 * metadata, custom fields and a nested user detail, each read from the key in its @SerializedName.
 * When no full name is sent, one is built from the first and last names, the same way as in the
 * company user model.
 */
package com.solviria.eventsthatflow.data.api.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.CustomFieldModelApi
import com.solviria.eventsthatflow.data.api.model.MetadataApiModel

@Keep
class SeminarUserJson {

    /**
     * Unlike the other IDs, this defaults to 0 rather than null, so a response without UserID
     * reads as 0.
     */
    @SerializedName("UserID")
    val userID: Long? = 0

    @SerializedName("SeminarID")
    val seminarId: Long? = null

    @SerializedName("FirstName")
    val firstName: String? = null

    @SerializedName("LastName")
    val lastName: String? = null

    @SerializedName("Login")
    val login: String? = null

    @SerializedName("Email")
    val email: String? = null

    @SerializedName("Phone")
    val phone: String? = null

    @SerializedName("City")
    val city: String? = null

    @SerializedName("StateName")
    val stateName: String? = null

    @SerializedName("Position")
    val position: String? = null

    @SerializedName("Company")
    val company: String? = null

    @SerializedName("Degree")
    val degree: String? = null

    @SerializedName("Title")
    val title: String? = null

    @SerializedName("Location")
    val location: String? = null

    @SerializedName("IconPath")
    val iconPath: String? = null

    @SerializedName("CreatedDate")
    val createdDate: String? = null

    @SerializedName("ManagerID")
    val managerID: Long? = null

    @SerializedName("AssistantName")
    val assistantName: String? = null

    @SerializedName("AssistantEmail")
    val assistantEmail: String? = null

    @SerializedName("AssistantPhone")
    val assistantPhone: String? = null

    @SerializedName("Division")
    val division: String? = null

    @SerializedName("PersonalStatement")
    val personalStatement: String? = null

    @SerializedName("LastModifiedByDateTime")
    val lastModifiedByDateTime: String? = null

    @SerializedName("Team")
    val team: String? = null

    @SerializedName("Territory")
    val territory: String? = null

    @SerializedName("Region")
    val region: String? = null

    @SerializedName("Biography")
    val biography: String? = null

    @SerializedName("Metadata")
    val metadata: MetadataApiModel? = null

    /**
     * The no-arg constructor runs this initializer, so this stays an empty list when the key is
     * absent.
     */
    @SerializedName("CustomFields")
    val customFields: List<CustomFieldModelApi> = emptyList()

    /**
     * This reuses the detail type nested in the seminar profile response, so both responses share
     * one shape for it.
     */
    @SerializedName("UserDetail")
    val detail: SeminarUserProfileResponse.UserDetail? = null

    /**
     * A FullName from the server is kept. Otherwise the first read joins the names, so "Ana" with
     * a null last name gives "Ana ".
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

                // The value is stored even when empty, so the getter builds it at most once and
                // returns a non-null value after that.
                field = fullNameBuilder.toString()
            }

            return field
        }

}
