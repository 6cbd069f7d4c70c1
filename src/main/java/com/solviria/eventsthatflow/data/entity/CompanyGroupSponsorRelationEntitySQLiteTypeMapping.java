/*
 * Bundles the put, get and delete resolvers for CompanyGroupSponsorRelationEntity into one StorIO
 * mapping. Each row links a group id to a sponsor id in the company_group_sponsor_relation table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyGroupSponsorRelationEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyGroupSponsorRelationEntity> {

    public CompanyGroupSponsorRelationEntitySQLiteTypeMapping() {
        super(

                new CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver(),

                new CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver(),

                new CompanyGroupSponsorRelationEntityStorIOSQLiteDeleteResolver()
        );
    }
}
