/*
 * Gson target for an unread-counts response: the top-level UnreadMessageCounts key maps to the
 * nested static class, whose fields hold one count per category plus a total.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUnreadMessageCountJson {
    @Expose
    @SerializedName("UnreadMessageCounts")
    public UnreadMessageCounts unreadMessageCounts;

    /**
     * Counts are boxed Integers, so a category missing from the JSON stays null rather than 0, and
     * callers must check for null before unboxing.
     */
    public static class UnreadMessageCounts {
        @Expose
        @SerializedName("MeetUpsCount")
        public Integer meetUpsCount;

        @Expose
        @SerializedName("RequestedConnectionsCount")
        public Integer requestedConnectionsCount;

        @Expose
        @SerializedName("UnreadConversationsCount")
        public Integer unreadConversationsCount;

        @Expose
        @SerializedName("UnreadCountTotal")
        public Integer unreadCountTotal;

        @Expose
        @SerializedName("UnreadMessagesCount")
        public Integer unreadMessagesCount;

        @Expose
        @SerializedName("UnreadNotificationsCount")
        public Integer unreadNotificationsCount;

        @Expose
        @SerializedName("UnreadSharingsCount")
        public Integer unreadSharingsCount;
    }
}
