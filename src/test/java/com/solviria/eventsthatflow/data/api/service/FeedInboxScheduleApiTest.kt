/*
 * Checks the activity feed, thread deletion, the inbox with its connection requests, and elective
 * seats. The service getters create services on each access, so every call carries the token of
 * the latest loginAs. Within a test each step builds on data the earlier steps changed, for
 * example the posted thread that later pages and filters must find.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.AcceptRejectUserConnectionArgs
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.data.api.request.ThreadPostSaveJson
import com.solviria.eventsthatflow.data.api.request.UnRegisterToElectiveEventsParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed, the inbox and elective sessions, through the app's services, against the backend stand-in. */
class FeedInboxScheduleApiTest : StandInApiTest() {

    private val seminars get() = retrofit().create(SeminarApiService::class.java)
    private val threads get() = retrofit().create(ThreadsApiService::class.java)
    private val messages get() = retrofit().create(MessageApiService::class.java)

    /**
     * Reads the feed of seminar 501 with the fixed arguments 3 and false, and returns thread ids
     * in server order. Page, size, search and filter stay null unless they are given.
     */
    private fun feed(page: Int? = null, size: Int? = null, search: String? = null, filter: Int? = null) =
        seminars.getActivityFeeds(501, null, 3, false, page, size, search, filter).blockingGet().returnValue!!
            .map { it.thread!!.threadID }

    @Test
    fun postedThreadAndCommentAreReadBackNewestFirstWithPagingAndFilters() {
        loginAs("ben@example.com", "secret2")
        val threadId = threads.saveSeminarActivityFeedThreadV2(SaveSeminarActivityFeedThreadV2Args(seminarID = 501,
            description = "Room change for my talk")).blockingGet().returnValue!!.saveSuccessLong.id
        threads.sendComment(ThreadPostSaveJson().apply { threadID = threadId; postText = "Thanks!" }).blockingGet()
        // threadLike is read with blockingFirst because it returns a stream rather than a single
        // result.
        threads.threadLike(ThreadLikeArgs(threadId, true)).blockingFirst()

        // The new thread is listed second, between the two existing threads 5001 and 5002.
        assertEquals(listOf(5001L, threadId, 5002L), feed())
        // Relies on the service's default arguments and takes index 1, which holds the new thread.
        val mine = seminars.getActivityFeeds(501, null, 3).blockingGet().returnValue!!.get(1).thread!!
        assertEquals("Room change for my talk", mine.description)
        assertEquals(1, mine.likesCount)
        assertEquals("Thanks!", mine.lastThreadItemComments[0].postText)

        // Page 2 of size 1 returns only the second entry, the new thread, so pages start at 1.
        assertEquals(listOf(threadId), feed(page = 2, size = 1))
        // Filter 1 keeps the new thread and 5002 but drops 5001; the order is not checked.
        assertEquals(setOf(threadId, 5002L), feed(filter = 1).toSet())
        assertEquals(listOf(5001L), feed(search = "badges"))
    }

    @Test
    fun onlyTheAuthorDeletesAThread() {
        loginAs("anna@example.com", "secret1")
        // A user who isn't the author of 5002 gets ARGUMENT_VALIDATION_FAILED. The author's delete
        // then succeeds, leaving only 5001 in the feed.
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED, threads.deleteThread(GetByLongId(5002)).blockingFirst().resultCodeName)
        loginAs("ben@example.com", "secret2")
        assertEquals(0, threads.deleteThread(GetByLongId(5002)).blockingFirst().resultCode)
        assertEquals(listOf(5001L), feed())
    }

    @Test
    fun readMessagesLeaveTheUnreadInboxAndAConnectionRequestCanBeAccepted() {
        loginAs("anna@example.com", "secret1")
        fun inbox(all: Boolean) = messages.getInbox(null, null, all).blockingGet().returnValue!!
        val unread = inbox(false)
        // The unread inbox lists 6002 before 6001, and messageInstanceId is converted with toLong
        // before comparing.
        assertEquals(listOf(6002L, 6001L), unread.inbox.map { it.messageInstanceId.toLong() })
        assertEquals(1003L, unread.requests.single().user!!.userID)

        // Marking 6001 as read removes it from the unread view, while inbox(true) still returns
        // both messages.
        messages.setReadStatus("6001", isRead = true).blockingGet()
        assertEquals(listOf(6002L), inbox(false).inbox.map { it.messageInstanceId.toLong() })
        assertEquals(2, inbox(true).inbox.size)

        // Accepting the request from 1003 empties the requests list and adds 1003 to the
        // connections, beside 1002.
        retrofit().create(UsersApiService::class.java).acceptRejectUserConnection(AcceptRejectUserConnectionArgs(1003, true, null)).blockingGet()
        assertEquals(0, inbox(false).requests.size)
        val connections = seminars.getConnectedUsers(null, "Connected", "All", 501, null, null).blockingFirst().returnValue!!
        assertEquals(setOf(1002L, 1003L), connections.map { it.user!!.userID }.toSet())
    }

    @Test
    fun electiveGivesSeatsThenTheWaitingListAndAFreedSeatGoesToTheFirstWaiting() {
        // Logs in, registers to elective 3004 and returns the result type string.
        fun register(login: String, password: String): String {
            loginAs(login, password)
            return seminars.registerToElectiveEvent(3004, false).blockingGet().returnValue!!.eventElectiveRegisterResultType
        }
        assertEquals("AddedToSeatsList", register("anna@example.com", "secret1"))
        assertEquals("AlreadyAdded", register("anna@example.com", "secret1"))
        // The third registration goes to the waiting list, so the seats are already taken.
        assertEquals("AddedToWaitingList", register("clara@example.com", "secret3"))

        loginAs("anna@example.com", "secret1")
        seminars.unregisterElectiveEvent(UnRegisterToElectiveEventsParameters(3004)).blockingGet()
        loginAs("clara@example.com", "secret3")
        // After the seat holder unregisters, the first waiting user is moved into the seats list.
        assertTrue(seminars.getElectives(501).blockingGet().returnValue!!.items.single { it.eventID == 3004L }.isUserInSeatsList)
    }
}
