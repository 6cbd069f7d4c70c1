/*
 * Request body for adding a connection with another user; callers build it only through the two
 * create factories, which pass through to the private constructor, and the shorter form leaves the
 * seminar version null.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

public class AddUserConnectionArgs {

    @SerializedName("WithUserId")
    private long userId;
    @SerializedName("ConnectionType")
    private String connectionType;
    @SerializedName("SeminarVersionID")
    private Double seminarVersionId;

    private AddUserConnectionArgs(long userId, String connectionType, Double seminarVersionId) {
        this.userId = userId;
        this.connectionType = connectionType;
        this.seminarVersionId = seminarVersionId;
    }

    /**
     * With Gson's default settings a null field is left out, so this form sends no
     * SeminarVersionID key at all.
     */
    public static AddUserConnectionArgs create(long userId, String connectionType) {
        return new AddUserConnectionArgs(userId, connectionType, null);
    }

    public static AddUserConnectionArgs create(long userId, String connectionType, Double seminarVersionId) {
        return new AddUserConnectionArgs(userId, connectionType, seminarVersionId);
    }
}
