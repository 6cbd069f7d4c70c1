package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.EventElectiveRegisterModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedItemModelApi
import com.solviria.eventsthatflow.data.api.model.ThreadPostJson
import com.solviria.eventsthatflow.data.api.model.intermediate.SaveSuccessLongModelApi
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed, the inbox and elective sessions against the backend stand-in. */
class FeedInboxScheduleApiTest : StandInApiTest() {

    private fun feed(vararg query: Pair<String, String>) = get<List<SeminarActivityFeedItemModelApi>>(
        "Seminar/GetActivityFeeds", "SeminarID" to "501", "LoadLastPostsCount" to "3", *query).returnValue!!

    @Test
    fun postedThreadAndCommentAreReadBackNewestFirstWithPagingAndFilters() {
        loginAs("ben@example.com", "secret2")
        val saved = post<SaveSuccessLongModelApi>("Threads/SaveSeminarActivityFeedThreadV2",
            mapOf("SeminarID" to 501, "Description" to "Room change for my talk")).returnValue!!
        val threadId = gson.toJsonTree(saved).asJsonObject["SaveSuccess"].asJsonObject["Id"].asLong
        post<ThreadPostJson>("Threads/SavePost", mapOf("ThreadID" to threadId, "PostText" to "Thanks!"))
        post<Any>("Threads/ThreadLike", ThreadLikeArgs(threadId, true))

        val all = feed()
        assertEquals(listOf(5001L, threadId, 5002L), all.map { it.thread!!.threadID })
        val mine = all[1].thread!!
        assertEquals("Room change for my talk", mine.description)
        assertEquals(1, mine.likesCount)
        assertEquals("Thanks!", mine.lastThreadItemComments[0].postText)

        assertEquals(listOf(threadId), feed("PagingArgs.Page" to "2", "PagingArgs.PageSize" to "1").map { it.thread!!.threadID })
        assertEquals(setOf(threadId, 5002L), feed("Filter" to "1").map { it.thread!!.threadID }.toSet())
        assertEquals(listOf(5001L), feed("Search" to "badges").map { it.thread!!.threadID })
    }

    @Test
    fun onlyTheAuthorDeletesAThread() {
        loginAs("anna@example.com", "secret1")
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED, post<Any>("Threads/DeleteThread", mapOf("Id" to 5002)).resultCodeName)
        loginAs("ben@example.com", "secret2")
        assertEquals(0, post<Any>("Threads/DeleteThread", mapOf("Id" to 5002)).resultCode)
        assertEquals(listOf(5001L), feed().map { it.thread!!.threadID })
    }

    @Test
    fun readMessagesLeaveTheUnreadInboxAndAConnectionRequestCanBeAccepted() {
        loginAs("anna@example.com", "secret1")
        fun inbox(all: Boolean) = get<JsonObject>("Message/GetInbox", "GetAll" to all.toString()).returnValue!!
        val unread = inbox(false)
        assertEquals(listOf(6002L, 6001L), unread["Notifications"].asJsonArray.map { it.asJsonObject["MessageInstanceID"].asLong })
        assertEquals(1003L, unread["RequestedConnections"].asJsonArray[0].asJsonObject["User"].asJsonObject["UserID"].asLong)

        form("Message/SetReadStatus", "MessageInstanceID" to "6001", "IsRead" to "true")
        assertEquals(listOf(6002L), inbox(false)["Notifications"].asJsonArray.map { it.asJsonObject["MessageInstanceID"].asLong })
        assertEquals(2, inbox(true)["Notifications"].asJsonArray.size())

        post<Any>("Users/AcceptRejectUserConnection", mapOf("UserId" to 1003, "Accept" to true))
        assertEquals(0, inbox(false)["RequestedConnections"].asJsonArray.size())
        val connections = get<List<JsonObject>>("Users/GetConnectedUsers", "ConnectionType" to "Connected", "RelationType" to "All")
        assertEquals(setOf(1002L, 1003L), connections.returnValue!!.map { it["User"].asJsonObject["UserID"].asLong }.toSet())
    }

    @Test
    fun electiveGivesSeatsThenTheWaitingListAndAFreedSeatGoesToTheFirstWaiting() {
        fun register(login: String, password: String): String {
            loginAs(login, password)
            return post<EventElectiveRegisterModelApi>("Seminar/RegisterToElectiveEvent", mapOf("EventID" to 3004))
                .let { gson.toJsonTree(it.returnValue).asJsonObject["EventElectiveRegisterResultType"].asString }
        }
        assertEquals("AddedToSeatsList", register("anna@example.com", "secret1"))
        assertEquals("AlreadyAdded", register("anna@example.com", "secret1"))
        assertEquals("AddedToWaitingList", register("clara@example.com", "secret3"))

        loginAs("anna@example.com", "secret1")
        post<Any>("Seminar/UnregisterElectiveEvent", mapOf("EventId" to 3004))
        loginAs("clara@example.com", "secret3")
        val item = get<JsonObject>("Seminar/GetElectives", "SeminarID" to "501").returnValue!!["Items"].asJsonArray[0].asJsonObject
        assertTrue(item["IsUserInSeatsList"].asBoolean)
    }
}
