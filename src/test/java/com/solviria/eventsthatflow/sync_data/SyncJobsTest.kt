/*
 * Tests the sync jobs that `SyncDataJobsManager` schedules with JobScheduler: sending queued
 * attendee sign-in statuses and queued analytics log entries to the test backend. `@Before` logs
 * in and restarts Koin with only the definitions the jobs need, all sharing one StorIO instance.
 * Each test queues rows, schedules a job, and runs its service through `runScheduled` until it
 * calls `jobFinished`. It then compares the backend's stored data with what is left in the queue.
 */
package com.solviria.eventsthatflow.sync_data

import com.solviria.eventsthatflow.ProgramRun
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.app.job.JobService
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.mapper.anlytics.UserActionLogBuilderGenericParametersApiMapper
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import com.solviria.eventsthatflow.data.api.service.AppAnalyticsApiService
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import com.solviria.eventsthatflow.data.api.service.StandInApiTest
import com.solviria.eventsthatflow.data.database.DatabaseHelper
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntity
import com.solviria.eventsthatflow.data.entity.AppLogSyncQueueItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntity
import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.di.module.AttendeeSignInQueueDataRepositoryDefinition
import com.solviria.eventsthatflow.di.module.SyncAppActionLogUseCaseDefinition
import com.solviria.eventsthatflow.di.module.SyncAttendeesSignInStatusQueueUseCaseDefinition
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetAddress

/**
 * The JobScheduler jobs that SyncDataJobsManager schedules send what the app queued offline to the
 * backend stand-in, and take it off the queue only once the server accepted it.
 */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest : StandInApiTest() {

    private lateinit var storIO: StorIOSQLite

    @Before
    fun koin() {
        // Logs in before the Retrofit services are built, so calls from the jobs are
        // authenticated.
        loginAs("anna@example.com", "secret1")
        // Registered as StorIOProvider registers them.
        storIO = DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(DatabaseHelper(RuntimeEnvironment.getApplication()))
            .addTypeMapping(AttendeeSignInSyncQueueItemEntity::class.java, AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping())
            .addTypeMapping(AppLogSyncQueueItemEntity::class.java, AppLogSyncQueueItemEntitySQLiteTypeMapping())
            .build()
        // A Koin context is already running, and Koin refuses to start a second one, so it is
        // stopped first.
        stopKoin()
        // Only the executors, StorIO, the two API services, the sign-in queue repository and the
        // two sync use cases are registered. A job that asks for anything else fails.
        startKoin {
            modules(module {
                single { AppExecutors() }
                single { storIO }
                single { retrofit().create(SeminarLocationApiService::class.java) }
                single { retrofit().create(AppAnalyticsApiService::class.java) }
                // The repository is registered under the interface as well, because the use case
                // asks for `AttendeeSignInQueueRepository`.
                single(definition = AttendeeSignInQueueDataRepositoryDefinition) bind AttendeeSignInQueueRepository::class
                // These are factories that pass on the parameters given at lookup, so each job
                // gets a new use case.
                factory { SyncAttendeesSignInStatusQueueUseCaseDefinition(this, it) }
                factory { SyncAppActionLogUseCaseDefinition(this, it) }
            })
        }
    }

    @After
    fun stopIt() {
        ProgramRun.end()
    }

    /**
     * Schedules the job on the application context, then runs the job with the id that the
     * schedule call uses.
     */
    private fun scheduleAndRun(jobId: Int, schedule: (Context) -> Unit) {
        schedule(RuntimeEnvironment.getApplication())
        runScheduled(jobId)
    }

    companion object {
        /**
         * Runs the service the scheduler holds for [jobId] as the system would (Robolectric runs no
         * scheduled job), and waits until it calls jobFinished.
         */
        fun runScheduled(jobId: Int) {
            // Exactly one pending job with this id must exist, and `single` throws if there is
            // none or more than one.
            val scheduler = RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val info = scheduler.allPendingJobs.single { it.id == jobId }
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.service.className) as Class<JobService>).create().get()
            // A true answer from `onStartJob` means the work continues asynchronously, so the loop
            // below waits for `jobFinished`.
            assertTrue(service.onStartJob(jobParameters()))
            // Polls for up to 5 seconds, idling the main looper so that results posted to it can
            // run.
            val until = System.currentTimeMillis() + 5000
            while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertTrue(shadowOf(service).isJobFinished)
        }

        /**
         * The device's network goes, or comes back reaching the internet; the connectivity service
         * tells the network callbacks of the app and of its libraries (WorkManager) of it.
         */
        fun network(on: Boolean) {
            val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // Sets the active network's connection status first, then replaces its capabilities.
            shadowOf(net.activeNetworkInfo).setConnectionStatus(on)
            // Going on adds internet, not-VCN-managed and validated capabilities. Going off leaves
            // the capability set empty.
            shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { caps ->
                if (on) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
            })
            // Lets the callbacks triggered by the change run before the test continues.
            ProgramRun.idle()
        }

        private fun jobParameters(): JobParameters {
            // The constructor with the most parameters is chosen and made accessible. Each
            // primitive parameter gets zero or false, and every other parameter gets null.
            val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
            constructor.isAccessible = true
            return constructor.newInstance(*constructor.parameterTypes.map {
                when (it) {
                    Int::class.java -> 0
                    Long::class.java -> 0L
                    Boolean::class.java -> false
                    else -> null
                }
            }.toTypedArray()) as JobParameters
        }
    }

    private fun signInQueue() = storIO.get().listOfObjects(AttendeeSignInSyncQueueItemEntity::class.java)
        .withQuery(Query.builder().table(AttendeeSignInSyncQueueItemEntity.TABLE).build()).prepare().executeAsBlocking()

    /**
     * Returns the "Participation" field of the reservation with this `RoomReservationUserID`. It
     * throws if no such reservation exists.
     */
    private fun participation(roomReservationUserId: Long) = backend.store().arr("Reservations")
        .map { it.asJsonObject }.first { it["RoomReservationUserID"].asLong == roomReservationUserId }["Participation"]

    @Test
    fun aSignInTheServerRefusesStaysQueued() {
        // 1003 is no attendee of the appointment, so the server refuses the status.
        val item = AttendeeSignInSyncQueueItemEntity(1003, 4001, "NoShow")
        // Queues the status as the app would when offline.
        storIO.put().`object`(item).prepare().executeAsBlocking()

        // Job 20 is the attendee sign-in sync.
        scheduleAndRun(20, SyncDataJobsManager::startSyncJobForAttendeeSignIn)

        // The server stored no participation for reservation 4001.
        assertEquals(null, participation(4001))
        // The refused item is still queued unchanged, so it can be sent again later.
        assertEquals(listOf(item), signInQueue())
    }

    private fun queueLogEntries(count: Int) = repeat(count) { n ->
        val entry = UserActionLogBuilderGenericParametersApi(activityId = n.toLong())
        entry.actionType = "OpenActivity"
        // Each row is stored together with the endpoint path that the send uses.
        storIO.put().`object`(UserActionLogBuilderGenericParametersApiMapper.mapToEntity(entry, "Seminar/SaveUserActionLog"))
            .prepare().executeAsBlocking()
    }

    private fun logQueue() = storIO.get().listOfObjects(AppLogSyncQueueItemEntity::class.java)
        .withQuery(Query.builder().table("app_log_data_queue").build()).prepare().executeAsBlocking()

    /**
     * Ten queued entries leave in one request to "Seminar/SaveUserActionLog" that holds all ten,
     * and the queue is then empty.
     */
    @Test
    fun queuedAnalyticsEntriesAreSentAndLeaveTheQueue() {
        // Counts the log requests already stored, so only the ones this job sends are compared.
        val before = backend.store().arr("ActionLog").size()
        queueLogEntries(10)

        // Job 30 is the analytics sync.
        scheduleAndRun(30, SyncDataJobsManager::startSyncJobForAnalyticsData)

        val sent = backend.store().arr("ActionLog")
        assertEquals(before + 1, sent.size())
        assertEquals("Seminar/SaveUserActionLog", sent.last().asJsonObject["Path"].asString)
        assertEquals(10, sent.last().asJsonObject["Entries"].asJsonArray.size())
        assertEquals(emptyList<AppLogSyncQueueItemEntity>(), logQueue())
    }

    /**
     * With nine entries nothing is sent and all nine stay queued, so ten is the smallest batch the
     * job sends.
     */
    @Test
    fun fewerThanTenAnalyticsEntriesWaitInTheQueue() {
        val before = backend.store().arr("ActionLog").size()
        queueLogEntries(9)

        scheduleAndRun(30, SyncDataJobsManager::startSyncJobForAnalyticsData)

        assertEquals(before, backend.store().arr("ActionLog").size())
        assertEquals(9, logQueue().size)
    }

    /** A network resolves names with the machine's resolver: the sandbox has no Android libcore to resolve per network. */
    @Implements(Network::class)
    class ResolvingNetwork : ShadowNetwork() {
        /**
         * `getByName` on a shadowed `Network` uses the JVM's resolver, because the sandbox has no
         * Android libcore to resolve names per network.
         */
        @Implementation
        fun getByName(host: String): InetAddress = InetAddress.getByName(host)
    }
}
