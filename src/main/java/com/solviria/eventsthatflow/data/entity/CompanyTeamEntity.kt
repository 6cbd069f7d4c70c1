/*
 * Maps rows of company_attendee_team through StorIO with team_id as the key. team_id and team_name
 * are non-null, so a row with null in either cannot fit the constructor, while compete_icon may be
 * null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "company_attendee_team")
data class CompanyTeamEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "team_id", key = true) var teamId: Long,
        @StorIOSQLiteColumn(name = "team_name") var teamName: String,
        @StorIOSQLiteColumn(name = "compete_icon") var competeIcon: String?
)
