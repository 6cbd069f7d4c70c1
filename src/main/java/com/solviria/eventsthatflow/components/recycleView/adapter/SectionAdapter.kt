/*
 * Flattens a list of section models into one RecyclerView list in which each section has a header
 * row followed by its child rows. createSections rebuilds a SparseArray of Section records keyed
 * by each header's flat position, and totalCount caches the row count that getItemCount reports.
 * Both must be rebuilt after models change; the setter, add, setModels and notifySectionSetChanged
 * do so, while addToLustSection patches them in place. Subclasses supply view types and create and
 * bind headers and children, while this base maps flat positions back to sections and child
 * indexes.
 */
package com.solviria.eventsthatflow.components.recycleView.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class SectionAdapter<H, M, SM : SectionModel<H, M>>(
    val context: Context,
    models: MutableList<SM> = mutableListOf<SM>()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a list rebuilds sections and totalCount but sends no notification; setModels
     * copies the list and can also notify.
     */
    var models: MutableList<SM> = models
        set(value) {
            field = value
            totalCount = createSections()
        }

    val isEmpty: Boolean
        get() = synchronized(lock) { models.isEmpty() }

    fun getLastHeader(): H? = synchronized(lock) { models[models.size - 1].section }

    companion object {
        /**
         * Children must not use this view type value, or getItemViewType and onCreateViewHolder
         * would treat them as headers.
         */
        protected const val ITEM_TYPE_SECTION = 0
    }

    /**
     * One row per section header plus one per child, e.g. sections with 2 and 3 children give 7.
     */
    private var totalCount = 0
    /**
     * Keys are appended in ascending order, which sectionedPositionToPosition relies on when it
     * stops at the first larger key.
     */
    private val sections = SparseArray<Section>()
    private val lock = Any()

    init {
        totalCount = createSections()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_SECTION) {
            onCreateSectionViewHolder(parent, viewType)
        } else {
            onCreateChildViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isSection(position)) {
            ITEM_TYPE_SECTION
        } else {
            getChildItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isSection(position)) {
            // For headers and children alike, the section argument is the header's flat position,
            // not the section's index in models.
            onSectionViewBind(holder, sectionedPositionToPosition(position), getItemViewType(position))
        } else {
            val sectionPosition: Int = sectionedPositionToPosition(position)

            getSection(sectionPosition)?.let {
                val child = it.getChild(position)
                // lastIndexOf returns the last match, so equal duplicate children all receive the
                // last one's index.
                val childPosition = it.children.lastIndexOf(child)

                onChildViewBind(holder, sectionPosition, childPosition, getItemViewType(position))
            }
        }
    }

    override fun getItemCount(): Int {
        return totalCount
    }

    protected abstract fun onSectionViewBind(viewHolder: RecyclerView.ViewHolder, sectionPosition: Int, itemViewType: Int)

    protected abstract fun onChildViewBind(
        viewHolder: RecyclerView.ViewHolder,
        sectionPosition: Int,
        childPosition: Int,
        itemViewType: Int
    )

    protected abstract fun getChildItemViewType(position: Int): Int

    protected abstract fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun setModels(models: List<SM>, update: Boolean) {
        synchronized(lock) {
            // Replaces the old list with a copy of the given one.
            this.models = models.toMutableList()
        }
        if (update) {
            notifyDataSetChanged()
        }
    }

    @JvmOverloads
    fun add(model: SM, update: Boolean = false) {
        synchronized(lock) {
            models.add(model)

            totalCount = createSections()
            // totalCount is the new total after the rebuild. The inserted range starts at the new
            // section's header.

            if (update) {
                // Example: the total was 7 and a section with 2 children is added, so the total
                // becomes 10 and 3 rows are inserted from position 7.
                notifyItemRangeInserted(totalCount - model.models.size - 1, model.models.size + 1)
            }
        }
    }

    fun contains(model: M): Boolean {
        synchronized(lock) {
            models.forEach {
                if (it.models.contains(model)) {
                    return true
                }
            }
        }

        return false
    }

    @JvmOverloads
    fun addToLustSection(model: M, isUpdate: Boolean = false) {
        // With no sections there is no last section to append to, so nothing happens.
        if (isEmpty) return

        synchronized(lock) {
            // Appends without rebuilding sections, so the new child becomes the final flat row,
            // which is why totalCount - 1 is notified.
            iterableLustItem(model)
            if (isUpdate) {
                notifyItemInserted(totalCount - 1)
            }
        }
    }

    /**
     * Returns the header position of the section holding position, meaning the largest header key
     * not above it, or 0 when there is none. Example: with headers at 0 and 3, position 5 gives 3.
     */
    fun sectionedPositionToPosition(position: Int): Int {
        var result: Int? = null

        val size = sections.size()

        for (i in 0 until size) {
            if (sections.valueAt(i).sectionPosition > position) {
                break
            }

            result = sections.valueAt(i).sectionPosition
        }

        return result ?: 0
    }

    /**
     * Each pass counts one header row and then that section's children. Example: with 2 children
     * in the first section, index 1 of the second gives offset 1, then 3, then 4, plus 1 = 5;
     * returns -1 when the item is absent.
     */
    fun getPosition(item: M): Int {
        var find = false
        var position = 0
        var offset = 0

        synchronized(lock) {
            for (section in models) {
                offset++
                val index = section.models.indexOf(item)

                if (index != -1) {
                    position = offset + index
                    find = true
                    break
                }

                offset += section.models.size
            }
        }

        return if (find) {
            position
        } else {
            -1
        }
    }

    /**
     * Only header positions are keys in sections, so child rows return false.
     */
    fun isSection(position: Int): Boolean {
        return sections.get(position) != null
    }

    protected fun isLastItemInSection(position: Int): Boolean {
        if (!isSection(position)) {
            val section = getSection(sectionedPositionToPosition(position))
            section?.let {
                if (it.lastChildPosition == position) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Takes a header flat position, not a section index; any other position returns null.
     */
    protected fun getSection(position: Int): Section? {
        return sections.get(position)
    }

    protected fun getHead(position: Int): H? {
        return getSection(position)?.head
    }

    protected fun getChild(position: Int): M? {
        return getSection(sectionedPositionToPosition(position))?.getChild(position)
    }

    /**
     * Takes an index into models; returns null only when models is empty, and does not check the
     * index range.
     */
    protected fun getSectionModels(index: Int): SM? = synchronized(lock) {
        if (models.isEmpty()) null else models[index]
    }

    protected fun getSectionModelsWhere(prediction: (sectionHead: H) -> Boolean): SM? = synchronized(lock) {
        models.firstOrNull { prediction(it.section) }
    }

    /**
     * Call this after mutating models or their child lists directly, since getItemCount reads the
     * cached total.
     */
    protected open fun notifySectionSetChanged() {
        totalCount = createSections()
        notifyDataSetChanged()
    }

    private fun iterableLustItem(model: M) {
        models[models.size - 1].models.add(model)

        // The last key is the highest header position, so this is the final section; only its end
        // moves, and earlier sections stay valid.
        val section = sections[sections.keyAt(sections.size() - 1)]
        section.lastChildPosition = (section.lastChildPosition + 1)

        totalCount++
    }

    private fun createSections() : Int {
        sections.clear()
        var offset = 0

        for (i in models.indices) {
            val section = Section()
            section.sectionPosition = offset
            // The header sits at offset and its children follow. Example: 2 children at offset 0
            // give header 0, last child 2 and a next offset of 3.
            offset += models[i].models.size + 1
            section.lastChildPosition = offset - 1
            section.sectionModel = models[i]
            sections.append(section.sectionPosition, section)

            if (i == (models.size - 1)) {
                continue
            }
        }

        return offset
    }

    inner class Section {
        internal var sectionPosition: Int = 0
        internal var lastChildPosition: Int = 0
        internal var sectionModel: SM? = null

        val head: H
            get() = sectionModel!!.section

        val children: List<M>
            get() = sectionModel!!.models

        fun getChild(position: Int): M? {
            // Rejects the header row and any row past this section's last child.
            if (position < sectionPosition + 1 || position > lastChildPosition) {
                return null
            }

            // Example: with the header at 3, position 5 gives child index 1.
            val index = position - sectionPosition - 1
            return sectionModel?.models?.getOrNull(index)
        }
    }
}
