/*
 * Gson model of one user's profile within a seminar. It holds names, login, contact, organization
 * and location fields, a free-text biography and personal statement, custom fields, business
 * interests, and a nested detail object.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SeminarUserProfileApi {
    @SerializedName("UserBusinessInterests")
    public List<UserBusinessInterestApi> userBusinessInterests;
    @SerializedName("Location")
    public String location;
    @SerializedName("City")
    public String city;
    @SerializedName("PersonalStatement")
    public String personalStatement;
    @SerializedName("IconPath")
    public String iconPath;
    @SerializedName("Email")
    public String email;
    @SerializedName("Title")
    public String title;
    /**
     * Gson parses these Date fields with its configured date format; a value it cannot parse makes
     * the whole deserialization fail.
     */
    @SerializedName("LastModifiedByDateTime")
    public Date lastModifiedByDateTime;
    @SerializedName("Company")
    public String company;
    /**
     * The userID and seminarID fields are primitive longs, so they read as 0 when the key is
     * absent.
     */
    @SerializedName("UserID")
    public long userID;
    @SerializedName("CreatedDate")
    public Date createdDate;
    @SerializedName("Region")
    public String region;
    @SerializedName("Degree")
    public String degree;
    @SerializedName("Phone")
    public String phone;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("CustomFields")
    public List<CustomFieldModelApi> customFields;
    @SerializedName("Position")
    public String position;
    @SerializedName("SeminarID")
    public long seminarID;
    /**
     * Nested detail object that is null when the key is missing or null, so check it before
     * reading any social or favorite fields.
     */
    @SerializedName("UserDetail")
    public SeminarUserDetailApi userDetail;
    @SerializedName("Biography")
    public String biography;
    @SerializedName("Division")
    public String division;
    @SerializedName("Login")
    public String login;
    @SerializedName("Territory")
    public String territory;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("StateName")
    public String stateName;
    @SerializedName("Team")
    public String team;
}
