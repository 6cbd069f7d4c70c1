/*
 * Binds one Person to a list row: it sets the name and position text, installs a click handler
 * that passes this person back, and loads the person's icon with Glide. A drawable built from the
 * appearance's main color and the person's first and last names serves as the placeholder while
 * loading and as the error image if the load fails.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.people

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.setTextOrHide

class CommonPeopleViewHolder(_view: View, private val appearance: Appearance) :
        RecyclerView.ViewHolder(_view) {

    companion object {
        @LayoutRes
        const val LAYOUT_RES_ID = R.layout.list_item_person_1fields
    }

    private val personIcon: ImageView = _view.findViewById(R.id.person_icon)
    private val personName: TextView = _view.findViewById(R.id.person_name)
    private val personPosition: TextView = _view.findViewById(R.id.person_additional_field1)

    /**
     * Called again each time the holder is recycled, so the click listener is replaced every time
     * and a tap always reports the person from the latest bind.
     */
    fun bind(person: Person, clickListener: (person: Person) -> Unit) {
        itemView.setOnClickListener { clickListener(person) }

        personName.text = person.fullName
        personPosition.setTextOrHide(person.position)

        // The border and text sizes are given in dp and sp and converted to pixels with the item's
        // resources, so they scale with screen density and font size.
        val borderSize = DensityUtils.dpToPx(itemView.resources, 2f)
        val imageTextSize = DensityUtils.spToPx(itemView.resources, 18f)
        val defaultAvatarDrawablePlaceholder = DefaultAvatarDrawable.create(
                borderSize,
                imageTextSize,
                appearance.mainColor,
                person.firstName,
                person.lastName
        )
        GlideApp.with(itemView.context)
                .load(person.icon)
                .placeholder(defaultAvatarDrawablePlaceholder)
                .error(defaultAvatarDrawablePlaceholder)
                .into(personIcon)
    }
}
