/*
 * Lists the question kinds, each with a numeric code and a string name, and turns either form back
 * into a constant through the two companion lookups. Both lookups accept null and return UNKNOWN
 * for anything they don't match, so callers never get null back. A new constant needs a branch in
 * both lookups, or it will come back as UNKNOWN.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class QuestionType(val itemValue: Int, val itemName: String) {
    SINGLE_CHOICE(itemValue = 1, itemName = "SetOfAnswersWithSingleChoise"),
    RANGE(itemValue = 2, itemName = "Range"),
    YES_NO(itemValue = 3, itemName = "YesNo"),
    MULTIPLY_CHOICE(itemValue = 4, itemName = "SetOfAnswersWithMultiplyChoise"),
    ORDERED_CHOICE(itemValue = 5, itemName = "SetOfAnswersWithOrderedChoise"),
    FIND_PAIRS(itemValue = 6, itemName = "FindPairs"),
    FREE_TEXT(itemValue = 7, itemName = "FreeText"),
    SCALE(itemValue = 8, itemName = "Scale"),
    WORD_CLOUD(itemValue = 9, itemName = "WordCloud"),
    UNKNOWN(-1, "");

    companion object {
        /**
         * Compares the code against each constant's itemValue in turn: for example 4 gives
         * MULTIPLY_CHOICE, while null, 0 or 10 fall through to UNKNOWN.
         */
        fun getItemTypeByValue(itemValue: Int?): QuestionType = when (itemValue) {
            SINGLE_CHOICE.itemValue -> SINGLE_CHOICE
            RANGE.itemValue -> RANGE
            YES_NO.itemValue -> YES_NO
            MULTIPLY_CHOICE.itemValue -> MULTIPLY_CHOICE
            ORDERED_CHOICE.itemValue -> ORDERED_CHOICE
            FIND_PAIRS.itemValue -> FIND_PAIRS
            FREE_TEXT.itemValue -> FREE_TEXT
            SCALE.itemValue -> SCALE
            WORD_CLOUD.itemValue -> WORD_CLOUD
            else -> UNKNOWN
        }

        /**
         * Matches with exact, case-sensitive string equality: "Range" gives RANGE, but "range" or
         * null gives UNKNOWN.
         */
        fun getItemTypeByName(itemName: String?): QuestionType = when (itemName) {
            SINGLE_CHOICE.itemName -> SINGLE_CHOICE
            RANGE.itemName -> RANGE
            YES_NO.itemName -> YES_NO
            MULTIPLY_CHOICE.itemName -> MULTIPLY_CHOICE
            ORDERED_CHOICE.itemName -> ORDERED_CHOICE
            FIND_PAIRS.itemName -> FIND_PAIRS
            FREE_TEXT.itemName -> FREE_TEXT
            SCALE.itemName -> SCALE
            WORD_CLOUD.itemName -> WORD_CLOUD
            else -> UNKNOWN
        }
    }
}
