/*
 * Shows the people linked to a sponsor as rows built by UserViewHolder and passes taps to the
 * optional itemClick callback. updateItems replaces the whole backing list with a copy sorted by
 * User's natural ordering, then redraws every row instead of diffing.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.utils.extention.inflateView

class SponsorPeopleAdapter(
    private val items: MutableList<User> = mutableListOf(),
    private var itemClick: ((User) -> Unit)? = null
) : RecyclerView.Adapter<UserViewHolder>() {

    private val appearance = AppearanceHandler.getAppearance("SPONSORS")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = parent.inflateView(UserViewHolder.LAYOUT_RES_ID)
        return UserViewHolder(view, appearance)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // The holder installs its own click listener and calls this lambda with the bound user, so
        // a null itemClick makes taps do nothing.
        holder.bind(items[position]) {
            itemClick?.invoke(it)
        }
    }

    fun updateItems(assignedUsers: List<User>) {
        items.clear()
        items.addAll(assignedUsers.sorted())
        notifyDataSetChanged()
    }

}
