/*
 * Plain data holder that Gson fills from JSON, each field bound to the key named in its
 * @SerializedName annotation, such as GuideID or HoursOfOperation.
 */
package com.solviria.eventsthatflow.data.entity;

import com.google.gson.annotations.SerializedName;

public class GuideEntity {

    @SerializedName("GuideID")
    public long guideID;

    @SerializedName("Name")
    public String name;

    @SerializedName("Phone")
    public String phone;

    @SerializedName("Description")
    public String description;

    @SerializedName("Directions")
    public String directions;

    /**
     * Distance arrives as text and is kept as text, not as a number.
     */
    @SerializedName("Distance")
    public String distance;

    @SerializedName("HoursOfOperation")
    public String hoursOfOperation;

    @SerializedName("Cuisine")
    public String cuisine;

    /**
     * When the JSON lacks this key, the float keeps its default of 0.
     */
    @SerializedName("Latitude")
    public float latitude;

    @SerializedName("Longitude")
    public float longitude;

    @SerializedName("ImagePath")
    public String imagePath;

    @SerializedName("IPadImagePath")
    public String iPadImagePath;

    @SerializedName("NavigateUrl")
    public String navigateUrl;

    public GuideEntity() {
    }
}
