/*
 * Gson wrapper whose only key, SeminarWheel, is parsed into a SeminarWheelApi that the getter
 * returns, or null when the key is missing.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.SeminarWheelApi;

//todo the wrapper class.
public class SeminarWheelModelApi {
    @SerializedName("SeminarWheel")
    private SeminarWheelApi mSeminarWheel;

    public SeminarWheelApi getSeminarWheel() {
        return mSeminarWheel;
    }
}
