/*
 * Keeps the current user's profile in a preference: reads return Observables of the stored entity
 * or of its id alone, and save writes a whole entity back.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userprofile

import com.solviria.eventsthatflow.data.entity.UserProfileEntity
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference

import io.reactivex.Observable

class CurrentUserProfileLocalDataStore(private val userProfilePreference: UserProfilePreference) {

    fun userProfileEntity(): Observable<UserProfileEntity> {
        return userProfilePreference.asObservable()
    }

    fun userId(): Observable<Long> {
        // Reads only the id preference, not the full entity.
        return userProfilePreference.idPreference.asObservable()
    }

    fun save(entity: UserProfileEntity) {
        userProfilePreference.set(entity)
    }
}
