/*
 * Fills a member row with a name, an optional subtitle and an avatar, and can make the row
 * clickable. Both overloads end in the full bind. The User overload passes no listener and no
 * placeholder.
 */
package com.solviria.eventsthatflow.ui.component.newteam

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class MemberVH(itemView : View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public, unlike the labels, so callers can reach the avatar view.
     */
    val iconView : BezelImageView = itemView.findViewById(R.id.bezelImageView_item_team_details_member_icon)

    private val nameLabelView : TextView = itemView.findViewById(R.id.textView_item_team_details_member_name)
    private val subtitleLabelView : TextView = itemView.findViewById(R.id.textView_item_team_details_member_subtitle)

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
                // The id is read only when the row is tapped, so a null id throws at that point
                // and not during binding.
                listener.invoke(id!!)
            }
        }

        nameLabelView.text = name

        // The subtitle comes from whichever of position and company is non-blank. For position
        // "Designer" with company null, it is "Designer". When both are set, the string pattern is
        // formatted with both.
        val compoundDescription = when {
            !position.isNullOrBlank() && !company.isNullOrBlank() -> itemView.context.getString(R.string.leaderboard_user_description_pattern).format(position, company)
            !position.isNullOrBlank() -> position
            !company.isNullOrBlank() -> company
            else -> null
        }

        // Hiding the subtitle when there is no text also clears any subtitle left over from an
        // earlier bind of this row.
        if (compoundDescription.isNullOrBlank()) {
            subtitleLabelView.gone()
        } else {
            subtitleLabelView.show()
            subtitleLabelView.text = compoundDescription
        }

        // The placeholder drawable shows while Glide loads iconPath into the avatar.
        GlideApp.with(itemView.context)
            .load(iconPath)
            .placeholder(defaultIconDrawable)
            .into(iconView)

        nameLabelView.setTextColor(sectionColor)
    }

    /**
     * fullName must be non-null here, or binding throws.
     */
    fun bind(userModel: User, sectionColor: Int) {

        bind(
            iconPath = userModel.iconPath,
            name = userModel.fullName!!,
            position = userModel.position,
            company = userModel.company,
            sectionColor = sectionColor
        )
    }
}
