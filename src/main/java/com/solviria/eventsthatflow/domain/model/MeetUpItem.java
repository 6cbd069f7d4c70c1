/*
 * Holds one meet-up record: who proposed it, when it takes place, its confirmation and
 * rescheduling flags, the invited users, a guide and a location. The constructor copies each
 * argument into a private field and getters expose them; there are no setters, so the fields are
 * fixed after construction, although the Date and List references are returned as stored and
 * callers can still change their contents.
 */
package com.solviria.eventsthatflow.domain.model;

import java.util.Date;
import java.util.List;

public class MeetUpItem {

    private long mSeminarMeetUpID;
    private long mFromUserID;
    /**
     * mFromUser is kept alongside mFromUserID; the constructor does not check that the two refer
     * to the same user.
     */
    private SeminarUser mFromUser;
    private Date mMeetUpDate;
    private Date mLastModifiedByDateTime;
    private boolean mConfirmed;
    private boolean mRescheduled;
    /**
     * mConfirmedByAll is an independent flag, not derived from mConfirmed or from the contents of
     * mUsers.
     */
    private boolean mConfirmedByAll;
    private String mCaption;
    private List<SeminarUser> mUsers;
    private Guide mGuide;
    private String mLocation;
    private String mUserMessage;

    public MeetUpItem(long seminarMeetUpID,
                      long fromUserID,
                      SeminarUser fromUser,
                      Date meetUpDate,
                      Date lastModifiedByDateTime,
                      boolean confirmed,
                      boolean rescheduled,
                      boolean confirmedByAll,
                      String caption,
                      List<SeminarUser> users,
                      Guide guide,
                      String location,
                      String userMessage) {

        mSeminarMeetUpID = seminarMeetUpID;
        mFromUserID = fromUserID;
        mFromUser = fromUser;
        mMeetUpDate = meetUpDate;
        mLastModifiedByDateTime = lastModifiedByDateTime;
        mConfirmed = confirmed;
        mRescheduled = rescheduled;
        mConfirmedByAll = confirmedByAll;
        mCaption = caption;
        mUsers = users;
        mGuide = guide;
        mLocation = location;
        mUserMessage = userMessage;
    }

    public long getSeminarMeetUpID() {
        return mSeminarMeetUpID;
    }

    public long getFromUserID() {
        return mFromUserID;
    }

    public SeminarUser getFromUser() {
        return mFromUser;
    }

    public Date getMeetUpDate() {
        return mMeetUpDate;
    }

    public Date getLastModifiedByDateTime() {
        return mLastModifiedByDateTime;
    }

    public boolean isConfirmed() {
        return mConfirmed;
    }

    public boolean isRescheduled() {
        return mRescheduled;
    }

    public boolean isConfirmedByAll() {
        return mConfirmedByAll;
    }

    public String getCaption() {
        return mCaption;
    }

    /**
     * Returns the same list instance passed to the constructor, so changes made through it are
     * visible in this item.
     */
    public List<SeminarUser> getUsers() {
        return mUsers;
    }

    public Guide getGuide() {
        return mGuide;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getUserMessage() {
        return mUserMessage;
    }
}
