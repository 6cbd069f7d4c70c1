/*
 * Shows sticker images from the app's assets as a RecyclerView list and reports taps to an
 * optional selector. Each item's file name in names is opened under the stickers asset folder when
 * its holder is bound. A tap on a sticker sends that file's base name to whichever selector was
 * set last.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.inflateView

import java.io.IOException

class StickersAdapter(private val names: Array<String>) : RecyclerView.Adapter<StickersAdapter.StickerViewHolder>() {
    /**
     * Null until setSelector is called, so taps before then send nothing.
     */
    private var selector: StickerSelector? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val view = parent.inflateView(R.layout.list_item_stiker)
        return StickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val name = names[position]
        try {
            // On an IOException the error is only printed, and the holder's image stays as it was.
            val inputStream = holder.itemView.context.assets.open("stickers/$name")
            val drawable = Drawable.createFromStream(inputStream, null)
            holder.sticker.setImageDrawable(drawable)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = names.size

    fun setSelector(selector: StickerSelector) {
        this.selector = selector
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val sticker: ImageView = itemView.findViewById(R.id.sticker)

        init {
            sticker.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The name is split on runs of dots and the first piece is kept. For example,
            // "smile.png" sends "smile" and "a.b.png" sends "a".
            selector?.let {
                // Sticker name without its file extension.
                val name = names[layoutPosition].split("[.]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                it.sendSticker(name)
            }
        }
    }

    interface StickerSelector {
        fun sendSticker(name: String)
    }
}
