/*
 * Gson target that pairs a seminar version number with a nested data-items payload, read from the
 * JSON keys PrimarySeminarVersionID and DataItemsModel through plain getters.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.DataItemsModelApi;

public class DictionaryDataItemsModelApi {
    @SerializedName("PrimarySeminarVersionID")
    private float mPrimarySeminarVersionID;
    @SerializedName("DataItemsModel")
    private DataItemsModelApi mDataItemsModel;

    public float getPrimarySeminarVersionID() {
        return mPrimarySeminarVersionID;
    }

    public DataItemsModelApi getDataItemsModel() {
        return mDataItemsModel;
    }

}
