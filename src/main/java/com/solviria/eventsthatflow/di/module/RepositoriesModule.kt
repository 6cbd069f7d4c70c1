package com.solviria.eventsthatflow.di.module

import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("MemberVisibilityCanBePrivate")
object RepositoriesModule {
    /**
     * Names for the company user and feed collections; kept public so callers outside this object
     * can refer to them.
     */
    const val company_users = "company_users"
    const val company_feed = "company_feed"

    /**
     * Each repository and data source is a single, so every injection shares one instance per Koin
     * context.
     */
    fun create(): Module = module {
        single(definition = SeminarDataRepositoryDefinition)
        single(definition = SeminarUserDataRepositoryDefinition)
        single(definition = CompanyUserRemoteDataSourceDefinition)
        single(definition = CompanyUserDataRepositoryDefinition)
        single(definition = NotificationRemoteDataStoreDefinition)
        single(definition = NotificationLocalDataStoreDefinition)
        single(definition = NotificationDataRepositoryDefinition)
        single(definition = AttendeeSignInQueueDataRepositoryDefinition)
        single(definition = EventDataRepositoryDefinition)
        single(definition = UserSeminarProfileDataRepositoryDefinition)
        single(definition = UsersDataRepositoryDefinition)
    }
}
