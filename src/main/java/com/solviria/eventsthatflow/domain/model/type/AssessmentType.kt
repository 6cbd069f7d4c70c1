/*
 * Enumerates assessment question kinds, with UNKNOWN declared first so its ordinal is 0.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class AssessmentType {
    UNKNOWN,
    MULTI_ANSWERS,
    CHECKLIST_MULTI_ANSWERS,
    ANSWERS_RESULT,
    ANSWERING_STATISTIC,
    SORTING,
    ONE_ANSWER,
    DESCRIPTION_ANSWER,
    YES_NO,
    SCALE,
    IMAGE_SINGLE_ANSWER,
    IMAGE_MULTI_ANSWER,
    WORD_CLOUD
}
