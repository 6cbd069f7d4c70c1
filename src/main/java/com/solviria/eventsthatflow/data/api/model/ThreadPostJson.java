/*
 * Gson wrapper that holds one thread post under the ThreadPost key.
 */
package com.solviria.eventsthatflow.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ThreadPostJson {
    @SerializedName("ThreadPost")
    public ThreadItemComment comment;
}
