/*
 * Bundles a question session with its question set and related answers.
 */
package com.solviria.eventsthatflow.domain.model

data class QuestionSetSession(
    val questionSession: QuestionSession?,
    val questionSet: QuestionSet?,
    val belongToCorrect: List<Answer?>?,
    val currentAssessmentId: Long?,
    val disclaimer: String?,

) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy() ignore it, and a copy
     * starts at false.
     */
    var needReset = false
}
