/*
 * Immutable pairing of a tag-cloud list and a seminar-modality list; equality compares both lists
 * element by element.
 */
package com.solviria.eventsthatflow.domain

import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.domain.model.SeminarModality

data class ActivityAdditionalInfo(
    val tagClouds: List<TagCloud>,
    val materials: List<SeminarModality>
)
