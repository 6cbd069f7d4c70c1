/*
 * Reads the current user's id and profile from a local store and can refresh the profile from a
 * remote store. A profile read builds a local stream and a remote stream of tagged results, and
 * the strategy decides how the two are combined. The remote path writes to the local store and
 * then reads it back, so the save must come before the re-read. Mapping to the domain model
 * happens only at the end of each branch.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.UserProfileApiMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserProfileDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileRemoteDataStore
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class CurrentUserProfileDataRepository(private val localDataStore: CurrentUserProfileLocalDataStore,
                                       private val remoteDataStore: CurrentUserProfileRemoteDataStore) : CurrentUserProfileRepository {
    override fun userProfileId(): Observable<Long> = localDataStore.userId()

    /**
     * Each branch is tagged with its source, though the remote branch ends by re-reading the local
     * store; failures become Result.Fail items instead of errors.
     */
    override fun userProfile(strategy: RepositoryStrategy): Observable<RepositoryResult<UserProfile>> {
        // Only the first stored entity is taken. If the local stream completes empty, firstOrError
        // fails with NoSuchElementException, which becomes a Local Fail result below.
        val local = localDataStore.userProfileEntity()
                .firstOrError().toObservable()

        // The fetched profile is saved locally, then re-read from the local store
        val remote = remoteDataStore.userProfileEntity().map { profileApi ->
            val entity = UserProfileApiMapper.map(profileApi)!!
            localDataStore.save(entity)
            entity
        }
                .flatMapObservable { local }
        // Both branches use the same mapper, so callers can tell the sources apart only by the
        // Type tag.
        return strategy.toObservable( local.map { RepositoryResult(Type.Local, Result.Success(UserProfileDataMapper.map(it))) }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },
                remote.map { RepositoryResult(Type.Remote, Result.Success(UserProfileDataMapper.map(it))) }
                        .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) })
    }
}
