/*
 * Gson wrapper that holds one user object under the key User.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModelApi {
    @Expose
    @SerializedName("User")
    public UserApi user;
}
