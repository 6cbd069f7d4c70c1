/*
 * Sends an edited seminar profile to the remote store and returns whether the server accepted it.
 * The parameters are packed into one request model. The response's result code is turned into a
 * Boolean. On success, some of the sent fields are written into the locally stored profile
 * preference before the Boolean reaches the subscriber.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.request.UserUpdateSeminarProfileModel
import com.solviria.eventsthatflow.data.repository.datasource.userseminarprofile.UserSeminarProfileRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.domain.repository.UserSeminarProfileRepository

import io.reactivex.Observable

class UserSeminarProfileDataRepository(
        private val remoteDataStore: UserSeminarProfileRemoteDataStore,
        private val userProfilePreference: UserProfilePreference
) : UserSeminarProfileRepository {

    /**
     * The model is built from positional arguments, so reordering them changes which value lands
     * in which field. The result is true only when resultCode is 0; a code of 3, for example,
     * gives false. A null resultCode makes the !! throw, and the subscriber then gets onError
     * instead of false.
     */
    override fun updateSeminarProfile(
            firstName: String?,
            lastName: String?,
            email: String?,
            oldPassword: String?,
            newPassword: String?,
            confirmNewPassword: String?,
            phone: String?,
            biography: String?,
            company: String?,
            position: String?,
            facebook: String?,
            twitter: String?,
            linkedIn: String?,
            instagram: String?,
            officeAddress: String?,
            snapchat: String?,
            motto: String?,
            favoriteMovie: String?,
            favoriteSong: String?,
            favoriteQuote: String?,
            dietaryRestrictions: List<Int>?,
            assistantName: String?,
            assistantEmail: String?,
            assistantPhone: String?,
            title: String?
    ): Observable<Boolean> =
            UserUpdateSeminarProfileModel(
                    firstName,
                    lastName,
                    email,
                    oldPassword,
                    newPassword,
                    confirmNewPassword,
                    phone,
                    biography,
                    company,
                    position,
                    facebook,
                    twitter,
                    linkedIn,
                    instagram,
                    officeAddress,
                    snapchat,
                    motto,
                    favoriteMovie,
                    favoriteSong,
                    favoriteQuote,
                    assistantName,
                    assistantEmail,
                    assistantPhone,
                    dietaryRestrictions
            ).let { profileModel ->
                remoteDataStore.updateUserSeminarProfile(profileModel)
                        .map { it.resultCode!! }
                        .map { it == 0 }
                        .doOnNext { success ->
                            if (success) {
                                // If no profile is stored, get() yields null and the safe calls
                                // skip the write. Only seven fields are copied: first and last
                                // name, email, biography, position, phone and company. Social
                                // links, favourites, assistant details and dietary restrictions
                                // stay as they were in the preference. Whatever the model holds
                                // for the copied fields replaces the stored value, including null.
                                userProfilePreference.get()
                                        ?.copy(
                                                firstName = profileModel.firstName,
                                                lastName = profileModel.lastName,
                                                email = profileModel.email,
                                                biography = profileModel.biography,
                                                position = profileModel.position,
                                                phone = profileModel.phone,
                                                company = profileModel.company
                                        )
                                        ?.let(userProfilePreference::set)
                            }
                        }
            }

}
