package com.solviria.eventsthatflow.data.entity.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.entity.GuideEntity;

/**
 * A wrapper for the serialized "Guide" element holding a
 * {@link com.solviria.eventsthatflow.data.entity.GuideEntity}
 */

public class GuideModelEntity {
    /**
     * Gson fills this field from the "Guide" key; renaming the key breaks parsing, while the field
     * name itself may change freely.
     */
    @SerializedName("Guide")
    private GuideEntity mGuideEntity;

    public GuideEntity getGuideEntity() {
        // Returns null when the "Guide" key was absent from the parsed JSON.
        return mGuideEntity;
    }
}
