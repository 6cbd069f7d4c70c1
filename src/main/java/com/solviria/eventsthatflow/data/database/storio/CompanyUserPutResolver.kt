/*
 * Overrides the generated put resolver for company users so that the row is built from a
 * hand-written column mapping. The put itself still runs the generated logic.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompanyUserEntity
import com.solviria.eventsthatflow.data.entity.CompanyUserEntityStorIOSQLitePutResolver

class CompanyUserPutResolver : CompanyUserEntityStorIOSQLitePutResolver() {

    /**
     * Only delegates to the generated put, which calls the mapToContentValues below to build the
     * row.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: CompanyUserEntity): PutResult {
        return super.performPut(storIOSQLite, `object`)
    }

    /**
     * Builds a row with sixteen fixed column names, one for each listed property. A null property
     * is stored as SQL NULL, and a column that is not named here is not written by this mapping.
     */
    override fun mapToContentValues(`object`: CompanyUserEntity): ContentValues {

        val contentValues = ContentValues()

        contentValues.put("user_id", `object`.userID)
        contentValues.put("first_name", `object`.firstName)
        contentValues.put("last_name", `object`.lastName)
        contentValues.put("email", `object`.email)
        contentValues.put("position", `object`.position)
        contentValues.put("icon_path", `object`.iconPath)
        contentValues.put("company", `object`.company)
        contentValues.put("district_id", `object`.districtID)
        contentValues.put("region_id", `object`.regionID)
        contentValues.put("territory_id", `object`.territoryID)
        contentValues.put("brand_id", `object`.brandID)
        contentValues.put("division_id", `object`.divisionID)
        contentValues.put("job_id", `object`.jobID)
        contentValues.put("department_id", `object`.departmentID)
        contentValues.put("country", `object`.country)
        contentValues.put("full_name", `object`.fullName)

        return contentValues
    }
}
