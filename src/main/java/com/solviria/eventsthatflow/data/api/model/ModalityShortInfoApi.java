/*
 * Gson model with the ID, name, icon path and OpenModality string of a modality. Every field is
 * marked Expose, so it is still read when Gson excludes unmarked fields.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModalityShortInfoApi {
    @SerializedName("ModalityID")
    @Expose
    public long id;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("ActivityTypeIconPath")
    @Expose
    public String activityTypeIconPath;
    @SerializedName("OpenModality")
    @Expose
    public String openModality;
}
