/*
 * Gson wrapper that pairs a user profile with an integer connection state relative to the current
 * user.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SeminarUserProfileModelApi {
    @SerializedName("ConnectedStateWithCurrentUser")
    public int connectedStateWithCurrentUser;
    @SerializedName("SeminarUserProfile")
    public SeminarUserProfileApi seminarUserProfile;
}
