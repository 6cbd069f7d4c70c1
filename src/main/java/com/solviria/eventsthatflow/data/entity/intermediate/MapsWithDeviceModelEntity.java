package com.solviria.eventsthatflow.data.entity.intermediate;

import com.google.gson.annotations.SerializedName;

/**
 * A wrapper class for an intermediate entity {@link com.solviria.eventsthatflow.data.entity.intermediate.MapsWithDeviceEntity}
 */

public class MapsWithDeviceModelEntity {
    /**
     * Gson binds this to the "MapsWithDevice" key; the key string must match the payload exactly.
     */
    @SerializedName("MapsWithDevice")
    private MapsWithDeviceEntity mMapsWithDeviceEntity;

    /**
     * Null when the payload had no "MapsWithDevice" element.
     */
    public MapsWithDeviceEntity getMapsWithDeviceEntity() {
        return mMapsWithDeviceEntity;
    }
}
