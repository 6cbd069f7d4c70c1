/*
 * Submits a seminar profile update in one call, covering names, contact details, a password
 * change, social links, favourites, dietary restriction codes, assistant details and title. Every
 * parameter is nullable, and the outcome arrives as a Boolean Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import io.reactivex.Observable

interface UserSeminarProfileRepository {
    /**
     * Many adjacent String? parameters share one type, so an argument passed positionally into the
     * wrong slot still compiles. Passing them by name avoids that.
     */
    fun updateSeminarProfile(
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
            title: String?): Observable<Boolean>
}
