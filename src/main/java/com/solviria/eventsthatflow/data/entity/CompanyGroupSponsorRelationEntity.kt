/*
 * Stores one link between a company group and a sponsor as a row in the
 * company_group_sponsor_relation table.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "company_group_sponsor_relation")
data class CompanyGroupSponsorRelationEntity @StorIOSQLiteCreator
/**
 * Both columns are marked as key, so a row is identified by the pair of ids together rather than
 * by either id alone.
 */
constructor(
        @param:StorIOSQLiteColumn(name = "company_group_sponsor_relation_group_id",
                                  key = true)
        var groupId: Long?,
        @param:StorIOSQLiteColumn(
            name = "company_group_sponsor_relation_sponsor_id", key = true)
        var sponsorId: Long?)
