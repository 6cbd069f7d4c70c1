/*
 * Callbacks DrawerMenuExpandableData uses to hand DiffUtil results and expand or collapse hooks to
 * its owner.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import androidx.recyclerview.widget.DiffUtil

interface OnExpandCollapseListener {

    fun onPreExpand()

    fun onPreCollapse()

    fun applyDiff(diffResult: DiffUtil.DiffResult)

    fun onPostExpand()

    fun onPostCollapse()

}
