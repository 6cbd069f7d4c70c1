/*
 * Gson wrapper that holds the list of thread attachments under the Items key. The list is marked
 * Expose for Gson setups that require the mark.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultListOfThreadAttachmentModelApi {
    @Expose
    @SerializedName("Items")
    public List<ThreadAttachmentModelApi> items;
}
