/*
 * Gson data holder for a meet-up as it appears in JSON. Each public field is bound to its JSON key
 * through @SerializedName. Nested users, the guide and the sender come from the types imported
 * above. The class has no logic and no database mapping of its own.
 */
package com.solviria.eventsthatflow.data.entity;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.api.response.SeminarUserJson;
import com.solviria.eventsthatflow.data.entity.intermediate.GuideModelEntity;
import com.solviria.eventsthatflow.data.entity.intermediate.SeminarUserModelEntity;

import java.util.List;

public class MeetUpItemEntity {

    /**
     * The key names are capitalised, so a Java field can be renamed freely as long as its
     * annotation string stays the same.
     */
    @SerializedName("FromUserID")
    public long fromUserID;

    @SerializedName("FromUser")
    public SeminarUserJson fromUser;

    @SerializedName("SeminarMeetUpID")
    public long seminarMeetUpID;

    /**
     * Dates stay in the JSON's string form, and this class does no date parsing.
     */
    @SerializedName("MeetUpDate")
    public String meetUpDate;

    @SerializedName("Caption")
    public String caption;

    @SerializedName("Location")
    public String location;

    @SerializedName("UserMessage")
    public String userMessage;

    @SerializedName("Guide")
    public GuideModelEntity guide;

    @SerializedName("Users")
    public List<SeminarUserModelEntity> users;

    /**
     * Primitive booleans cannot hold null, so a missing key leaves these fields false.
     */
    @SerializedName("Confirmed")
    public boolean confirmed;

    @SerializedName("Rescheduled")
    public boolean rescheduled;

    @SerializedName("ConfirmedByAll")
    public boolean confirmedByAll;

    @SerializedName("LastModifiedByDateTime")
    public String lastModifiedByDateTime;
}
