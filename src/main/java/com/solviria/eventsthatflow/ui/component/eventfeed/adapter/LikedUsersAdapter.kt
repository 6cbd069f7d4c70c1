/*
 * Shows a list of users as rows with an avatar, a coloured name, a title and a company, and diffs
 * each submitted list by user id so only changed rows rebind. onCreateViewHolder inflates a row,
 * onBindViewHolder hands the user at that position to ViewHolder.bind, and taps go back out
 * through the ClickListener given at construction. The same appearanceColor tints every name and
 * the fallback avatar.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setTextOrHide

class LikedUsersAdapter(
    private val appearanceColor: Int,
    val click: ClickListener
) : ListAdapter<SeminarUser, LikedUsersAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Builds the fallback avatar from the user's initials on appearanceColor. It is created anew
     * on each bind and is only drawn when the image load fails.
     */
    private fun getDefaultDrawable(user: SeminarUser): Drawable = DefaultAvatarDrawable(appearanceColor, user.initials)

    object DiffCallback : DiffUtil.ItemCallback<SeminarUser>() {
        override fun areItemsTheSame(oldItem: SeminarUser, newItem: SeminarUser): Boolean {
            // Rows count as the same item when the user ids match, so a renamed user is redrawn as
            // an update rather than a removal plus an insertion.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: SeminarUser, newItem: SeminarUser): Boolean {
            // Compares the four fields bind reads, plus the connection state, so a change to any
            // of them makes the row rebind.
            return oldItem.fullName == newItem.fullName &&
                    oldItem.company == newItem.company &&
                    oldItem.position == newItem.position &&
                    oldItem.icon == newItem.icon &&
                    oldItem.title == newItem.title &&
                    oldItem.connectedStateWithCurrentUser == newItem.connectedStateWithCurrentUser
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast requires the row layout's root to be a ConstraintLayout, because bind rewrites
         * its constraints.
         */
        val root: ConstraintLayout = itemView as ConstraintLayout
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val positionText: TextView = itemView.findViewById(R.id.position)
        val companies: TextView = itemView.findViewById(R.id.companies)
        val connect: Button = itemView.findViewById(R.id.connect)

        init {
            // Reading layoutPosition at click time means a recycled holder reports the user it
            // currently shows, not the one it was created for.
            itemView.setOnClickListener { click.onUserClick(getItem(layoutPosition)) }
            connect.setOnClickListener {
                val user = getItem(layoutPosition)
                // Marks the user in place with state 2, then redraws the row before the listener
                // is told.
                user.connectedStateWithCurrentUser = 2
                notifyItemChanged(layoutPosition)
                click.onConnectClick(user)
            }

            // The connect button is never shown in this list
            connect.gone()
        }

        fun bind(user: SeminarUser) {
            GlideApp.with(itemView.context)
                .load(user.icon)
                .fitCenter()
                .error(getDefaultDrawable(user = user))
                .into(avatar)

            name.text = user.fullName
            name.setTextColor(appearanceColor)

            // setTextOrHide also receives null or empty titles and companies, and the branches
            // below test the same two fields to choose the name's alignment.
            positionText.setTextOrHide(user.title)

            companies.setTextOrHide(user.company)

            // Using constraints to force User Name show in center if only user's name is there, else top aligned
            val set = ConstraintSet()
            // Each bind clones the current constraints because holders are recycled. Clearing the
            // name's bottom link first undoes the centring left behind by an earlier user who had
            // neither a title nor a company.
            set.clone(root)
            set.clear(name.id, ConstraintSet.BOTTOM)

            // When there is a title or a company, the name is pinned only to the avatar's top. A
            // user with a company but no title takes the second branch.
            if (!user.title.isNullOrEmpty()) {
                set.connect(name.id, ConstraintSet.TOP, avatar.id, ConstraintSet.TOP)
            } else if (!user.company.isNullOrEmpty()) {
                set.connect(name.id, ConstraintSet.TOP, avatar.id, ConstraintSet.TOP)
            } else {
                set.connect(name.id, ConstraintSet.TOP, avatar.id, ConstraintSet.TOP)
                set.connect(name.id, ConstraintSet.BOTTOM, avatar.id, ConstraintSet.BOTTOM)
            }

            set.applyTo(root)
        }
    }

    interface  ClickListener {
        fun onUserClick(user: SeminarUser)
        fun onConnectClick(user: SeminarUser)
    }
}
