/*
 * Gson model that carries one user ID under the key UserID.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ExcludeAsMessageRecipientModelApi {
    @SerializedName("UserID")
    public long userID;
}
