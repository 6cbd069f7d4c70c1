/*
 * Gson model of a flags object: a list of source names, a units string, and two strings whose
 * hyphenated keys cannot be Java names, so SerializedName maps them.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlagsModelApi {
    @SerializedName("sources")
    public List<String> sources;
    @SerializedName("units")
    public String units;
    @SerializedName("darksky-unavailable")
    public String darkskyUnavailable;
    @SerializedName("metno-license")
    public String metnoLicense;

}
