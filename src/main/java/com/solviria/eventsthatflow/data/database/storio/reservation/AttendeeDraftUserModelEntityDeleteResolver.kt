/*
 * Inherits all delete behavior for AttendeeDraftUserModelEntity from its base resolver and
 * overrides nothing.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntityStorIOSQLiteDeleteResolver

class AttendeeDraftUserModelEntityDeleteResolver : AttendeeDraftUserModelEntityStorIOSQLiteDeleteResolver() {
}
