/*
 * Maps a material's open-modality string to two display choices: whether the item offers an
 * options menu, and which drawable icon stands for it.
 */
package com.solviria.eventsthatflow.ui.component.material

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.home.OpenModalityType

object MaterialUtils {

    /**
     * Null, or any value other than these four (such as "SeminarPresentation" or "Assessment"),
     * gives false.
     */
    fun isMaterialSupportOptionMenu(@OpenModalityType materialOpenModality: String?): Boolean =
            when (materialOpenModality) {
                "InteractiveVideo" -> true
                "RegisteredUrl" -> true
                "DigitalPrint" -> true
                "Podcast" -> true
                else -> false
            }

    /**
     * Unlike the menu check, an unmatched type throws instead of falling back, so callers must
     * pass one of these six values.
     */
    fun provideMaterialIconResByModalityType(@OpenModalityType materialModalityType: String): Int = when (materialModalityType) {
        "InteractiveVideo" -> R.drawable.material_type_video
        "SeminarPresentation" -> R.drawable.ic_presentation
        "RegisteredUrl" -> R.drawable.material_type_website
        "Assessment" -> R.drawable.material_type_survey
        "DigitalPrint" -> R.drawable.material_type_pdf
        "Podcast" -> R.drawable.material_type_audio
        else -> throw Exception("No Drawable Icon for material modality type: $materialModalityType!!!")
    }
}
