/*
 * Holds the SQL schema for a table pairing group ids with sponsor ids: the table name, the column
 * names and the create statement.
 */
package com.solviria.eventsthatflow.data.database.contract

object CompanyGroupSponsorRelationContract {
    object Request {
        /**
         * The composite primary key allows each group and sponsor pair only once, while either id
         * alone may repeat across rows.
         */
        const val CREATE_TABLE =
            "CREATE TABLE ${CompanyGroupSponsorRelationContract.TABLE_NAME} (" +
                    "${CompanyGroupSponsorRelationContract.Column.GROUP_ID} INTEGER, " +
                    "${CompanyGroupSponsorRelationContract.Column.SPONSOR_ID} INTEGER, " +
                    "PRIMARY KEY(${CompanyGroupSponsorRelationContract.Column.GROUP_ID}, ${CompanyGroupSponsorRelationContract.Column.SPONSOR_ID}))"
    }

    object Column {
        const val GROUP_ID = "company_group_sponsor_relation_group_id"
        const val SPONSOR_ID = "company_group_sponsor_relation_sponsor_id"
    }

    /**
     * As a compile-time constant it can be read by CREATE_TABLE above it.
     */
    const val TABLE_NAME = "company_group_sponsor_relation"
}
