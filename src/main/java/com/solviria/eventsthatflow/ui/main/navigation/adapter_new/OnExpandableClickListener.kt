package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

interface OnExpandableClickListener {

    /**
     * Return true if item has been collapsed
     */
    fun onExpandableClick(itemAdapterPosition: Int): Boolean

}
