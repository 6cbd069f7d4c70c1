/*
 * Callbacks for a material list item: selection, plus options and download taps that carry the
 * item's position.
 */
package com.solviria.eventsthatflow.ui.component.material

interface MaterialItemHandler {
    fun onMaterialItemSelected(itemViewModel: MaterialItemViewModel)
    fun onMaterialItemOptionsClick(itemViewModel: MaterialItemViewModel, position: Int)
    fun onDownloadImageClicked(itemViewModel: MaterialItemViewModel, position: Int)
}
