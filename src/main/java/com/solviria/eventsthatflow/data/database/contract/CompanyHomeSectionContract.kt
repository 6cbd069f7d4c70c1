/*
 * Holds the SQL schema for the company home sections table, with constants in companion objects so
 * they are read as CompanyHomeSectionContract.Request.TABLE_NAME or
 * CompanyHomeSectionContract.Column.ID.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CompanyHomeSectionContract {
    interface Request {
        companion object {
            /**
             * In SQLite an INTEGER PRIMARY KEY column is the rowid, so a row inserted without an
             * id is given one. The statement has no IF NOT EXISTS, so it must run only when the
             * table is absent.
             */
            const val CREATE_TABLE =
                "CREATE TABLE ${CompanyHomeSectionContract.Request.TABLE_NAME} " +
                        "(${CompanyHomeSectionContract.Column.ID} INTEGER PRIMARY KEY," +
                        "${CompanyHomeSectionContract.Column.ORDINAL} INTEGER, " +
                        "${CompanyHomeSectionContract.Column.TITLE} TEXT, " +
                        "${CompanyHomeSectionContract.Column.SECTION_TYPE} INTEGER, " +
                        "${CompanyHomeSectionContract.Column.TEXT_HTML} TEXT, " +
                        "${CompanyHomeSectionContract.Column.SEMINAR_ID} INTEGER, " +
                        "${CompanyHomeSectionContract.Column.IS_IN_HOME} INTEGER)"

            /**
             * Unlike the other contracts, the table name sits inside Request.
             */
            const val TABLE_NAME = "company_home_sections"
        }
    }

    interface Column {
        companion object {
            const val ID = "company_home_section_id"
            const val ORDINAL = "company_home_section_ordinal"
            const val TITLE = "company_home_section_title"
            const val SECTION_TYPE = "company_home_section_type"
            const val TEXT_HTML = "company_home_section_text_html"
            const val SEMINAR_ID = "company_home_section_seminar_id"
            const val IS_IN_HOME = "company_home_section_is_in_home"
        }
    }
}
