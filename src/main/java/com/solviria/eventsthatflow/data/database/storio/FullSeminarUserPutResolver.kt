/*
 * Before a seminar user is stored, its fullName is rebuilt from first and last name, then the
 * generated resolver writes it.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.utils.extention.joinString

class FullSeminarUserPutResolver : SeminarUserEntityStorIOSQLitePutResolver() {
  override fun performPut(db: StorIOSQLite, obj: SeminarUserEntity): PutResult {
    // A null fullName stays null. Otherwise it becomes joinString of first and last name with a
    // space, falling back to the old value when that yields null.
    obj.fullName = if (obj.fullName == null) {
      null
    } else {
      joinString(" ", obj.firstName, obj.lastName) ?: obj.fullName
    }
    return super.performPut(db, obj)
  }
}
