/*
 * Declares reading the current user's profile wrapped in RepositoryResult under a default
 * strategy, and a separate read of only its ID.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.UserProfile
import io.reactivex.Observable

interface CurrentUserProfileRepository {

    fun userProfile(
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<RepositoryResult<UserProfile>>

    fun userProfileId(): Observable<Long>
}
