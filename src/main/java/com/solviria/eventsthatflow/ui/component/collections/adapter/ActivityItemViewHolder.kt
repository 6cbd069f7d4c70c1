/*
 * Binds one activity entry of the collection detail list to its row view. Construction looks up
 * the child views and loads two constraint sets once. Each bind call sets colours, text, icon,
 * progress, the "appears in" pills and the download control from the item and the appearance
 * colour. Clicks go to the optional listener, along with the item's position and page position.
 * Because rows are reused, bind sets or hides each view it touches on every call, and the download
 * control's image follows the item's cache status.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.collections.getDurationString
import com.solviria.eventsthatflow.ui.widget.PillListView
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ActivityItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val root: ConstraintLayout = itemView.findViewById(R.id.root)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val menu: ImageButton = itemView.findViewById(R.id.options)
    private val icon: ImageView = itemView.findViewById(R.id.type_icon)
    private val type: TextView = itemView.findViewById(R.id.type)
    private val completed: TextView = itemView.findViewById(R.id.tv_completed)
    private val progress: MaterialProgressBar = itemView.findViewById(R.id.progress_bar)
    private val appearsInLabel: TextView = itemView.findViewById(R.id.tv_label_appears_in)
    private val appearsIn: PillListView = itemView.findViewById(R.id.appears_in)
    private val duration: TextView = itemView.findViewById(R.id.tv_duration)
    private val viewDetails: TextView = itemView.findViewById(R.id.btn_view_details)
    /**
     * The lookup waits until the download control is first used, rather than running at
     * construction.
     */
    private val downloadButton by lazy {
        itemView.findViewById<LottieAnimationView>(R.id.lav_download_view)
    }

    // Layout constraints with and without the "appears in" section
    private val defaultConstraints = ConstraintSet()
    private val noAppearsInConstraints = ConstraintSet()

    init {
        title.setTextColor(getResColor(R.color.dusky_blue))

        // Both sets are copied from layout resources once per holder. Bind then applies one of
        // them to root, which switches the constraints without inflating another layout.
        defaultConstraints.clone(itemView.context, R.layout.list_item_collection_detail_item)
        noAppearsInConstraints.clone(itemView.context, R.layout.list_item_collection_detail_item2)
    }

    fun bind(
        item: ActivityItem,
        position: Int,
        pagePosition: Int,
        listener: CollectionsDetailAdapter.CollectionClickListener?,
        appearanceColor: Int
    ) {

        // Colours come from the argument on every bind rather than once in init, so a rebound
        // holder picks up whatever appearance colour the current call passes.
        menu.imageTintList = ColorStateList.valueOf(appearanceColor)
        progress.progressTintList = ColorStateList.valueOf(appearanceColor)
        viewDetails.setTextColor(appearanceColor)
        appearsIn.setAppearance(appearanceColor)

        title.text = item.title
        title.setTextColor(appearanceColor)

        type.text = item.activityType
        GlideApp.with(itemView.context)
            .load(item.typeIcon)
            .into(icon)

        // The options button's visibility depends on whether the lowercased type differs from
        // "survey". A null type counts as not survey.
        menu.show((item.activityType?.toLowerCase() ?: "") != "survey")

        // Types are matched case-insensitively as substrings, so "Audio Lecture" qualifies here as
        // well as "audio".
        if (item.activityType?.toLowerCase()?.contains("audio") == true ||
            item.activityType?.toLowerCase()?.contains("video") == true ||
            item.activityType?.toLowerCase()?.contains("pdf") == true ||
            item.activityType?.toLowerCase()?.contains("survey") == true
        ) {
            // With a null progress the bar and label stay hidden, so a reused view keeps no earlier
            // state.
            completed.gone()
            progress.gone()
            item.progress?.let {
                // Progress is a fraction that is scaled to a percentage and truncated: 0.456 gives
                // 45, and 0.999 gives 99 without the completed label.
                progress.progress = (it * 100).toInt()
                progress.show()
                // Only a progress of exactly 1.0 marks the item completed and turns the bar green.
                // Any other value restores the appearance colour, so a reused row loses the green.
                if (it == 1.0) {
                    completed.show()
                    progress.progressTintList = ColorStateList.valueOf(progress.getResColor(R.color.dark_grass_green))
                } else {
                    completed.gone()
                    progress.progressTintList = ColorStateList.valueOf(appearanceColor)
                }
            }
        } else {
            completed.gone()
            progress.gone()
        }

        if (item.catalogCategories.isEmpty()) {
            appearsIn.gone()
            appearsInLabel.gone()
            // Clearing the pills keeps a reused row from showing the categories of an earlier
            // item.
            appearsIn.addItems(emptyList())
            noAppearsInConstraints.applyTo(root)
        } else {
            appearsIn.show()
            appearsInLabel.show()
            appearsIn.addItems(item.catalogCategories)
            defaultConstraints.applyTo(root)
        }

        // A null or zero estimated time hides the duration. Any other value shows the text built
        // from the item.
        item.estimatedTime?.let {
            if (it == 0L) {
                duration.gone()
            } else {
                duration.text = item.getDurationString()
                duration.show()
            }
        } ?: duration.gone()

        menu.setOnClickListener {
            listener?.onMenuClick(item, item.ableToShare ?: false, position, pagePosition)
        }

        // Survey items can show progress but never a download control, since only audio, video and
        // pdf qualify below.
        if (isDownloadImageSupported(item.activityType)) {
            downloadButton.show()
            // Statuses other than downloading or downloaded fall through to the plain download
            // arrow.
            when (item.materialCacheStatus.status) {
                ActivityItem.LoadingStatus.DOWNLOADING.status -> {
                    animateDownload(appearanceColor)
                }
                ActivityItem.LoadingStatus.DOWNLOADED.status -> {
                    downloadButton.setImageResource(R.drawable.ic_material_downloaded_filled)
                    downloadButton.imageTintList = ColorStateList.valueOf(appearanceColor)
                }
                else -> {
                    downloadButton.setImageResource(R.drawable.ic_arrow_down_in_circle)
                    downloadButton.imageTintList = ColorStateList.valueOf(appearanceColor)
                }
            }
            downloadButton.setOnClickListener {
                // A tap starts the animation only from the not-yet-downloaded status. The listener
                // is told on every tap, whatever the status.
                if(ActivityItem.LoadingStatus.DOWNLOAD.status == item.materialCacheStatus.status) {
                    animateDownload(appearanceColor)
                }
                listener?.onDownloadImageClicked(item, position, pagePosition)
            }
        } else {
            downloadButton.gone()
        }

        // Row taps pass only the item, while menu and download taps also pass the positions
        // captured at bind time.
        root.setOnClickListener {
            listener?.onItemClick(item)
        }
        viewDetails.setOnClickListener {
            listener?.onViewDetailsClick(
                item.activityID,
                item.activityType?.toLowerCase()?.contains("audio") == true,
                item.materialCacheStatus == ActivityItem.LoadingStatus.DOWNLOADING
            )
        }
    }

    /**
     * Null, empty or blank types are unsupported. Otherwise the lowercased type must contain
     * audio, video or pdf.
     */
    private fun isDownloadImageSupported(activityType: String?): Boolean {
        return if (activityType.isNullOrBlank()) false
        else activityType?.toLowerCase()?.let {
            it.contains("audio") || it.contains("video") || it.contains("pdf")
        } ?: false
    }

    private fun animateDownload(appearanceColor: Int) {
        downloadButton.setAnimation(R.raw.material_download_progress)
        downloadButton.repeatCount = LottieDrawable.INFINITE
        // The loop runs from 0.083 of the animation to its end, so each repeat skips the part
        // before that point.
        downloadButton.setMinAndMaxProgress(0.083f, 1.0f)
        // The "**" key path matches every layer, so the whole animation is tinted with the
        // appearance colour.
        downloadButton.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(appearanceColor))
        )
        downloadButton.playAnimation()
    }

    private fun playDownloadedAnimation() {
        downloadButton.clearAnimation()
        downloadButton.setImageResource(R.drawable.ic_arrow_down_in_circle)
        downloadButton.imageTintList =
            ColorStateList.valueOf(getResColor(R.color.pastel_gray))
    }
}
