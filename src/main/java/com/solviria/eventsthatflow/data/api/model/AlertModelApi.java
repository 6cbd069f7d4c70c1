/*
 * Gson model of an alert with a title, a description, a uri and the two integers time and expires.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class AlertModelApi {
    @SerializedName("expires")
    public int expires;
    @SerializedName("description")
    public String description;
    @SerializedName("uri")
    public String uri;
    @SerializedName("title")
    public String title;
    @SerializedName("time")
    public int time;

}
