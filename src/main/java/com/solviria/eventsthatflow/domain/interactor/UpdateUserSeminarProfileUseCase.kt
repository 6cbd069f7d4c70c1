/*
 * Sends a user's seminar profile changes to the repository as one update and emits its Boolean
 * result. Callers fill a Params object with only the fields they want to send and pass it to react
 * from the base UseCase. The base class then subscribes the repository Observable on the
 * background executor and delivers results through the main-thread executor. Nothing in this class
 * validates, trims or drops any field. Each value, including null, goes straight to the
 * repository.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.UserSeminarProfileRepository

import io.reactivex.Observable

class UpdateUserSeminarProfileUseCase(
    executor: AppExecutors,
    private val userSeminarProfileRepository: UserSeminarProfileRepository
) : UseCase<Boolean, UpdateUserSeminarProfileUseCase.Params>(executor) {

    /**
     * The arguments are passed by position, so their order must match the repository's parameter
     * list exactly. Most are String?, so swapping two of them would still compile but would store
     * values in the wrong profile fields. Note that title goes last here, even though Params
     * declares it among the other strings.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return userSeminarProfileRepository.updateSeminarProfile(params.firstName,
                                                                 params.lastName,
                                                                 params.email,
                                                                 params.oldPassword,
                                                                 params.newPassword,
                                                                 params.confirmNewPassword,
                                                                 params.phone,
                                                                 params.biography,
                                                                 params.company,
                                                                 params.position,
                                                                 params.facebook,
                                                                 params.twitter,
                                                                 params.linkedIn,
                                                                 params.instagram,
                                                                 params.officeAddress,
                                                                 params.snapchat,
                                                                 params.motto,
                                                                 params.favoriteMovie,
                                                                 params.favoriteSong,
                                                                 params.favoriteQuote,
                                                                 params.userDietaryRestrictions,
                                                                 params.assistantName,
                                                                 params.assistantEmail,
                                                                 params.assistantPhone,
                                                                 params.title)
    }

    /**
     * This is a mutable holder in which every field starts as null, so a caller sets only what it
     * has. An unset field and a field deliberately set to null cannot be told apart.
     */
    class Params {
        var firstName         : String? = null
        var lastName          : String? = null
        var email             : String? = null
        /**
         * The old, new and confirmation passwords travel together, but no code here compares
         * newPassword with confirmNewPassword or requires oldPassword when they are set.
         */
        var oldPassword       : String? = null
        var newPassword       : String? = null
        var confirmNewPassword: String? = null
        var phone             : String? = null
        var biography         : String? = null
        var company           : String? = null
        var position          : String? = null
        var facebook          : String? = null
        var twitter           : String? = null
        var linkedIn          : String? = null
        var instagram         : String? = null
        var officeAddress     : String? = null
        var snapchat          : String? = null
        var motto             : String? = null
        var favoriteMovie     : String? = null
        var favoriteSong      : String? = null
        var favoriteQuote     : String? = null
        var title             : String? = null

        /**
         * Dietary restrictions are sent as a list of Int values rather than text. Null and an
         * empty list remain distinct values and are both forwarded unchanged.
         */
        var userDietaryRestrictions: List<Int>? = null

        var assistantName: String? = null

        var assistantEmail: String? = null

        var assistantPhone: String? = null
    }
}
