/*
 * Gson model with an integer Ordinal plus Code, Name and ConnectCompeteTileIcon strings.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SeminarCompeteApi {
    @SerializedName("Ordinal")
    public int ordinal;
    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    @SerializedName("ConnectCompeteTileIcon")
    public String connectCompeteTileIcon;
}
