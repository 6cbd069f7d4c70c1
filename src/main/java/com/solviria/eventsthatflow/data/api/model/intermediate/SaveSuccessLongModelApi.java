/*
 * Gson wrapper that unpacks the SaveSuccess key of a response into a SaveSuccessLongApi, which the
 * getter returns, or null if absent.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.SaveSuccessLongApi;

public class SaveSuccessLongModelApi {
    @SerializedName("SaveSuccess")
    private SaveSuccessLongApi mSaveSuccessLong;

    public SaveSuccessLongApi getSaveSuccessLong() {
        return mSaveSuccessLong;
    }
}
