/*
 * Declares a single call that hands a FilterData object to the detail filter screen.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.collections.model.FilterData

interface CollectionsDetailFilterView : BaseView {
    fun setFilterData(data: FilterData)
}
