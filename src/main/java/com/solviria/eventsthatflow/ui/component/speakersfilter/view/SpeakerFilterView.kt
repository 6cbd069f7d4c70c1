/*
 * Screen operations the speakers filter presenter drives: setting and clearing the search text,
 * showing suggestions and the result count, hiding the keyboard and returning the chosen query.
 */
package com.solviria.eventsthatflow.ui.component.speakersfilter.view

import com.solviria.eventsthatflow.base.BaseView

import java.util.ArrayList

interface SpeakerFilterView : BaseView {
    fun clearSearchField()
    fun finishFilterWithResult(searchQuery: String)
    fun hideKeyboard()
    fun initSearchField(searchQuery: String)
    fun initSearchHelpList(namesList: ArrayList<String>)
    fun updateResultItemsCount(itemsCount: Int)
}
