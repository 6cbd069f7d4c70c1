/*
 * Maps answer display styles to integer codes and names, with two lookups that turn a raw code or
 * name back into a constant.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class AnswerDisplayType(val itemValue: Int, val itemName: String) {
    TEXT(1, "Text"),
    IMAGES_WITH_LABELS(2, "ImagesWithLabels"),
    IMAGES_NO_LABELS(3, "ImagesNoLabels"),
    UNKNOWN(-1, "");

    companion object {
        /**
         * A null or unmatched value, such as 0, gives UNKNOWN; -1 also gives UNKNOWN, but only by
         * reaching else.
         */
        fun getItemTypeByItemValue(itemValue: Int?): AnswerDisplayType = when (itemValue) {
            TEXT.itemValue -> TEXT
            IMAGES_WITH_LABELS.itemValue -> IMAGES_WITH_LABELS
            IMAGES_NO_LABELS.itemValue -> IMAGES_NO_LABELS
            else -> UNKNOWN
        }

        /**
         * Matching is exact and case-sensitive, so "text" or null gives UNKNOWN.
         */
        fun getItemTypeByItemName(itemName: String?): AnswerDisplayType = when (itemName) {
            TEXT.itemName -> TEXT
            IMAGES_WITH_LABELS.itemName -> IMAGES_WITH_LABELS
            IMAGES_NO_LABELS.itemName -> IMAGES_NO_LABELS
            else -> UNKNOWN
        }
    }
}
