/*
 * Declares an empty class with no members, state or behavior.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

class ActivityEntityCatalogCategoryEntityRelation
