/*
 * Three lead survey forms: survey list, free text or question set.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class LeadSurveyType {
    LEAD_SURVEY_LIST,
    FREE_TEXT,
    QUESTION_SET
}
