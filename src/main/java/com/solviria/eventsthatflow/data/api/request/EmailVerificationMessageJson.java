/*
 * Gson writes the private email field under "Email", so the request body is a one-key JSON object
 * holding the address.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the e-mail verification message to be sent to the given address.
 */
public class EmailVerificationMessageJson {

    @SerializedName("Email")
    private String email;

    public EmailVerificationMessageJson(String email) {
        this.email = email;
    }
}
