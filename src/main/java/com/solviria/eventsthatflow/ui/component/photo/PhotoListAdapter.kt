/*
 * Shows PhotoItem thumbnails in a RecyclerView. Glide loads each path, showing a quarter-size
 * thumbnail first and caching to disk automatically. Setting the photos property refreshes the
 * whole list. A tap sends the item's adapter position to both optional callbacks: one also gets
 * the tapped item, the other gets the full current list.
 */
package com.solviria.eventsthatflow.ui.component.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem

class PhotoListAdapter(
    photos: List<PhotoItem> = listOf(),
    var onPhotoClickListener:((Int, PhotoItem) -> Unit)? = null
) : RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder>() {

    var onPhotoClickOpenAsList:((Int, List<PhotoItem>) -> Unit)? = null
    var photos: List<PhotoItem> = photos
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_photo, parent, false)
        )

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position])
    }

    override fun getItemCount(): Int = photos.size

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.photo)

        fun bind(photo: PhotoItem) {
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it gives the
                // item's current place. It can be RecyclerView.NO_POSITION if the item is being
                // removed.
                onPhotoClickListener?.invoke(adapterPosition, photo)
                // Reads the photos property when the tap happens, so the callback gets whatever
                // list is set at that moment.
                onPhotoClickOpenAsList?.invoke(adapterPosition, this@PhotoListAdapter.photos)
            }

            Glide.with(itemView.context)
                .load(photo.path)
                .thumbnail(0.25f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(image)
        }
    }
}
