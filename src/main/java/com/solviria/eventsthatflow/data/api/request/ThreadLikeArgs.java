/*
 * Body that sets the like state of one thread, sent as ThreadID and IsLike; it is either built in
 * one call, or built empty and filled by the setters, in which case threadID stays 0 and isLike
 * false until set.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadLikeArgs {
    @Expose
    @SerializedName("ThreadID")
    private long threadID;
    @Expose
    @SerializedName("IsLike")
    private boolean isLike;

    public ThreadLikeArgs() {
    }

    public ThreadLikeArgs(long threadID, boolean isLike) {
        this.threadID = threadID;
        this.isLike = isLike;
    }

    public void setThreadID(long threadID) {
        this.threadID = threadID;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
