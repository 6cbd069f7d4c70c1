package com.solviria.eventsthatflow.data.entity.intermediate;

import com.google.gson.annotations.SerializedName;
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity;

/**
 * A wrapper class for an intermediate entity {@link SeminarUserEntity}
 */

public class SeminarUserModelEntity {
    /**
     * Filled by Gson from the "SeminarUser" key; changing this string changes which JSON element
     * is read.
     */
    @SerializedName("SeminarUser")
    private SeminarUserEntity mSeminarUserEntity;

    /**
     * Returns null if the "SeminarUser" element was missing.
     */
    public SeminarUserEntity getSeminarUserEntity() {
        return  mSeminarUserEntity;
    }
}
