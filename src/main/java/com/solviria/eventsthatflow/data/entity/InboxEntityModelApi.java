/*
 * Holds one inbox message as Gson reads it from JSON, with each public field filled from the key
 * named in its SerializedName annotation. Dates and ids stay as raw strings and are not parsed
 * here. Nested custom items and message links are read into lists of their own API model types.
 */
package com.solviria.eventsthatflow.data.entity;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.model.CustomItemInfoApi;
import com.solviria.eventsthatflow.data.api.model.MessageLinkModelApi;

import java.util.List;

public class InboxEntityModelApi {

    @SerializedName("MessageInstanceID")
    public String messageInstanceId;

    @SerializedName("LastMessageInstanceID")
    public String lastMessageInstanceId;

    @SerializedName("Subject")
    public String subject;

    /**
     * Gson matches the key exactly as spelled in the annotation, RecievedDateTime. Renaming the
     * Java field is harmless, but changing the annotation string stops this field from being
     * filled.
     */
    @SerializedName("RecievedDateTime")
    public String recievedDateTime;


    @SerializedName("ReadDateTime")
    public String readDateTime;

    @SerializedName("BodyHTML")
    public String bodyHTML;

    @SerializedName("ToAsString")
    public String toAsString;

    @SerializedName("FromAsString")
    public String fromAsString;

    @SerializedName("ParentID")
    public String parentId;

    @SerializedName("AttachmentUrl")
    public String attachmentUrl;

    @SerializedName("AttachmentFileName")
    public String attachmentFileName;

    @SerializedName("UsersInDialogIds")
    public String usersInDialogIds;

    @SerializedName("UsersInDialogAsString")
    public String usersInDialogAsString;

    @SerializedName("SmallImageUrl")
    public String smallImageUrl;

    @SerializedName("MediumImageUrl")
    public String mediumImageUrl;

    @SerializedName("ManagerHighlight")
    public boolean managerHighlight;

    @SerializedName("CustomItems")
    public List<CustomItemInfoApi> customItems;

    @SerializedName("MessageLinks")
    public List<MessageLinkModelApi> messageLinks;



}
