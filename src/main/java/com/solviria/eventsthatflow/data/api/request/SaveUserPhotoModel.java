/*
 * Groups a multipart photo part with a seminar version number and a tag, each under its own key.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

import okhttp3.MultipartBody;

public class SaveUserPhotoModel {

    @SerializedName(value = "UserPhoto")
    private MultipartBody.Part mUserPhoto;

    @SerializedName(value = "SeminarVersionID")
    private float mSeminarVersionID;

    @SerializedName(value = "Tag")
    private String mTag;

}
