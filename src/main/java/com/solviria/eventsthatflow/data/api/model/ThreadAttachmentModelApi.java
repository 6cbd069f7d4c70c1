/*
 * Gson model of one thread attachment: name, URL, meta info and ID. The ID is a boxed Long, so a
 * missing key reads as null, not 0.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadAttachmentModelApi {
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("ThreadAttachmentID")
    public Long threadAttachmentID;
    @Expose
    @SerializedName("AttachmentUrl")
    public String attachmentUrl;
    @Expose
    @SerializedName("MetaInfo")
    public String metaInfo;
}
