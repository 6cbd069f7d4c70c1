/*
 * Bundles an optional event summary, seminar modality and nullable progress value.
 */
package com.solviria.eventsthatflow.domain.model

data class SeminarHomeSectionMaterialItem(
        val eventShortInfo: EventShortInfo?,
        val seminarModalityInfo: SeminarModality?,
        val progress: Double?
) {
}
