/*
 * Groups one seminar's list of materials with that seminar's ID, which is read as a Float.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarHomeSectionMaterialsModelApi(
        @SerializedName("SeminarID")
        val seminarId: Float,
        @SerializedName("SeminarMaterials")
        val materials: List<SeminarHomeSectionMaterialItemModelApi>
)
