/*
 * Reads the IsVerified flag from a response; the flag is false when the key is absent.
 */
package com.solviria.eventsthatflow.data.api.response;

import com.google.gson.annotations.SerializedName;

public class EmailVerifiJson {

    @SerializedName("IsVerified")
    private boolean isVerify;

    public boolean isVerify() {
        return isVerify;
    }
}
