/*
 * Keeps at most one user id checked in a UserFilterAdapter list. A click re-marks every entry in
 * originalItems, then notifies the click listener, header handling and onCheckedChange, all inside
 * one posted block.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.content.Context
import android.graphics.Color

import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

abstract class SingleCheckUserAdapter<T : UserCheckable>(
    context: Context,
    mainColor: Int = Color.BLACK
) : UserFilterAdapter<T>(context, mainColor) {

    override fun displaySelection(user: T, holder: UserCheckableViewHolder) {
        if (user.checked) {
            holder.selectIcon.setImageDrawable(selectedItemBg)
            holder.foreground.show()
        } else {
            holder.selectIcon.setImageDrawable(unSelectedItemBg)
            holder.foreground.gone()
        }
    }

    override fun removeCheck(user: T) {
        // Only the flag is cleared here; unlike the click path, no onCheckedChange or list update
        // is triggered.
        val userOriginal = originalItems.find { it.id == user.id }
        userOriginal?.let {
            userOriginal.checked = false
        }
    }

    override fun onUserClick(user: T) {
        post {
            originalItems.forEach {
                // Every entry is set to whether its id equals the clicked id, so clicking an
                // already checked user leaves it checked.
                it.checked = it.id == user.id
            }
            clickListener?.invoke(user)
            notifyHeadersItemClick(user)
            onCheckedChange()
        }
    }
}
