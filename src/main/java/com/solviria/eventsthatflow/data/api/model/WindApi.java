/*
 * Package-private Gson model of wind: speed in kph and mph, direction in integer degrees, and a
 * direction text.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

class WindApi {
    @SerializedName("Kph")
    public int kph;
    @SerializedName("Mph")
    public int mph;
    @SerializedName("Degrees")
    public int degrees;
    @SerializedName("Direction")
    public String direction;
}
