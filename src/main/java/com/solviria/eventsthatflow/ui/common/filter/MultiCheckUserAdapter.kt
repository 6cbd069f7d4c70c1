/*
 * Lets several users in a UserFilterAdapter list be checked at once. Each click flips the checked
 * flag of the matching entry in originalItems, and binding swaps the select icon and foreground to
 * match that flag. Follow-up work is queued through post, so listeners and list updates run after
 * the current call returns.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.content.Context
import android.graphics.Color

import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

abstract class MultiCheckUserAdapter<T : UserCheckable>(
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
        // The filtered copy is taken before the flag is cleared and is handed to dispatchUpdates
        // later.
        val filteredClone = copyFiltered()
        // Matching by id lets any instance with the same id reach the stored entry; if nothing
        // matches, nothing changes and nothing is posted.
        val userOriginal = originalItems.find { it.id == user.id }
        userOriginal?.let {
            userOriginal.checked = false
            post {
                onCheckedChange()
            }
            post {
                dispatchUpdates(filteredClone)
            }
        }
    }

    override fun onUserClick(user: T) {
        post {
            val userOriginal = originalItems.find { it.id == user.id }
            userOriginal?.let {
                // Toggling means a second click on the same user unchecks it again.
                userOriginal.toggleCheck()
                notifyHeadersItemClick(user)
                onCheckedChange()
            }
        }
    }
}
