/*
 * Pairs one material's short event info and modality info with a nullable Double progress, and
 * each field reads as null when its key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarHomeSectionMaterialItemModelApi(
        @SerializedName("EventShortInfo")
        val eventShortInfo: EventShortInfoApi?,
        @SerializedName("SeminarModalityInfo")
        val seminarModalityInfo: SeminarModalityModelApi?,
        @SerializedName("Progress")
        val progress: Double?
)
