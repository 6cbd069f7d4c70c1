/*
 * Gson model of six boolean flags for a seminar: home sections, reservations, leads, activity
 * feeds, activity feeds with photo, and facilitators. Any absent key reads as false.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SeminarOverallDataApi {
    @SerializedName("HasHomeSections")
    public boolean hasHomeSections;
    @SerializedName("HasReservations")
    public boolean hasReservations;
    @SerializedName("HasLeads")
    public boolean hasLeads;
    @SerializedName("HasActivityFeeds")
    public boolean hasActivityFeeds;
    @SerializedName("HasActivityFeedsWithPhoto")
    public boolean hasActivityFeedsWithPhoto;
    @SerializedName("HasFacilitators")
    public boolean hasFacilitators;

}
