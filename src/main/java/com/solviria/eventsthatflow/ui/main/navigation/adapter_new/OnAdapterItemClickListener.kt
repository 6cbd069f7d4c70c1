/*
 * Callback that receives the adapter position of a clicked drawer row.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

interface OnAdapterItemClickListener {

    fun onAdapterItemClick(adapterPosition: Int)

}
