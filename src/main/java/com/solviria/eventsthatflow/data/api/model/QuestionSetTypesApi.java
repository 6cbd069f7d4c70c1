/*
 * Holds the string values of five question set types; interface fields are implicitly public,
 * static and final.
 */
package com.solviria.eventsthatflow.data.api.model;

public interface QuestionSetTypesApi {
    String EVALUATION = "Evaluation";
    String CHECKLIST = "Checklist";
    String CERTIFICATION = "Certification";
    String LEARNING_ASSESSMENT = "LearningAssessment";
    String SELF_ASSESSMENT = "SelfAssessment";
}
