/*
 * Maps home section link targets to private codes and resolves a received code string back to a
 * constant.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class HomeSectionLinkToTypes(
    private val value: Int,
    private val code: String
) {
    UNKNOWN(-1, "unknown"),
    USER(1, "User"),
    FACILITATOR(2, "Facilitator"),
    EVENT(3, "Event"),
    /**
     * The code is "SeminarLocation", so fromCode("Location") gives UNKNOWN.
     */
    LOCATION(4, "SeminarLocation"),
    SPONSOR(5, "Sponsor");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * code match; "user" gives UNKNOWN, while "unknown" matches UNKNOWN itself.
         */
        fun fromCode(code: String?): HomeSectionLinkToTypes {
            if (code == null) return UNKNOWN

            for (item in values()) {
                if (item.code == code) return item
            }

            return UNKNOWN
        }
    }
}
