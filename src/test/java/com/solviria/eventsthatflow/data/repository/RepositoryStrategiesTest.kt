/*
 * Builds each repository from its real local and remote data sources. All local sources share one
 * DefaultStorIOSQLite over DatabaseHelper, with mappings for facilitators, seminar items and
 * company teams. Remote sources get Retrofit services from StandInApiTest's retrofit(). Tests call
 * loginAs before any call that must succeed, then compare the online answer with what the local
 * store yields afterwards. unreachableSeminarApi gives the failure path by aiming a client at a
 * Backend that has already been stopped.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.ProgramRun
import backend.Backend
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.solviria.eventsthatflow.data.api.service.CompanyApiService
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.StandInApiTest
import com.solviria.eventsthatflow.data.database.DatabaseHelper
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntity
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.repository.datasource.companyteam.LocalCompanyTeamDataSource
import com.solviria.eventsthatflow.data.repository.datasource.companyteam.RemoteCompanyTeamDataSource
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import com.solviria.eventsthatflow.domain.repository.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * How the repositories combine their sources: the server's answer is stored for later local
 * reads, and the stored copy answers alone when the server can't be reached. Real repositories run
 * with their local source on Robolectric's SQLite (the app's schema) and their remote source
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryStrategiesTest : StandInApiTest() {

    @After
    fun end() = ProgramRun.end()

    /**
     * Created per test instance on a freshly created Robolectric database, so a test sees only
     * what it writes itself; noSpeakersAnywhereGivesOneEmptyList relies on this. All three
     * mappings are registered because the repositories below store these entity types.
     */
    private val storIO = DefaultStorIOSQLite.builder()
        .sqliteOpenHelper(DatabaseHelper(RuntimeEnvironment.getApplication()))
        .addTypeMapping(FacilitatorEntity::class.java, FacilitatorEntitySQLiteTypeMapping())
        .addTypeMapping(SeminarItemEntity::class.java, SeminarItemEntitySQLiteTypeMapping())
        .addTypeMapping(CompanyTeamEntity::class.java, CompanyTeamEntitySQLiteTypeMapping())
        .build()

    /**
     * Makes a new service from the base class's retrofit() on each call.
     */
    private fun seminarApi(): SeminarApiService = retrofit().create(SeminarApiService::class.java)

    /** The app's API on an address where no server answers any more. */
    private fun unreachableSeminarApi(): SeminarApiService {
        // The backend is started only to learn a free address, then stopped at once. Calls to that
        // address then fail at connection time instead of getting an HTTP answer.
        val gone = Backend.start()
        val url = gone.baseUrl()
        gone.stop()
        // Built with the same RxJava2 call adapter and a Gson converter over the base class's
        // gson, so only the base URL differs from seminarApi().
        return Retrofit.Builder().baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(SeminarApiService::class.java)
    }

    @Test
    fun eventsListFromTheServerIsStoredForTheLocalReads() {
        loginAs("anna@example.com", "secret1")
        val repository = SeminarItemDataRepository(SeminarItemLocalDataStore(storIO), SeminarItemRemoteDataStore(seminarApi(), storIO))
        // The local read must be empty before any server call. This makes the equality at the end
        // prove that getSeminars wrote its answer to the store.
        assertEquals(emptyList<String>(), repository.getSeminarsLocal().blockingFirst().map { it.name })

        // Seminar id and name pairs are compared as lists, so the stored copy must match both
        // fields and the order.
        val fromServer = repository.getSeminars().blockingFirst().map { it.seminarId to it.name }
        assertTrue(501L to "Product Summit" in fromServer)
        assertEquals(fromServer, repository.getSeminarsLocal().blockingFirst().map { it.seminarId to it.name })
    }

    @Test
    fun speakersFromTheServerAreStoredAndShownWhenTheServerFails() {
        loginAs("anna@example.com", "secret1")
        // toList collects every emission until completion. Online, the expected single inner list
        // means getFacilitators emits exactly once.
        val online = FacilitatorDataRepository(FacilitatorRemoteDataStore(seminarApi(), storIO), FacilitatorLocalDataStore(storIO))
            .getFacilitators(501).toList().blockingGet()
        assertEquals(listOf(listOf("Ben Okafor", "Clara Ruiz")), online.map { list -> list.map { "${it.firstName} ${it.lastName}" } })

        // A second repository over the same storIO but an unreachable server. It must still
        // complete with the same single list, so the remote failure does not reach the subscriber;
        // blockingGet would throw if it did.
        val offline = FacilitatorDataRepository(FacilitatorRemoteDataStore(unreachableSeminarApi(), storIO), FacilitatorLocalDataStore(storIO))
            .getFacilitators(501).toList().blockingGet()
        assertEquals(online, offline)
    }

    @Test
    fun noSpeakersAnywhereGivesOneEmptyList() {
        // No loginAs and nothing stored: both sources have nothing to give, and the expected
        // result is one empty emission rather than none or an error.
        val offline = FacilitatorDataRepository(FacilitatorRemoteDataStore(unreachableSeminarApi(), storIO), FacilitatorLocalDataStore(storIO))
            .getFacilitators(501).toList().blockingGet()
        assertEquals(listOf(emptyList<Any>()), offline)
    }

    @Test
    fun companyTeamsFromTheServerKeepTheirIconsWhenStored() {
        loginAs("anna@example.com", "secret1")
        // justRemote is passed as the strategy. The cast to Result.Success means any other result
        // ends the test with a ClassCastException.
        val stored = CompanyTeamDataRepository(LocalCompanyTeamDataSource(storIO), RemoteCompanyTeamDataSource(retrofit().create(CompanyApiService::class.java)))
            .loadTeams(501, RepositoryStrategy.justRemote).blockingFirst().result as Result.Success
        // Both teams come back in this order with competeIcon as an empty string, not null.
        assertEquals(listOf("Speakers" to "", "Product" to ""), stored.data.map { it.teamName to it.competeIcon })
    }
}
