/*
 * Contract through which the speaker search list reports the text of a tapped row.
 */
package com.solviria.eventsthatflow.ui.component.speakersfilter.adapter

interface SearchItemClickListener {
    fun onSearchItemClicked(item: String?)
}
