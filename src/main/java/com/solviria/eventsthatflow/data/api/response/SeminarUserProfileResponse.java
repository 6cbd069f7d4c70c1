/*
 * Gson target for a seminar user's profile response. The profile sits under SeminarUserProfile and
 * is mapped to a SeminarUserJson, and ConnectedStateWithCurrentUser is read as an int. The inner
 * UserDetail class holds social links and their IDs, an office address and personal favourites as
 * nullable strings, each with a getter and a setter.
 */
package com.solviria.eventsthatflow.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeminarUserProfileResponse {

    @SerializedName("SeminarUserProfile")
    private SeminarUserJson mProfileJson;
    /**
     * This is a primitive int, so a response without this key yields 0, which cannot be told apart
     * from a 0 that was actually sent.
     */
    @SerializedName("ConnectedStateWithCurrentUser")
    private int mConnectedStateWithCurrentUser;

    public int getConnectedStateWithCurrentUser() {
        return mConnectedStateWithCurrentUser;
    }

    public SeminarUserJson getProfileJson() {
        return mProfileJson;
    }

    /**
     * UserDetail is an inner, non-static class, so creating one in code needs an enclosing
     * instance, as in response.new UserDetail().
     */
    public class UserDetail {

        @SerializedName("SeminarID")
        private Long seminarId;
        @Expose
        @SerializedName("Facebook")
        private String facebook;
        @Expose
        @SerializedName("Twitter")
        private String twitter;
        @Expose
        @SerializedName("LinkedIn")
        private String linkedIn;
        @Expose
        @SerializedName("Instagram")
        private String instagram;
        /**
         * Each network has two fields, the plain one and one with an ID suffix, under separate
         * JSON keys; nothing here keeps the two in step.
         */
        @Expose
        @SerializedName("FacebookID")
        private String facebookID;
        @Expose
        @SerializedName("TwitterID")
        private String twitterID;
        @Expose
        @SerializedName("LinkedInID")
        private String linkedInID;
        @Expose
        @SerializedName("InstagramID")
        private String instagramID;
        @Expose
        @SerializedName("OfficeAddress")
        private String officeAddress;
        @Expose
        @SerializedName("Snapchat")
        private String snapchat;
        /**
         * Filled from the upper-case JSON key MOTTO; Gson matches keys case-sensitively, so a key
         * spelled Motto would not fill it.
         */
        @Expose
        @SerializedName("MOTTO")
        private String motto;
        @Expose
        @SerializedName("FavoriteMovie")
        private String favoriteMovie;
        @Expose
        @SerializedName("FavoriteSong")
        private String favoriteSong;
        @Expose
        @SerializedName("FavoriteQuote")
        private String favoriteQuote;

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public String getLinkedIn() {
            return linkedIn;
        }

        public void setLinkedIn(String linkedIn) {
            this.linkedIn = linkedIn;
        }

        public String getInstagram() {
            return instagram;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public String getFacebookID() {
            return facebookID;
        }

        public void setFacebookID(String facebookID) {
            this.facebookID = facebookID;
        }

        public String getTwitterID() {
            return twitterID;
        }

        public void setTwitterID(String twitterID) {
            this.twitterID = twitterID;
        }

        public String getLinkedInID() {
            return linkedInID;
        }

        public void setLinkedInID(String linkedInID) {
            this.linkedInID = linkedInID;
        }

        public String getInstagramID() {
            return instagramID;
        }

        public void setInstagramID(String instagramID) {
            this.instagramID = instagramID;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getSnapchat() {
            return snapchat;
        }

        public void setSnapchat(String snapchat) {
            this.snapchat = snapchat;
        }

        /**
         * getMOTTO/setMOTTO and getMotto/setMotto further down read and write the same motto
         * field, so either pair gives the same value.
         */
        public String getMOTTO() {
            return motto;
        }

        public void setMOTTO(String motto) {
            this.motto = motto;
        }

        public String getFavoriteMovie() {
            return favoriteMovie;
        }

        public void setFavoriteMovie(String favoriteMovie) {
            this.favoriteMovie = favoriteMovie;
        }

        public String getFavoriteSong() {
            return favoriteSong;
        }

        public void setFavoriteSong(String favoriteSong) {
            this.favoriteSong = favoriteSong;
        }

        public String getFavoriteQuote() {
            return favoriteQuote;
        }

        public void setFavoriteQuote(String favoriteQuote) {
            this.favoriteQuote = favoriteQuote;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        /**
         * Returns null when the SeminarID key was missing or skipped, so unboxing the result to a
         * long needs a null check first.
         */
        public Long getSeminarId() {
            return seminarId;
        }

        public void setSeminarId(Long seminarId) {
            this.seminarId = seminarId;
        }

    }
}
