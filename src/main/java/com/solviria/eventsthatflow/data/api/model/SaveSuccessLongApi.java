/*
 * Gson model that reads one long value from the Id key.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SaveSuccessLongApi {
    @SerializedName("Id")
    public long id;
}
