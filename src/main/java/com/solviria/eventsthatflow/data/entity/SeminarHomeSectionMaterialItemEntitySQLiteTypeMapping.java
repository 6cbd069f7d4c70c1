/*
 * Combines the put, get and delete resolvers for SeminarHomeSectionMaterialItemEntity into a
 * single mapping, which StorIO uses for every operation on seminar_home_section_material_items.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarHomeSectionMaterialItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarHomeSectionMaterialItemEntity> {

    public SeminarHomeSectionMaterialItemEntitySQLiteTypeMapping() {
        super(new SeminarHomeSectionMaterialItemEntityStorIOSQLitePutResolver(),
                new SeminarHomeSectionMaterialItemEntityStorIOSQLiteGetResolver(),
                new SeminarHomeSectionMaterialItemEntityStorIOSQLiteDeleteResolver());
    }
}
