/*
 * Gson model that pairs the grouped item lists with a PrimarySeminarVersionID. Both are read
 * through getters, and a missing ID reads as 0.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class DictionaryDataItemsModelApi {
    @SerializedName("DictionaryDataItems")
    private DataItemsModelApi mDictionaryDataItems;
    @SerializedName("PrimarySeminarVersionID")
    private long mPrimarySeminarVersionID;

    public long getPrimarySeminarVersionID() {
        return mPrimarySeminarVersionID;
    }

    public DataItemsModelApi getDictionaryDataItems() {
        return mDictionaryDataItems;
    }
}
