/*
 * Request body that wraps a single long under the JSON key Id.
 */
package com.solviria.eventsthatflow.data.api.request;

import com.google.gson.annotations.SerializedName;

public class GetByLongId {

    @SerializedName("Id")
    public long id;

    public GetByLongId(long id) {
        this.id = id;
    }

}
