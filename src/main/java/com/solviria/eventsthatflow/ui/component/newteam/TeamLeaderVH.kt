/*
 * Fills the team-leader row with a name, an optional subtitle, and an avatar that falls back to a
 * generated default. The full bind does the layout. The User overload adds a click listener and an
 * id. The Person overload sets neither.
 */
package com.solviria.eventsthatflow.ui.component.newteam

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class TeamLeaderVH(itemView : View) : RecyclerView.ViewHolder(itemView) {

    private val iconView : BezelImageView = itemView.findViewById(R.id.bezelImageView_item_team_details_member_icon)

    private val nameLabelView : TextView = itemView.findViewById(R.id.textView_item_team_details_member_name)
    private val subtitleLabelView : TextView = itemView.findViewById(R.id.textView_item_team_details_member_subtitle)

    /**
     * Same steps as MemberVH.bind: the listener is wired only when one is given, the subtitle is
     * derived from position and company, and the avatar loads through Glide.
     */
    fun bind(
        iconPath : String?,
        name : String,
        position : String?,
        company : String?,
        defaultIconDrawable: Drawable? = null,
        memberClickListener : ((Long) -> Unit)? = null,
        id : Long? = 0L,
        sectionColor: Int
    ) {

        // The row only becomes clickable when a listener is supplied
        memberClickListener?.let { listener ->
            itemView.setOnClickListener {
                // The id is read only on tap, so a null id throws when the row is clicked.
                listener.invoke(id!!)
            }
        }

        nameLabelView.text = name

        val compoundDescription = when {
            // With position "Lead" and company "Acme", the pattern string is formatted with both.
            // With only the company, the subtitle is just "Acme".
            !position.isNullOrBlank() && !company.isNullOrBlank() -> itemView.context.getString(R.string.leaderboard_user_description_pattern).format(position, company)
            !position.isNullOrBlank() -> position
            !company.isNullOrBlank() -> company
            else -> null
        }

        if (compoundDescription.isNullOrBlank()) {
            subtitleLabelView.gone()
        } else {
            subtitleLabelView.show()
            subtitleLabelView.text = compoundDescription
        }

        // While the icon loads, Glide shows the default avatar given by the overloads.
        GlideApp.with(itemView.context)
            .load(iconPath)
            .placeholder(defaultIconDrawable)
            .into(iconView)

        nameLabelView.setTextColor(sectionColor)
    }

    /**
     * A null user leaves the name, subtitle and avatar as they were, and only the text colour
     * changes. A non-null user needs a non-null fullName.
     */
    fun bind(userModel : User?, memberClickListener : ((Long) -> Unit)? = null, sectionColor: Int) {

        if (userModel != null) {

            bind(
                iconPath = userModel.iconPath,
                name = userModel.fullName!!,
                position = userModel.position,
                company = userModel.company,
                defaultIconDrawable = DefaultAvatarDrawable.create(sectionColor, userModel.firstName, userModel.lastName),
                memberClickListener = memberClickListener,
                id = userModel.id,
                sectionColor = sectionColor
            )
        }
        // Runs even when userModel is null, so the name label always takes the section colour.
        nameLabelView.setTextColor(sectionColor)
    }

    /**
     * No listener is passed here, so this overload never wires a click. A null person leaves the
     * row untouched.
     */
    fun bind(userModel : Person?, sectionColor: Int) {

        if (userModel != null) {

            bind(
                iconPath = userModel.icon,
                name = userModel.fullName,
                position = userModel.position,
                company = userModel.company,
                defaultIconDrawable = DefaultAvatarDrawable.create(sectionColor, userModel.firstName, userModel.lastName),
                sectionColor = sectionColor
            )
        }
    }
}
