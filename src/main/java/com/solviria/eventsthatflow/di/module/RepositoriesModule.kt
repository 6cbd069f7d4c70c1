/*
 * Assembles the Koin module that registers the repositories as shared singletons, mostly by
 * passing the function objects declared beside it as definitions. The module is built anew on each
 * call to create, so callers load the returned Module into the container once.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CountryDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.country.CountryLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.country.CountryRemoteDataStore
import com.solviria.eventsthatflow.domain.repository.CountryRepository
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("MemberVisibilityCanBePrivate")
object RepositoriesModule {
    /**
     * Public string constants, each equal to its own name; the annotation above silences the hint
     * that they could be private.
     */
    const val company_users = "company_users"
    const val company_feed = "company_feed"

    fun create(): Module = module {
        // Hands the module under construction to RepositoriesModuleDefinitions, so whatever it
        // declares there comes before the singles below.
        RepositoriesModuleDefinitions(this)
        single(definition = SeminarDataRepositoryDefinition)
        single(definition = SeminarUserDataRepositoryDefinition)
        single(definition = CompanyUserDataRepositoryDefinition)
        single(definition = NotificationDataRepositoryDefinition)
        single(definition = AttendeeSignInQueueDataRepositoryDefinition)
        single(definition = EventDataRepositoryDefinition)
        single(definition = UserSeminarProfileDataRepositoryDefinition)
        single(definition = UsersDataRepositoryDefinition)
        // Bound to the CountryRepository interface rather than the concrete class, so consumers
        // must request CountryRepository; the remote store takes two lookups and the local store
        // one.
        single<CountryRepository> { CountryDataRepository(CountryRemoteDataStore(get(), get()), CountryLocalDataStore(get())) }
    }
}
