/*
 * Describes one discussion thread: its text, reply and view counters, who started and last updated
 * it, its latest post, like state and a coordinate pair. All twenty fields are private and set
 * once by the constructor, each has a matching getter and there are no setters, so an instance
 * does not change after construction. Date and time values are kept as strings in whatever format
 * the caller supplies, rather than parsed into Date objects.
 */
package com.solviria.eventsthatflow.domain.model;

public class ThreadItem {

    private long mThreadID;
    private String mName;
    private String mDescription;
    private String mDescriptionHTML;
    private int mRepliesCount;
    private int mViewsCount;
    private String mStartedDate;
    private User mStartedByUser;
    private String mUpdatedByDateTime;
    private User mUpdatedByUser;
    /**
     * mLastPost is typed as Object, so callers must cast it to use it; mLastPostID, mLastPostDate
     * and mLastPostUser are stored separately and are not derived from it.
     */
    private Object mLastPost;
    private long mLastPostID;
    private String mLastPostDate;
    private User mLastPostUser;
    private String mViewedDateTime;
    /**
     * mIsLiked and mLikesCount are set independently; nothing checks that a liked thread has a
     * count of at least one.
     */
    private boolean mIsLiked;
    private int mLikesCount;
    private User mLastLikeUser;
    /**
     * Stored as float, which keeps about seven significant decimal digits, so a longitude such as
     * 123.45678 retains only around four or five decimals.
     */
    private float mLatitude;
    private float mLongitude;

    public ThreadItem(long threadID,
                      String name,
                      String description,
                      String descriptionHTML,
                      int repliesCount,
                      int viewsCount,
                      String startedDate,
                      User startedByUser,
                      String updatedByDateTime,
                      User updatedByUser,
                      Object lastPost,
                      long lastPostID,
                      String lastPostDate,
                      User lastPostUser,
                      String viewedDateTime,
                      boolean isLiked,
                      int likesCount,
                      User lastLikeUser,
                      float latitude,
                      float longitude) {

        mThreadID = threadID;
        mName = name;
        mDescription = description;
        mDescriptionHTML = descriptionHTML;
        mRepliesCount = repliesCount;
        mViewsCount = viewsCount;
        mStartedDate = startedDate;
        mStartedByUser = startedByUser;
        mUpdatedByDateTime = updatedByDateTime;
        mUpdatedByUser = updatedByUser;
        mLastPost = lastPost;
        mLastPostID = lastPostID;
        mLastPostDate = lastPostDate;
        mLastPostUser = lastPostUser;
        mViewedDateTime = viewedDateTime;
        mIsLiked = isLiked;
        mLikesCount = likesCount;
        mLastLikeUser = lastLikeUser;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public long getThreadID() {
        return mThreadID;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDescriptionHTML() {
        return mDescriptionHTML;
    }

    public int getRepliesCount() {
        return mRepliesCount;
    }

    public int getViewsCount() {
        return mViewsCount;
    }

    public String getStartedDate() {
        return mStartedDate;
    }

    public User getStartedByUser() {
        return mStartedByUser;
    }

    public String getUpdatedByDateTime() {
        return mUpdatedByDateTime;
    }

    public User getUpdatedByUser() {
        return mUpdatedByUser;
    }

    /**
     * Returns the raw Object passed as lastPost; its concrete type is not fixed by this class.
     */
    public Object getLastPost() {
        return mLastPost;
    }

    public long getLastPostID() {
        return mLastPostID;
    }

    public String getLastPostDate() {
        return mLastPostDate;
    }

    public User getLastPostUser() {
        return mLastPostUser;
    }

    public String getViewedDateTime() {
        return mViewedDateTime;
    }

    public boolean isLiked() {
        return mIsLiked;
    }

    public int getLikesCount() {
        return mLikesCount;
    }

    public User getLastLikeUser() {
        return mLastLikeUser;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }
}
