/*
 * Turns a list of material view models into one flat RecyclerView list of section headers and
 * material rows. Rows are grouped by start time, open modality or first title letter, depending on
 * the arrangement last passed to setArrange. replaceMaterials rebuilds the whole list, and
 * updateListItem patches the cache status of matching rows in place. Header rows get a label from
 * SectionTitleItem, while material rows show progress, a type icon, an options button and a Lottie
 * download button tinted with the adapter color. The shared flag playDownloadAnimation is set by
 * updateListItem and cleared shortly after a downloadable row binds.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.resources.ResProvider
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.ui.widget.PillListView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.resource
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.getAppContext

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * resProvider is read only for BY_TYPE header labels; the BY_DATE fallback label uses the
 * Resources passed into SectionTitleItem.toString.
 */
class MaterialsAdapter(private val resProvider: ResProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View types stored in ListItem.type and switched on when creating and binding holders;
         * any other value throws IllegalArgumentException.
         */
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_NORMAL = 2

        /**
         * Joda pattern for BY_DATE headers, giving text like "Tuesday, March 5" in the default
         * locale.
         */
        const val PATTERN_HEADER_DATE = "EEEE, MMMM d"
        /**
         * Header text for a BY_TYPE or BY_AZ section whose label cannot be worked out.
         */
        const val TITLE_TYPE_UNKNOWN = "*"
        const val TITLE_NAME_UNKNOWN = "*"
    }

    /**
     * Setting this rebinds every row, so tints applied in bind follow the new value. Tints applied
     * in holder init keep the color the holder was created with.
     */
    var color: Int = Color.BLACK
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Checked in bind together with the per-modality rule in isItemSupportMoreMenu; both must be
     * true for the options button to show.
     */
    var showOptionsMenu = true
    /**
     * Receives row, options and download clicks; while null, those clicks do nothing.
     */
    var handler: MaterialItemHandler? = null
    /**
     * While true, rows with DOWNLOADED status go through playDownloadedAnimation instead of the
     * plain icon branch.
     */
    internal var playDownloadAnimation: Boolean = false

    /**
     * Headers and material rows mixed together; an index in this list is the adapter position.
     */
    private val data = mutableListOf<ListItem>()
    /**
     * Read only while replaceMaterials builds the list; BY_DATE until setArrange is called.
     */
    private var arrangeItem: MaterialsFilter.ArrangeItems = MaterialsFilter.ArrangeItems.BY_DATE

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                HeaderViewHolder(parent.inflateView(R.layout.list_item_material_header))
            }
            ITEM_TYPE_NORMAL -> {
                MaterialViewHolder(parent.inflateView(R.layout.list_item_material), color)
            }
            else -> throw IllegalArgumentException("No ViewHolder for item type $viewType!")
        }
    }

    /**
     * The casts hold because the holder class was chosen from the same ListItem.type in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> {
                onBindHeaderViewHolder(holder as HeaderViewHolder, position)
            }
            ITEM_TYPE_NORMAL -> {
                onBindNormalItemViewHolder(holder as MaterialViewHolder, position)
            }
            else -> throw IllegalArgumentException("No ViewHolder for item type ${getItemViewType(position)}!")
        }
    }

    /**
     * Neither rebuilds nor notifies, so the new arrangement appears only after the next
     * replaceMaterials.
     */
    fun setArrange(arrangeItem: MaterialsFilter.ArrangeItems) {
        this.arrangeItem = arrangeItem
    }

    fun replaceMaterials(materials: List<MaterialItemViewModel>) {
        data.clear()
        data.addAll(materials.createListItemsWithHeaders())
        notifyDataSetChanged()
    }

    /**
     * Copies only materialCache from the incoming item; its other fields are ignored. The flag is
     * set before notifyItemChanged so the rebind already sees it.
     */
    fun updateListItem(item: MaterialItemViewModel) {
        if (item.materialCache == ActivityItem.LoadingStatus.DOWNLOADED.status) {
            playDownloadAnimation = true
        }
        // Header rows have no normalItem and compare as -1, so they match only if an item id is
        // -1. ListItem does not override equals, so indexOf finds the row by identity and returns
        // its own index.
        data.filter { (it.normalItem?.id ?: -1L) == item.id }.forEach { listItem ->
            val index = data.indexOf(listItem)
            data[index].normalItem
            listItem.normalItem?.materialCache = item.materialCache
            notifyItemChanged(index)
        }
    }

    private fun onBindNormalItemViewHolder(holder: MaterialViewHolder, position: Int) {
        // The non-null assertion holds because only ITEM_TYPE_NORMAL rows reach here, and those
        // are built with the item constructor.
        val normalItem = data[position].normalItem!!
        holder.bind(normalItem, position)
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        // Header rows are built only with the SectionTitleItem constructor, so titleItem is set.
        val titleItem = data[position].titleItem!!
        holder.bind(titleItem.toString(holder.resource!!))
    }

    /**
     * For each section the builder adds one header, then that section's items sorted by title. The
     * header holds the section's first item in input order. Example for BY_DATE: start times 200,
     * 100, 100 give header(100), the two items at 100, header(200), then the item at 200.
     */
    private fun List<MaterialItemViewModel>.createListItemsWithHeaders(): List<ListItem> = mutableListOf<ListItem>().also { list ->
        when (arrangeItem) {
            MaterialsFilter.ArrangeItems.BY_DATE -> {
                this.groupBy { it.startTime }.keys.sortedBy { it }.forEach { section ->
                    val headerListItem =
                        ListItem(list.size, SectionTitleItem(arrangeItem, this.groupBy { it.startTime }[section]?.first()))
                    list.add(headerListItem)
                    this.filter { it.startTime == section }.let { materialItems ->
                        materialItems.sortedBy { it.title }.forEach { item ->
                            ListItem(list.size, item).let { list.add(it) }
                        }
                    }
                }
            }
            MaterialsFilter.ArrangeItems.BY_TYPE -> {
                // BY_TYPE sections keep the order in which each modality first appears in the
                // input and are not sorted; items inside each section are still sorted by title.
                this.groupBy { it.openModality }.keys.forEach { section ->
                    val headerListItem =
                        ListItem(list.size, SectionTitleItem(arrangeItem, this.groupBy { it.openModality }[section]?.first()))
                    list.add(headerListItem)
                    this.filter { it.openModality == section }.let { materialItems ->
                        materialItems.sortedBy { it.title }.forEach { item ->
                            ListItem(list.size, item).let { list.add(it) }
                        }
                    }
                }
            }
            MaterialsFilter.ArrangeItems.BY_AZ -> {
                // Sections are keyed by the lowercased first character, so "apple" and "Avocado"
                // share one section. Every title must be non-empty, because first() throws on an
                // empty string. The title sort is case-sensitive, so "Avocado" comes before
                // "apple".
                this.groupBy { it.title.first().toLowerCase() }.keys.sortedBy { it }.forEach { section ->
                    val headerListItem = ListItem(list.size, SectionTitleItem(arrangeItem, this.groupBy{ it.title.first().toLowerCase() }[section]?.first()))
                    list.add(headerListItem)
                    this.filter { it.title.first().toLowerCase() == section }.let { materialItems ->
                        materialItems.sortedBy { it.title }.forEach { item ->
                            ListItem(list.size, item).let { list.add(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Modalities whose rows may show the options button; see also showOptionsMenu.
     */
    private fun isItemSupportMoreMenu(item: MaterialItemViewModel) = when (item.openModality)
    {
        "InteractiveVideo", "RegisteredUrl", "DigitalPrint", "Podcast" -> true
        else -> false
    }

    /**
     * Modalities that get a download button. Unlike the options menu, this list leaves out
     * "RegisteredUrl".
     */
    private fun isDownloadImageSupported(item: MaterialItemViewModel) = when (item.openModality) {
        "InteractiveVideo", "DigitalPrint", "Podcast" -> true
        else -> false
    }

    /**
     * The color parameter is used only in init. Inside the methods, color resolves to the
     * adapter's current property.
     */
    inner class MaterialViewHolder(itemView: View, color: Int) : RecyclerView.ViewHolder(itemView) {

        /**
         * Lazy lookups run on first access. For title, options and appearsIn that first access is
         * in init, while progress and completed are looked up eagerly.
         */
        private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        private val type: TextView by lazy { itemView.findViewById<TextView>(R.id.type) }
        private val typeIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.type_icon) }
        private val appearsInLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.appears_in_label) }
        private val appearsIn: PillListView by lazy { itemView.findViewById<PillListView>(R.id.appears_in) }
        private val options: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.options) }
        private val downloadButton: LottieAnimationView by lazy { itemView.findViewById<LottieAnimationView>(R.id.lav_download_view) }
        private val progress: MaterialProgressBar = itemView.findViewById(R.id.progress_bar)
        private val completed: TextView = itemView.findViewById(R.id.tv_completed)

        init {
            title.setTextColor(color)
            options.imageTintList = ColorStateList.valueOf(color)
            progress.progressTintList = ColorStateList.valueOf(color)
            appearsIn.setAppearance(color)
        }

        /**
         * The bind-time position is captured by the click listeners and passed to the handler.
         */
        fun bind(item: MaterialItemViewModel, position: Int) {

            title.text = item.title
            type.text = item.type

            // usedIn holds names separated by newlines, and each name becomes one pill; a blank
            // value hides both the pills and their label.
            if (item.usedIn.isBlank()) {
                appearsIn.gone()
                appearsInLabel.gone()
            } else {
                appearsIn.show()
                appearsInLabel.show()
                appearsIn.addItemsAsString(item.usedIn.split("\n"))
            }

            val type = item.type.toLowerCase()

            // Progress shows when the lowercased type text contains audio, video, pdf or survey.
            // For example, rate 0.425 shows 42 because toInt truncates. Only a rate of exactly 1.0
            // shows the completed label and the green tint.
            when {

                type.contains("audio") || type.contains("video")
                        || type.contains("pdf") || type.contains("survey") -> {

                    val rate = item.progress
                    progress.progress = (100 * rate).toInt()
                    progress.show()

                    if (rate == 1.toDouble()) {
                        completed.show()
                        progress.progressTintList = ColorStateList.valueOf(getAppContext.getResColor(R.color.dark_grass_green))
                    } else {
                        completed.gone()
                        progress.progressTintList = ColorStateList.valueOf(color)
                    }
                }

                else -> {
                    completed.gone()
                    progress.gone()
                }
            }

            // A resource id of 0 means no bundled icon, so Glide loads the image from typeIconPath
            // instead.
            item.typeIconRes.let {
                if (it != 0) typeIcon.setImageResource(it)
                else {
                    GlideApp.with(itemView)
                        .load(item.typeIconPath)
                        .into(typeIcon)
                }
            }

            // Listeners are reassigned on every bind, so a recycled holder always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                handler?.onMaterialItemSelected(item)
            }

            if (isItemSupportMoreMenu(item) && showOptionsMenu) {
                options.show()
                options.setOnClickListener {
                    handler?.onMaterialItemOptionsClick(item, position)
                }
            } else {
                options.gone()
            }

            if (isDownloadImageSupported(item)) {
                downloadButton.show()
                // DOWNLOADING loops the progress animation. DOWNLOADED shows the filled icon. Any
                // other status shows the arrow icon tinted with the current color.
                when (item.materialCache) {
                    ActivityItem.LoadingStatus.DOWNLOADING.status -> animateDownload()
                    ActivityItem.LoadingStatus.DOWNLOADED.status -> {
                        if (playDownloadAnimation) {
                            playDownloadedAnimation()
                        } else {
                            downloadButton.setImageResource(R.drawable.ic_material_downloaded_filled)
                            downloadButton.imageTintList = ColorStateList.valueOf(color)
                        }
                    }
                    else -> {
                        downloadButton.setImageResource(R.drawable.ic_arrow_down_in_circle)
                        downloadButton.imageTintList = ColorStateList.valueOf(color)
                    }
                }

                // Clear the one-shot animation flag shortly after binding
                Handler().postDelayed({
                    // Every downloadable row that binds posts its own reset, so the first reset to
                    // run clears the flag for all rows.
                    playDownloadAnimation = false
                }, 500)

                // A DOWNLOAD status starts the looping animation right away, before the handler is
                // told. For other statuses the click only notifies the handler.
                downloadButton.setOnClickListener {
                    if (ActivityItem.LoadingStatus.DOWNLOAD.status == item.materialCache) {
                        animateDownload()
                    }
                    handler?.onDownloadImageClicked(item, position)
                }
            } else {
                downloadButton.gone()
            }
        }

        /**
         * Loops the raw animation forever between the two progress fractions and recolours every
         * layer (KeyPath "**") with the adapter color. The loop keeps running until a later bind
         * sets a static image.
         */
        fun animateDownload() {
            downloadButton.setAnimation(R.raw.material_download_progress)
            downloadButton.repeatCount = ValueAnimator.INFINITE
            downloadButton.setMinAndMaxProgress(0.083f, 1.0f)

            downloadButton.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(color))
            )
            downloadButton.playAnimation()
        }

        /**
         * Swaps whatever is playing for the static filled-downloaded icon, tinted with the current
         * adapter color.
         */
        private fun playDownloadedAnimation() {
            downloadButton.clearAnimation()
            downloadButton.setImageResource(R.drawable.ic_material_downloaded_filled)
            downloadButton.imageTintList = ColorStateList.valueOf(color)
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = view.findViewById<TextView>(R.id.text_view_header)

        init {
            // Background is the adapter color at holder creation, passed through setAlphaColor
            // with 0.1f; it does not follow later color changes.
            titleView.setBackgroundColor(color.setAlphaColor(0.1f))
        }

        fun bind(header: String) {
            titleView.text = header
        }
    }

    /**
     * Header label taken from the section's first item. The class is inner so the BY_TYPE branch
     * can reach resProvider.
     */
    private inner class SectionTitleItem(private val arrangeType: MaterialsFilter.ArrangeItems, private val firstItemInSection: MaterialItemViewModel?) {

        fun toString(resources: Resources): String {
            return when (arrangeType) {
                MaterialsFilter.ArrangeItems.BY_DATE -> {
                    // Start time is formatted in UTC, so the header shows the UTC calendar day. A
                    // null item or null start time falls back to the overall_event string.
                    firstItemInSection?.startTime?.let { DateTime(it, DateTimeZone.UTC).toString(PATTERN_HEADER_DATE) }
                        ?: resources.getString(R.string.overall_event)
                }
                // Maps modality names to filter titles. "Assessment" gets a title here even though
                // its rows get neither options nor a download button.
                MaterialsFilter.ArrangeItems.BY_TYPE -> {
                    var title = TITLE_TYPE_UNKNOWN
                    firstItemInSection?.openModality?.let { type ->
                        title = when (type) {
                            "InteractiveVideo" -> resProvider.res.getString(MaterialsFilter.FilterItems.VIDEO.titleRes)
                            "RegisteredUrl" -> resProvider.res.getString(MaterialsFilter.FilterItems.WEBSITE.titleRes)
                            "Assessment" -> resProvider.res.getString(MaterialsFilter.FilterItems.SURVEY.titleRes)
                            "DigitalPrint" -> resProvider.res.getString(MaterialsFilter.FilterItems.PDF.titleRes)
                            "Podcast" -> resProvider.res.getString(MaterialsFilter.FilterItems.PODCAST.titleRes)
                            else -> TITLE_TYPE_UNKNOWN
                        }
                    }
                    title
                }
                // Uppercases the first title character, so a section keyed "a" shows "A".
                MaterialsFilter.ArrangeItems.BY_AZ -> {
                    var title = TITLE_NAME_UNKNOWN
                    firstItemInSection?.title?.let { name ->
                        title = name.first().toUpperCase().toString()
                    }
                    title
                }
            }
        }
    }

    /**
     * Exactly one of normalItem or titleItem is set, depending on the constructor, and type
     * mirrors that choice. The builder passes list.size as sectionFirstPosition, which is the
     * row's own index.
     */
    private class ListItem {
        val type: Int
        var sectionFirstPosition: Int
        var normalItem: MaterialItemViewModel? = null
        var titleItem: SectionTitleItem? = null

        constructor(sectionFirstPosition: Int, titleItem: SectionTitleItem) {
            this.type = ITEM_TYPE_HEADER
            this.sectionFirstPosition = sectionFirstPosition
            this.titleItem = titleItem
        }

        constructor(sectionFirstPosition: Int, normalItem: MaterialItemViewModel) {
            this.type = ITEM_TYPE_NORMAL
            this.sectionFirstPosition = sectionFirstPosition
            this.normalItem = normalItem
        }
    }
}
