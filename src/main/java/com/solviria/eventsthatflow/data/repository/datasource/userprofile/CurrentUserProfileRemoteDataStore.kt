/*
 * Fetches the current user's profile and unwraps the API envelope to its profile model.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userprofile

import com.solviria.eventsthatflow.data.api.model.UserProfileApi
import com.solviria.eventsthatflow.data.api.service.UsersApiService

import io.reactivex.Single

class CurrentUserProfileRemoteDataStore(private val service: UsersApiService) {

    fun userProfileEntity(): Single<UserProfileApi> {
        return service.profile()
                .map { result -> result.returnValue!! }
                .map { result -> result.userProfileEntity!! }
    }
}
