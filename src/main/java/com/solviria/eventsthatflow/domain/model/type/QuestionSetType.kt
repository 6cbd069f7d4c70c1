/*
 * Ties question set kinds to integer codes 1 to 5 and to names, and converts either raw form back,
 * falling to UNKNOWN (-1) when nothing matches.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class QuestionSetType(val itemValue: Int, val itemName: String) {
    SELF_ASSESSMENT(1, "SelfAssessment"),
    LEARNING_ASSESSMENT(2, "LearningAssessment"),
    EVALUATION(3, "Evaluation"),
    CERTIFICATION(4, "Certification"),
    CHECKLIST(5, "Checklist"),
    UNKNOWN(-1, "");

    companion object {
        /**
         * Compares against each constant's code; null, 0 or 6 all give UNKNOWN, and -1 does too
         * because UNKNOWN is only reached through else.
         */
        fun getFromTypeValue(typeValue: Int?): QuestionSetType = when (typeValue) {
            SELF_ASSESSMENT.itemValue -> SELF_ASSESSMENT
            LEARNING_ASSESSMENT.itemValue -> LEARNING_ASSESSMENT
            EVALUATION.itemValue -> EVALUATION
            CERTIFICATION.itemValue -> CERTIFICATION
            CHECKLIST.itemValue -> CHECKLIST
            else -> UNKNOWN
        }

        /**
         * The name match is exact and case-sensitive, so "Checklist" gives CHECKLIST but
         * "checklist" or null gives UNKNOWN.
         */
        fun getFromTypeName(typeName: String?): QuestionSetType = when (typeName) {
            SELF_ASSESSMENT.itemName -> SELF_ASSESSMENT
            LEARNING_ASSESSMENT.itemName -> LEARNING_ASSESSMENT
            EVALUATION.itemName -> EVALUATION
            CERTIFICATION.itemName -> CERTIFICATION
            CHECKLIST.itemName -> CHECKLIST
            else -> UNKNOWN
        }
    }
}
