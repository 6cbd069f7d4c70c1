/*
 * String constants for the question kinds; as fields of an annotation type they are implicitly
 * public static final, and the type declares no elements.
 */
package com.solviria.eventsthatflow.data.api.type;

public @interface QuestionTypesApi {
    String SET_OF_ANSWERS_WITH_SINGLE_CHOICE = "SetOfAnswersWithSingleChoise";
    String YES_NO = "YesNo";
    String SET_OF_ANSWERS_WITH_MULTIPLY_CHOICE = "SetOfAnswersWithMultiplyChoise";
    String SET_OF_ANSWERS_WITH_ORDERED_CHOICE = "SetOfAnswersWithOrderedChoise";
    String RANGE = "Range";
    String FIND_PAIRS = "FindPairs";
    String WORD_CLOUD = "WordCloud";
    String SCALE = "Scale";
    String FREE_TEXT = "FreeText";
}
