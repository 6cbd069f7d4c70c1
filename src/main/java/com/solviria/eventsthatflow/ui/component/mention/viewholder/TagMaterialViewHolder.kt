/*
 * Binds a material suggestion row with the name, the modality type label and an icon that
 * MaterialUtils picks for that type, and shows in bold the part of the name that matches the
 * filter query. Tapping anywhere on the row passes the bound model to the callback.
 */
package com.solviria.eventsthatflow.ui.component.mention.viewholder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.material.MaterialUtils
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionModel
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan

class TagMaterialViewHolder(
    itemView: View,
    private val onItemClickListener: (item: MentionSuggestionModel) -> Unit
) : RecyclerView.ViewHolder(itemView), TagFilteredViewHolder {

    private val name: TextView = itemView.findViewById(R.id.textView_name)

    private val type: TextView = itemView.findViewById(R.id.textView_type)

    private val typeIcon: ImageView = itemView.findViewById(R.id.imageView_type)

    fun bind(model: MentionSuggestionModel, filterQuery: String) {
        name.text = model.name
        type.text = model.modalityTypeName

        typeIcon.setImageResource(
            MaterialUtils.provideMaterialIconResByModalityType(
                model.modalityType
            )
        )

        // Must run after the name is set, because the filter reads the current text back from the
        // view.
        applyFilterQuery(filterQuery)

        // Replaced on every bind so that a recycled row reports its current model.
        itemView.setOnClickListener {
            onItemClickListener.invoke(model)
        }
    }

    @Suppress("ObjectLiteralToLambda")
    override fun applyFilterQuery(filterQuery: String) {
        // An empty query rewrites the name as a plain String, which drops any bold span left by an
        // earlier query.
        if (filterQuery.isEmpty()) {
            name.text = name.text.toString()
        } else {
            name.setTextWithSpan(
                name.text.toString(),
                filterQuery,
                StyleSpan(Typeface.BOLD),
                true
            )
        }
    }
}
