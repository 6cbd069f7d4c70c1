/*
 * Combines the facilitator put, get and delete resolvers into one mapping so StorIOSQLite can
 * handle FacilitatorEntity against the facilitators table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

@SuppressWarnings("unused")
public class FacilitatorEntitySQLiteTypeMapping extends SQLiteTypeMapping<FacilitatorEntity> {

    public FacilitatorEntitySQLiteTypeMapping() {
        super(new FacilitatorEntityStorIOSQLitePutResolver(),
                new FacilitatorEntityStorIOSQLiteGetResolver(),
                new FacilitatorEntityStorIOSQLiteDeleteResolver());
    }
}
