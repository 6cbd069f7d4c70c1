/*
 * Declares three save types in the ordinal order Seminar, SeminarAndCompany, Company.
 */
package com.solviria.eventsthatflow.data.api.model

enum class SeminarActivityFeedThreadSaveTypes{
    Seminar,
    SeminarAndCompany,
    Company,
}
