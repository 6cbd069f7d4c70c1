/*
 * Wraps a ThreadItem with the attachment shown for it in a seminar activity feed: image path and
 * size, an attachment-type string, a question set and a question session id. Fields are private,
 * set once by the constructor and exposed through getters only.
 */
package com.solviria.eventsthatflow.domain.model.feed;

import com.solviria.eventsthatflow.domain.model.ThreadItem;

public class SeminarActivityFeedItem {
    private ThreadItem mThread;
    private String mImagePath;
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Held as a plain String; the constructor does not check it against the
     * ActivityFeedAttachmentType constants.
     */
    private String mActivityFeedAttachmentType;
    private Object mQuestionSet;
    private long mQuestionSessionID;

    public SeminarActivityFeedItem(ThreadItem thread, String imagePath, int imageWidth, int imageHeight, String activityFeedAttachmentType, Object questionSet, long questionSessionID) {
        mThread = thread;
        mImagePath = imagePath;
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        mActivityFeedAttachmentType = activityFeedAttachmentType;
        mQuestionSet = questionSet;
        mQuestionSessionID = questionSessionID;
    }

    public ThreadItem getThread() {
        return mThread;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public String getActivityFeedAttachmentType() {
        return mActivityFeedAttachmentType;
    }

    public Object getQuestionSet() {
        return mQuestionSet;
    }

    public long getQuestionSessionID() {
        return mQuestionSessionID;
    }
}
