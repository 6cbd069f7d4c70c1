/*
 * A click callback that a detail row runs when tapped.
 */
package com.solviria.eventsthatflow.ui.component.exploredetails

interface DetailsItemClickListener{
    fun onItemClick()
}
