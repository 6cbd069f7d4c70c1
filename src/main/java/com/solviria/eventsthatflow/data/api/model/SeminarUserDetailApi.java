/*
 * Gson model of a user's extra profile details, all strings: handles and IDs for several social
 * networks, an office address, a motto, and a favorite movie, song and quote. The fields are
 * private and have no setters, so their values come only from JSON parsing. When a key is absent,
 * its getter returns null.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only classes in this package can refer to this type by name.
 */
class SeminarUserDetailApi {
    @SerializedName("Facebook")
    private String mFacebook;
    @SerializedName("Twitter")
    private String mTwitter;
    @SerializedName("LinkedIn")
    private String mLinkedIn;
    @SerializedName("Instagram")
    private String mInstagram;
    @SerializedName("FacebookID")
    private String mFacebookID;
    @SerializedName("TwitterID")
    private String mTwitterID;
    @SerializedName("LinkedInID")
    private String mLinkedInID;
    @SerializedName("InstagramID")
    private String mInstagramID;
    @SerializedName("OfficeAddress")
    private String mOfficeAddress;
    @SerializedName("Snapchat")
    private String mSnapchat;
    /**
     * The JSON key is the all-caps MOTTO, and the field and getter keep that spelling.
     */
    @SerializedName("MOTTO")
    private String mMOTTO;
    @SerializedName("FavoriteMovie")
    private String mFavoriteMovie;
    @SerializedName("FavoriteSong")
    private String mFavoriteSong;
    @SerializedName("FavoriteQuote")
    private String mFavoriteQuote;

    /**
     * Each getter returns the parsed string unchanged, with no fallback value.
     */
    public String getFacebook() {
        return mFacebook;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public String getLinkedIn() {
        return mLinkedIn;
    }

    public String getInstagram() {
        return mInstagram;
    }

    public String getFacebookID() {
        return mFacebookID;
    }

    public String getTwitterID() {
        return mTwitterID;
    }

    public String getLinkedInID() {
        return mLinkedInID;
    }

    public String getInstagramID() {
        return mInstagramID;
    }

    public String getOfficeAddress() {
        return mOfficeAddress;
    }

    public String getSnapchat() {
        return mSnapchat;
    }

    public String getMOTTO() {
        return mMOTTO;
    }

    public String getFavoriteMovie() {
        return mFavoriteMovie;
    }

    public String getFavoriteSong() {
        return mFavoriteSong;
    }

    public String getFavoriteQuote() {
        return mFavoriteQuote;
    }
}
