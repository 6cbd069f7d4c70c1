/*
 * Shows a session's presenters, or an empty prompt tinted with the appearance color when there are
 * none. bind shows one of the two view groups and moves the click target: the whole row when the
 * list is empty, only the edit button otherwise. In both cases fieldClick receives the presenter
 * list. A nested adapter fills the inner list with one row per facilitator, showing the name, the
 * title and an avatar loaded through GlideApp. The default avatar drawable is built from the names
 * and the appearance color.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class FieldPresenterViewHolder(
    parent: ViewGroup,
    private val appearanceColor: Int
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_presenter_row
    }

    private val groupEmptyState = itemView.findViewById<View>(R.id.state_empty_group)
    private val groupDataState = itemView.findViewById<View>(R.id.state_data_group)
    private val editButton = itemView.findViewById<View>(R.id.btn_edit)
    private val list = itemView.findViewById<RecyclerView>(R.id.list_presenters)
    private val emptyImage = itemView.findViewById<ImageView>(R.id.title_empty_image)
    private val emptyTitle = itemView.findViewById<TextView>(R.id.title_empty)

    init {
        emptyImage.setDrawableColor(appearanceColor)
        emptyTitle.setTextColor(appearanceColor)
    }

    fun bind(presenters: List<Facilitator>, fieldClick: (presenters: Any) -> Unit) {

        if (presenters.isEmpty()) {
            groupEmptyState.show()
            groupDataState.gone()

            // The edit button's listener is cleared because a recycled holder may still carry it
            // from an earlier non-empty bind.
            itemView.setOnClickListener { fieldClick(presenters) }
            editButton.setOnClickListener(null)
        } else {
            groupDataState.show()
            groupEmptyState.gone()

            // The row listener is cleared so that, after an earlier empty bind, a tap outside the
            // edit button does nothing.
            itemView.setOnClickListener(null)
            editButton.setOnClickListener { fieldClick(presenters) }

            val context = itemView.context
            // A new layout manager and adapter are created on each non-empty bind, replacing any
            // from an earlier bind.
            list.layoutManager = LinearLayoutManager(context)
            list.setHasFixedSize(true)

            // The adapter keeps this list as given, so it shows the presenters of the latest bind
            // only.
            val adapter = FacilitatorListAdapter(presenters)
            list.adapter = adapter
        }

    }

    /**
     * An inner class, so its rows can read appearanceColor from the enclosing holder.
     */
    private inner class FacilitatorListAdapter(
        val facilitatorList: List<Facilitator>
    ) : RecyclerView.Adapter<FacilitatorListAdapter.FacilitatorViewHolder>() {

        override fun getItemCount(): Int {
            return facilitatorList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilitatorViewHolder {
            return FacilitatorViewHolder(parent.inflateView(R.layout.list_item_facilitator))
        }

        override fun onBindViewHolder(holder: FacilitatorViewHolder, position: Int) {
            holder.bind(facilitatorList[position])
        }

        inner class FacilitatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val facilitatorIcon = itemView.findViewById<ImageView>(R.id.facilitator_icon)
            private val facilitatorName = itemView.findViewById<TextView>(R.id.facilitator_name)
            private val facilitatorPosition = itemView.findViewById<TextView>(R.id.facilitator_position)
            fun bind(model: Facilitator) {
                // The first and last name are joined by one space.
                facilitatorName.text = "${model.firstName} ${model.lastName}"
                facilitatorPosition.text = model.title

                // Both values are converted to pixels with this row's resources on each bind and
                // passed to the default avatar drawable.
                val iconSize = DensityUtils.dpToPx(itemView.resources, 2f)
                val iconTextSize = DensityUtils.spToPx(itemView.resources, 18f)
                val defaultAvatarDrawable = DefaultAvatarDrawable.create(
                    iconSize,
                    iconTextSize,
                    appearanceColor,
                    model.firstName,
                    model.lastName
                )

                // The same default drawable is used as the placeholder while loading and as the
                // error image, so a failed load shows the avatar seen during loading.
                GlideApp.with(itemView.context)
                    .load(model.iconPath)
                    .placeholder(defaultAvatarDrawable)
                    .error(defaultAvatarDrawable)
                    .into(facilitatorIcon)
            }
        }

    }
}
