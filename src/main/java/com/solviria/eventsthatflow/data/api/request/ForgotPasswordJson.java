/*
 * Password-reset request body built from an email only; Gson writes it with the keys Email and
 * SeminarVersionID.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordJson {

    @SerializedName("Email")
    private String email;

    @SerializedName("SeminarVersionID")
    private float seminarVersion;

    public ForgotPasswordJson(String email) {
        this.email = email;
    }
}
