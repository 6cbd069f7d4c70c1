/*
 * Shows a session's chosen tracks as a wrapping row of tags, or an empty placeholder when there
 * are none. bind switches between the two states and moves the click target with them. In the
 * empty state the whole row is clickable; with tracks, only the edit button is. Both targets pass
 * the same track list to the callback. The tags are rebuilt from scratch on each bind through
 * makeTagView, which feeds each track's name and parsed colour to an AppTagStatic builder.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.widget.AppTagStatic
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class FieldTrackViewHolder(parent: ViewGroup, appearanceColor: Int) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    private val groupEmptyState = itemView.findViewById<View>(R.id.state_empty_group)
    private val groupDataState = itemView.findViewById<View>(R.id.state_data_group)
    private val trackContainer = itemView.findViewById<FlexboxLayout>(R.id.tracks_container)
    private val editButton = itemView.findViewById<View>(R.id.btn_edit)
    private val emptyImage = itemView.findViewById<ImageView>(R.id.title_empty_image)
    private val emptyTitle = itemView.findViewById<TextView>(R.id.title_empty)

    fun bind(tracks: List<SeminarTrackModel>, fieldClick: (Any) -> Unit) {
        // Each branch clears the other branch's listener because a recycled holder keeps listeners
        // from earlier binds. Without this, both targets could stay active.
        if (tracks.isEmpty()) {
            groupDataState.gone()
            groupEmptyState.show()
            itemView.setOnClickListener {
                fieldClick.invoke(tracks)
            }
            editButton.setOnClickListener(null)
        } else {
            groupEmptyState.gone()
            groupDataState.show()
            itemView.setOnClickListener(null)
            editButton.setOnClickListener {
                fieldClick.invoke(tracks)
            }
            setupTracksToFlaxBoxLayout(trackContainer, tracks)
        }
    }

    private fun setupTracksToFlaxBoxLayout(tracksContainer: FlexboxLayout, tracks: List<SeminarTrackModel>) {
        // The container is reused across binds, so old tags must be removed first or they would
        // pile up after the new ones.
        tracksContainer.removeAllViews()
        (tracksContainer.context).apply {
            tracks.forEach {
                tracksContainer.addView(makeTagView(this, it))
            }
        }
    }

    private fun makeTagView(context: Context, track: SeminarTrackModel): View {
        val builder = AppTagStatic.Builder(context)
        // When the name is null, the builder keeps its default text, and the one-line limit is
        // applied only when a name exists.
        track.name?.let {
            builder.setTagText(it)
            builder.setMaxTextLineCount(1)
        }
        // The colour string goes through Color.parseColor, which accepts forms such as "#RRGGBB"
        // or "#AARRGGBB". An unparseable value is logged and leaves the tag's default colours. A
        // valid colour tints both the content and the text.
        track.color?.let {
            var color: Int? = null
            try {
                color = Color.parseColor(it)
            } catch (ex: IllegalArgumentException) {
                L.d("Parse color error!")
            }
            if (color != null) {
                builder.setContentColor(color)
                builder.setTextColor(color)
            }
        }
        return builder.build()
    }

    init {
        // The placeholder icon and title take the appearance colour once, so bind never has to
        // restyle them.
        emptyImage.setDrawableColor(appearanceColor)
        emptyTitle.setTextColor(appearanceColor)
    }

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_track_row
    }
}
