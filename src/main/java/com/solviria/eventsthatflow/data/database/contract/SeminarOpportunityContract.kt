/*
 * Supplies the name, the columns and the create statement of seminar_opportunities, a table keyed
 * by an integer opportunity ID. Request and Column are plain objects nested in the interface, so
 * their constants are read without a companion, for example
 * SeminarOpportunityContract.Column.NAME.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarOpportunityContract {
    object Request {
        const val TABLE_NAME = "seminar_opportunities"
        const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.SEMINAR_OPPORTUNITY_ID}  INTEGER  PRIMARY KEY, " +
                    "${Column.ORDINAL}  INTEGER, " +
                    "${Column.NAME}  TEXT, " +
                    "${Column.CREATED_DATE}  INTEGER, " +
                    "${Column.IMAGE_PATH}  TEXT" +
                    ")"
    }

    object Column {
        const val SEMINAR_OPPORTUNITY_ID = "seminar_opportunity_seminar_opportunity_id"
        const val ORDINAL = "seminar_opportunity_ordinal"
        const val NAME = "seminar_opportunity_name"
        /**
         * CREATED_DATE is declared INTEGER, so numeric dates are stored as integers and sort in
         * numeric order.
         */
        const val CREATED_DATE = "seminar_opportunity_created_date"
        const val IMAGE_PATH = "seminar_opportunity_image_path"
    }
}
