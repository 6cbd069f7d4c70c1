/*
 * Passes a seminar profile update straight to the users API with no mapping or caching, so callers
 * get the raw ApiResult with its Void payload.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userseminarprofile

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.UserUpdateSeminarProfileModel
import com.solviria.eventsthatflow.data.api.service.UsersApiService

import io.reactivex.Observable

class UserSeminarProfileRemoteDataStore(
    private val usersApiService: UsersApiService
) {

    fun updateUserSeminarProfile(model: UserUpdateSeminarProfileModel): Observable<ApiResult<Void>> =
        usersApiService.updateSeminarProfile(model)

}
