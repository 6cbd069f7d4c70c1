/*
 * Gson model of one named item with a long ItemID, plus an external integer and an external
 * string.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class DataItemModelApi {
    @SerializedName("ItemID")
    public long itemID;
    @SerializedName("Name")
    public String name;
    @SerializedName("ExternalInt")
    public int externalInt;
    @SerializedName("ExternalData")
    public String externalData;
}
