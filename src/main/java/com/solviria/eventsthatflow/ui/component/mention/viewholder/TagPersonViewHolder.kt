/*
 * Binds a person suggestion row: the name, with the part matching the filter query in bold, and an
 * avatar loaded with Glide. While the image loads, or if the load fails, a generated drawable
 * built from the first and last names and the people section color is shown instead. Tapping the
 * row passes the model to the callback.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan

class TagPersonViewHolder(
    itemView: View,
    private val peopleSectionColor: Int,
    private val onItemClickListener: (item: MentionSuggestionModel) -> Unit
) : RecyclerView.ViewHolder(itemView), TagFilteredViewHolder {

    private val name = itemView.findViewById<TextView>(R.id.textView_name)

    private val avatar: ImageView = itemView.findViewById(R.id.imageView_avatar)

    fun bind(model: MentionSuggestionModel, filterQuery: String) {
        name.text = model.name

        // The 2dp, 10sp and 4dp sizes are converted to pixels on each bind using the row's
        // resources, so they follow the device density.
        val avatarOffset = DensityUtils.dpToPx(itemView.resources, 2F)
        val avatarFontOffset = DensityUtils.spToPx(itemView.resources, 10F)
        val avatarPlaceholder = DefaultAvatarDrawable.create(
            avatarOffset,
            avatarFontOffset,
            peopleSectionColor,
            model.firstName,
            model.lastName,
            DensityUtils.dpToPx(itemView.resources, 4F)
        )
        // The same placeholder also serves as the error drawable, so a failed load still ends on
        // the generated avatar.
        GlideApp.with(itemView.context)
            .load(model.image)
            .placeholder(avatarPlaceholder)
            .error(avatarPlaceholder)
            .into(avatar)

        applyFilterQuery(filterQuery)

        itemView.setOnClickListener {
            onItemClickListener.invoke(model)
        }
    }

    @Suppress("ObjectLiteralToLambda")
    override fun applyFilterQuery(filterQuery: String) {
        if (filterQuery.isEmpty()) {
            name.text = name.text.toString()
        } else {
            // The name is read back as a plain String first, so spans from an earlier query are
            // not passed in.
            name.setTextWithSpan(name.text.toString(), filterQuery, StyleSpan(Typeface.BOLD), true)
        }
    }
}
