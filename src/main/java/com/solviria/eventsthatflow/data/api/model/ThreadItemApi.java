/*
 * Gson model of one discussion thread. It holds the thread's ID and name, a description in plain,
 * HTML and text-data forms, and counts of replies, likes and views. It also holds the like state,
 * coordinates, the users who started, updated, last posted in and last liked the thread, and its
 * latest post or posts. Every field is marked Expose.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadItemApi {
    @Expose
    @SerializedName("StartedByUser")
    public UserModelApi startedByUser;
    /**
     * Coordinates are floats, so they keep only about seven significant digits; for example,
     * 12.3456789 is held as roughly 12.345679.
     */
    @Expose
    @SerializedName("Longitude")
    public float longitude;
    @Expose
    @SerializedName("RepliesCount")
    public int repliesCount;
    @Expose
    @SerializedName("ThreadID")
    public long threadID;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("DescriptionHTML")
    public String descriptionHTML;
    @Expose
    @SerializedName("DescriptionTextData")
    public TextDataModelApi descriptionTextData;
    @Expose
    @SerializedName("IsLiked")
    public boolean isLiked;
    @Expose
    @SerializedName("LastPostUser")
    public UserModelApi lastPostUser;
    /**
     * Dates are kept as raw strings, unlike the Date fields of the profile model, so any parsing
     * is left to the code that reads them.
     */
    @Expose
    @SerializedName("StartedDate")
    public String startedDate;
    @Expose
    @SerializedName("LikesCount")
    public int likesCount;
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("Latitude")
    public float latitude;
    /**
     * Both the single last post and the list of last posts are mapped; when either key is absent
     * from a response, that field stays null.
     */
    @Expose
    @SerializedName("LastPost")
    public ThreadItemComment lastThreadItemComment;
    @Expose
    @SerializedName("LastPosts")
    public List<ThreadItemComment> lastThreadItemComments;
    @Expose
    @SerializedName("LastPostID")
    public long lastPostID;
    @Expose
    @SerializedName("ViewsCount")
    public int viewsCount;
    @Expose
    @SerializedName("UpdatedByUser")
    public UserModelApi updatedByUser;
    @Expose
    @SerializedName("LastPostDate")
    public String lastPostDate;
    @Expose
    @SerializedName("ViewedDateTime")
    public String viewedDateTime;
    @Expose
    @SerializedName("UpdatedByDateTime")
    public String updatedByDateTime;
    @Expose
    @SerializedName("LastLikeUser")
    public UserModelApi lastLikeUser;

}
