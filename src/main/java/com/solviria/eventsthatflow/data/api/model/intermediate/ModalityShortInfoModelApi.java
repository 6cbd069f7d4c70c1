/*
 * Gson wrapper for a body whose single key ModalityShortInfo holds the inner object; the getter
 * returns it, or null if the key was absent.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.ModalityShortInfoApi;

//todo the wrapper class.
public class ModalityShortInfoModelApi {
    @Expose
    @SerializedName("ModalityShortInfo")
    private ModalityShortInfoApi modalityShortInfo;

    public ModalityShortInfoApi getModalityShortInfo() {
        return modalityShortInfo;
    }
}
