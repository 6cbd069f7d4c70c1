/*
 * Checks that EventsFilterPresenter offers the seminar names and companies held in the local
 * store, and that it passes the applied filter back through its view. Before each test, koin signs
 * in and builds a StorIO database over DatabaseHelper. It then fills the database from the server
 * through SeminarItemDataRepository and restarts Koin with a module that binds
 * GetSeminarItemsLocalUseCase to that repository. Each test drives the presenter against a
 * recording View. It polls with await until names or an error arrive, so the asynchronous load has
 * finished before anything is asserted.
 */
package com.solviria.eventsthatflow.ui.component.event.filter

import com.solviria.eventsthatflow.ProgramRun
import android.app.Activity
import android.os.Looper
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.StandInApiTest
import com.solviria.eventsthatflow.data.database.DatabaseHelper
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarItemEntitySQLiteTypeMapping
import com.solviria.eventsthatflow.data.repository.SeminarItemDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsLocalUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Filtering the events list: the filter offers the events stored from the stand-in and hands back what was chosen. */
@RunWith(RobolectricTestRunner::class)
class EventsFilterPresenterTest : StandInApiTest() {

    /**
     * Keeps only what the presenter hands over: the seminar names, all companies, the finish
     * result and whether the error state was shown. Every other callback does nothing. Fields
     * start as null or false so a wait can tell a delivered value from none.
     */
    private class View : EventsFilterView {
        var names: Set<String>? = null
        var companies: Set<String>? = null
        var result: Pair<Int, EventsFilterModel?>? = null
        var error = false
        override fun showProgress(isShow: Boolean) = Unit
        override fun setupSearch(searchQuery: String) = Unit
        override fun setupSeminarNames(prepareSeminarNames: Set<String>) {
            names = prepareSeminarNames
        }
        override fun setupDisplayingItemsCount(displayingItemsCount: Int) = Unit
        override fun setupCompanyItems(allCompanies: Set<String>, selectedCompanies: Set<String>) {
            companies = allCompanies
        }
        override fun setupArrangeItems(allItems: List<EventsFilterModel.ArrangeType>, selectedItems: List<EventsFilterModel.ArrangeType>) = Unit
        override fun clearSearchState() = Unit
        override fun clearArrangeState(arrangeBy: EventsFilterModel.ArrangeType) = Unit
        override fun clearFilterState() = Unit
        /**
         * The code and the model are stored as one pair, so a single field holds the whole finish
         * call.
         */
        override fun finishActivity(resultCode: Int, eventsFilterModel: EventsFilterModel?) {
            result = resultCode to eventsFilterModel
        }
        override fun showErrorState() {
            error = true
        }
    }

    private lateinit var storIO: StorIOSQLite
    private lateinit var repository: SeminarItemDataRepository

    @Before
    fun koin() {
        loginAs("anna@example.com", "secret1")
        storIO = DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(DatabaseHelper(RuntimeEnvironment.getApplication()))
            .addTypeMapping(SeminarItemEntity::class.java, SeminarItemEntitySQLiteTypeMapping())
            .build()
        // Both data stores get the same storIO, so rows written during the remote fetch are read
        // back by the local store.
        repository = SeminarItemDataRepository(SeminarItemLocalDataStore(storIO),
            SeminarItemRemoteDataStore(retrofit().create(SeminarApiService::class.java), storIO))
        // The events list loads the events from the server into the local store first.
        repository.getSeminars().blockingFirst()
        // stopKoin first clears any context left over from another test, because startKoin will
        // not start a second one while one is running.
        stopKoin()
        startKoin {
            modules(module {
                single { GetSeminarItemsLocalUseCase(AppExecutors(), repository) }
            })
        }
    }

    @After
    fun stopIt() {
        ProgramRun.end()
    }

    /**
     * Polls done for up to five seconds, running queued main-looper work between checks so posted
     * callbacks can fire. On timeout it returns quietly, so a slow load shows up as the later !!
     * or assertion failing rather than here.
     */
    private fun await(done: () -> Boolean) {
        val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (!done() && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun offersTheStoredEventsAndReturnsTheChosenFilter() {
        val view = View()
        val presenter = EventsFilterPresenter(view)
        presenter.initialize(null, 2)
        // The wait also ends on the error state, so a failed load stops polling at once instead of
        // after five seconds; the !! below then fails the test.
        await { view.names != null || view.error }

        // toList keeps the set's iteration order, so these assertions also fix the order in which
        // the presenter fills the sets.
        assertEquals(listOf("Partner Day", "Product Summit"), view.names!!.toList())
        assertEquals(listOf("Contoso", "Northwind"), view.companies!!.toList())

        // Applying the query "summit", name ordering and an empty third list must finish with
        // RESULT_OK and a model carrying that query and ordering.
        presenter.onApplyFilter("summit", listOf(EventsFilterModel.ArrangeType.NAME), listOf())
        assertEquals(Activity.RESULT_OK, view.result!!.first)
        assertEquals("summit", view.result!!.second!!.searchQuery)
        assertEquals(EventsFilterModel.ArrangeType.NAME, view.result!!.second!!.arrangeBy)
    }

    @Test
    fun anEventTheServerNoLongerListsIsNotOffered() {
        // The backend store is edited under its lock; first throws if no seminar has that name.
        synchronized(backend.store()) {
            val seminars = backend.store().arr("Seminars")
            seminars.remove(seminars.first { it.asJsonObject["Name"].asString == "Partner Day" })
        }
        // The fetch is repeated after the server drops the seminar, so the assertion shows the
        // stale local row is removed rather than kept.
        repository.getSeminars().blockingFirst()
        val view = View()
        EventsFilterPresenter(view).initialize(null, 1)
        await { view.names != null || view.error }

        assertEquals(listOf("Product Summit"), view.names!!.toList())
    }
}
