/*
 * Covers the home section. The event and its weather appear after login. A notification closed
 * while offline is queued in WorkManager and marked read once the network returns.
 * HomeScreenDataMapper orders system menu items by display order. The offline test runs with
 * SyncJobsTest.ResolvingNetwork as a shadow and switches connectivity through
 * SyncJobsTest.network. Reads are checked in the ReadDateTime of the backend's Inbox record 6002.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.mapper.home.HomeScreenDataMapper
import com.solviria.eventsthatflow.sync_data.SyncJobsTest
import com.solviria.eventsthatflow.sync_data.works.ReadNotificationSyncWork
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.widget.HomeNotificationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The event's home, as the main screen shows it after the login. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun homeShowsTheEventAfterLogin() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        // the weather comes by its own request, after the event
        val seen = awaitSeen(main, "sunny 15")
        assertTrue(seen.toString(), seen.contains("Product Summit"))
    }

    @Test
    @Config(shadows = [SyncJobsTest.ResolvingNetwork::class])
    fun aNotificationClosedOfflineIsMarkedReadWhenTheNetworkReturns() {
        // the home shows the last hour's notifications: Clara's message has just come
        synchronized(ProgramRun.backend.store()) {
            // single throws unless exactly one message 6002 exists. Its RecievedDateTime becomes
            // the current UTC time in ISO local form, whole seconds, so the home lists it.
            ProgramRun.backend.store().arr("Inbox").map { it.asJsonObject }.single { it["MessageInstanceID"].asLong == 6002L }
                .addProperty("RecievedDateTime", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now(ZoneOffset.UTC).withNano(0)))
        }
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "The keynote starts at 9:00")
        // The network is switched off before the close, so the read cannot be sent at once.
        SyncJobsTest.network(false)
        // Polls for the first HomeNotificationView whose seen texts include the message.
        val row = ProgramRun.await { views(main.window.decorView).firstOrNull { seen(it).any { t -> "The keynote starts" in t } } }
        row.findViewById<View>(R.id.close_view).performClick()
        // the read waits in WorkManager's queue for a network
        val queued = ProgramRun.await { WorkManager.getInstance(main).getWorkInfosByTag(ReadNotificationSyncWork::class.java.name).get().singleOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // The record's ReadDateTime is still JSON null, so nothing reached the backend while
        // offline.
        assertTrue(read().isJsonNull)

        SyncJobsTest.network(true)
        // Once the network returns, the queued work runs and ReadDateTime turns non-null.
        ProgramRun.await { read().takeUnless { it.isJsonNull } }
    }

    @Test
    fun systemMenuItemsFollowTheirDisplayOrder() {
        // Builds an item with the given ID and display order; its other fields are null.
        fun item(id: Long, order: Int) = MenuListItemEntity(id, "Item $id", null, null, null, order, null, null, null)
        val home = HomeScreenDataMapper.map(HomeScreenEntity(seminarId = 501, systemItemEntities = listOf(item(1, 2), item(2, 1))))
        // Items with orders 2 and 1 come out as IDs 2 then 1, sorted by ascending order rather
        // than kept in input order.
        assertEquals(listOf(2L, 1L), home.systemItems.map { it.menuItemID })
    }

    /**
     * Reads message 6002's ReadDateTime element, which is JSON null until the read arrives.
     */
    private fun read() = records("Inbox").single { it["MessageInstanceID"].asLong == 6002L }["ReadDateTime"]

    /**
     * Collects HomeNotificationViews depth first and does not look inside a match.
     */
    private fun views(view: View): List<HomeNotificationView> = when (view) {
        is HomeNotificationView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }
}
