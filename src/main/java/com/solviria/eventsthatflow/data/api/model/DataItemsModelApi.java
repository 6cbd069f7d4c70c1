/*
 * Gson model that groups four lists of items: countries, airline preferences, hotel preferences
 * and dietary restrictions. The lists can only be read, through getters.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItemsModelApi {
    @SerializedName("Countries")
    private List<DataItemModelApi> mCountries;
    @SerializedName("AirlinePreference")
    private List<DataItemModelApi> mAirlinePreference;
    @SerializedName("HotelPreference")
    private List<DataItemModelApi> mHotelPreference;
    @SerializedName("DietaryRestrictions")
    private List<DataItemModelApi> mDietaryRestrictions;

    /**
     * Each getter returns the parsed list itself, or null when its key was missing from the JSON.
     */
    public List<DataItemModelApi> getCountries() {
        return mCountries;
    }

    public List<DataItemModelApi> getAirlinePreference() {
        return mAirlinePreference;
    }

    public List<DataItemModelApi> getHotelPreference() {
        return mHotelPreference;
    }

    public List<DataItemModelApi> getDietaryRestrictions() {
        return mDietaryRestrictions;
    }
}
