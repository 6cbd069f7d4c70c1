package com.solviria.eventsthatflow.data.entity.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntity;

import java.util.List;

/**
 * Intermediate entity between {@link MapsWithDeviceModelEntity} and
 * its children {@link MapItemWithoutLocationEntity}
 */

public class MapsWithDeviceEntity {
    /**
     * Bound to the JSON key "Maps"; a missing key leaves this list null rather than empty.
     */
    @SerializedName("Maps")
    private List<MapItemWithoutLocationEntity> mMaps;

    /**
     * Callers must handle a null list, since Gson does not create an empty one for an absent key.
     */
    public List<MapItemWithoutLocationEntity> getMaps() {
        return mMaps;
    }
}
