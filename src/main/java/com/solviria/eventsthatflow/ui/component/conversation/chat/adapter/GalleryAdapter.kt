/*
 * Lists media items for picking in a chat, below one header row that holds take-photo and
 * select-from-gallery buttons. Adapter positions are shifted by one, so getItemViewType,
 * onBindViewHolder and the click handlers all index items with position - 1, and position 0 never
 * maps to an item. Images load by path and videos by file Uri through GlideApp. Video rows also
 * show a formatted duration. Taps go to the callback given to setCallback, which is read at click
 * time, so it can be set after the holders are created.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import java.io.File

class GalleryAdapter(var items: List<MediaItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setCallback is called. Every click handler uses a safe call, so taps before that
     * are ignored.
     */
    private var callback: GalleryCallback? = null

    // Position 0 is the header, media items follow it
    override fun getItemCount(): Int = items.size + 1

    /**
     * With two items, position 0 is HEADER, and positions 1 and 2 map to items[0] and items[1].
     * Any type other than VIDEO counts as IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            Type.HEADER.ordinal
        } else {
            if (items[position - 1].type == MediaItem.Type.VIDEO) Type.VIDEO.ordinal else Type.IMAGE.ordinal
        }
    }

    /**
     * Photo and video holders inflate the same item layout, and only the video holder shows the
     * duration view. The else branch covers ids that getItemViewType never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.IMAGE.ordinal -> GalleryPhotoViewHolder(parent.inflateView(R.layout.list_item_gallery_item))
            Type.VIDEO.ordinal -> GalleryVideoViewHolder(parent.inflateView(R.layout.list_item_gallery_item))
            Type.HEADER.ordinal -> HeaderViewHolder(parent.inflateView(R.layout.list_item_gallery_header))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * The header holder needs no binding because its listeners are attached once in its init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GalleryPhotoViewHolder -> onBindImageViewHolder(holder, position - 1)
            is GalleryVideoViewHolder -> onBindVideoViewHolder(holder, position - 1)
        }
    }

    fun setCallback(callback: GalleryCallback) {
        this.callback = callback
    }

    /**
     * position here is already the item index, with the header offset removed.
     */
    private fun onBindImageViewHolder(holder: GalleryPhotoViewHolder, position: Int) {
        GlideApp.with(holder.itemView.context)
            .load(items[position].path)
            .into(holder.item)
    }

    private fun onBindVideoViewHolder(holder: GalleryVideoViewHolder, position: Int) {
        val item = items[position]
        // The 0.1f thumbnail is a tenth-size preview that displays while the full frame loads.
        GlideApp.with(holder.itemView.context)
            .load(Uri.fromFile(File(item.path)))
            .thumbnail(0.1f)
            .into(holder.item)

        // Whole seconds are split into hours, minutes and seconds. For example, 3725000 gives 3725
        // s, which is 1 h, 3725 / 60 % 60 = 2 min and 5 s, shown as "1:02:05". A value of 125000
        // gives "02:05". Minutes wrap at 60 only when there is an hours part.
        val durationOverall = item.duration / 1000
        val durationHours = durationOverall / 3600
        val durationMinutes = if (durationHours > 0) durationOverall / 60 % 60 else durationOverall / 60
        val durationSeconds = durationOverall % 60
        var durationString = String.format("%02d:%02d", durationMinutes, durationSeconds)
        if (durationHours > 0) {
            durationString = "$durationHours:$durationString"
        }
        holder.duration.text = durationString
    }

    interface GalleryCallback {
        fun onClickTakePhoto()
        fun onClickSelectFromGallery()
        fun onClickItem(item: MediaItem)
    }

    inner class GalleryPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ImageView = itemView.findViewById(R.id.imageView_chat_gallery_item)

        init {
            itemView.setOnClickListener {
                // layoutPosition - 1 undoes the header offset to find the tapped item.
                callback?.onClickItem(items[layoutPosition - 1])
            }
        }
    }

    inner class GalleryVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ImageView = itemView.findViewById(R.id.imageView_chat_gallery_item)
        val duration: TextView = itemView.findViewById(R.id.textView_chat_gallery_duration)

        init {
            // Only video holders reveal the duration view, so photo rows keep it as the layout
            // defines it.
            duration.show()
            itemView.setOnClickListener {
                callback?.onClickItem(items[layoutPosition - 1])
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val takePhoto: ImageView = itemView.findViewById(R.id.imageView_chat_gallery_take_photo)
        val selectFromGallery: ImageView = itemView.findViewById(R.id.imageView_chat_gallery_select_from_gallery)

        init {
            takePhoto.setOnClickListener {
                callback?.onClickTakePhoto()
            }
            selectFromGallery.setOnClickListener {
                callback?.onClickSelectFromGallery()
            }
        }
    }

    /**
     * Only the ordinals are used, as RecyclerView view-type ids, so the create and bind paths
     * depend on this order staying consistent.
     */
    private enum class Type {
        IMAGE,
        VIDEO,
        HEADER
    }
}
