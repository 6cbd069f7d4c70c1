/*
 * Request body for updating a user's seminar profile, serialized by Gson with each property mapped
 * to the PascalCase key in its @SerializedName, apart from motto, which uses the all-capitals key
 * MOTTO. Every property is a nullable var, so a caller can fill in only the fields it has and set
 * the rest later, before the body is sent.
 */
package com.solviria.eventsthatflow.data.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserUpdateSeminarProfileModel(
    @SerializedName("FirstName") var firstName: String?,
    @SerializedName("LastName") var lastName: String?,
    @SerializedName("Email") var email: String?,
    @SerializedName("OldPassword") var oldPassword: String?,
    @SerializedName("NewPassword") var newPassword: String?,
    @SerializedName("ConfirmNewPassword") var confirmNewPassword: String?,
    @SerializedName("Phone") var phone: String?,
    @SerializedName("Biography") var biography: String?,
    @SerializedName("Company") var company: String?,
    @SerializedName("Position") var position: String?,
    @SerializedName("Facebook") var facebook: String?,
    @SerializedName("Twitter") var twitter: String?,
    @SerializedName("LinkedIn") var linkedIn: String?,
    @SerializedName("Instagram") var instagram: String?,
    @SerializedName("OfficeAddress") var officeAddress: String?,
    @SerializedName("Snapchat") var snapchat: String?,
    @SerializedName("MOTTO") var motto: String?,
    @SerializedName("FavoriteMovie") var favoriteMovie: String?,
    @SerializedName("FavoriteSong") var favoriteSong: String?,
    @SerializedName("FavoriteQuote") var favoriteQuote: String?,
    @SerializedName("AssistantName") var assistantName: String?,
    @SerializedName("AssistantEmail") var assistantEmail: String?,
    @SerializedName("AssistantPhone") var assistantPhone: String?,
    @SerializedName("UserDietaryRestrictions") var userDietaryRestrictions: List<Int?>?
)
