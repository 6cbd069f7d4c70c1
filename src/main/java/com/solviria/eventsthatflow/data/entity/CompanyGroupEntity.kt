/*
 * Maps a row of the company_groups table to a data class through StorIO's generated resolvers,
 * reading each of the four columns into a nullable constructor property. As a data class it gets
 * equals, hashCode and copy over exactly those four fields.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key column is company_group_id, held in sponsorGroupId, so updates and deletes of a group
 * match on that value; a null id leaves nothing to match on.
 */
@StorIOSQLiteType(table = "company_groups")
data class CompanyGroupEntity @StorIOSQLiteCreator constructor(@param:StorIOSQLiteColumn(name = "company_group_id",
                                                                                        key = true)
                                                               var sponsorGroupId: Long?,
                                                               @param:StorIOSQLiteColumn(
                                                                   name = "company_group_name")
                                                               var name: String?,
                                                               @param:StorIOSQLiteColumn(
                                                                   name = "company_group_description")
                                                               var description: String?,
                                                               @param:StorIOSQLiteColumn(
                                                                   name = "company_group_imageUrl")
                                                               var imageUrl: String?)
