/*
 * Gson target for a response that carries a login, a password, user and seminar IDs, and a nested
 * token with its expiry; every field is public and marked @Expose.
 */
package com.solviria.eventsthatflow.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenWithLoginRetrieveModel {

    @Expose
    @SerializedName("Login")
    public String login;
    @Expose
    @SerializedName("Password")
    public String password;
    @Expose
    @SerializedName("UserID")
    public Long userId;
    @Expose
    @SerializedName("SeminarID")
    public Long seminarId;
    @Expose
    @SerializedName("TokenData")
    public TokenData tokenData;

    public static class TokenData {
        @Expose
        @SerializedName("Token")
        public String token;
        /**
         * The expiry is kept as the raw JSON string; nothing here parses it into a time.
         */
        @Expose
        @SerializedName("TokenExpiresAt")
        public String tokenExpiresAt;

    }
}
