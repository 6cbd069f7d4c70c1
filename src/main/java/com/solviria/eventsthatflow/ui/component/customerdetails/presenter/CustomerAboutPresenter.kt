/*
 * Builds the "about" list for a customer screen: a biography entry, one entry per metadata
 * dictionary in which the customer has selected values, then the customer's non-empty custom
 * fields, and shows them or an empty state. loadCustomerAbout stores the customer that the
 * biography step reads, then fetches the metadata catalog asynchronously. On success the catalog
 * is matched against the customer's selected item ids to rebuild metadataItems. On failure the
 * error is logged and the list is built anyway. Both paths end in createLabelItems, which rebuilds
 * the shared labelItems list and hands it to the view.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.presenter

import androidx.annotation.StringRes
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.MetadataDataMapper
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerAboutView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.removeHtmlMarkup
import org.koin.core.inject

class CustomerAboutPresenter(view: CustomerAboutView) : BasePresenter<CustomerAboutView>(view) {

    /**
     * Set by loadCustomerAbout before the fetch is subscribed, so it is initialised by the time
     * either callback reads it.
     */
    private lateinit var customer: Customer
    private val resProvider: ResProviderImpl by inject()
    private val catalogDataRepository: CatalogRepository by inject()
    private val appExecutors: AppExecutors by inject()

    private val labelItems: MutableList<LabelItem> = mutableListOf()
    /**
     * Metadata entries from the last successful fetch, kept between loads so the error callback
     * can still use them.
     */
    private val metadataItems: MutableList<LabelItem> = mutableListOf()

    fun loadCustomerAbout(customer: Customer, customFields: List<CustomField>, metadata: MetadataModel?) {
        this.customer = customer
        getMetadata(customFields, metadata)
    }

    private fun getMetadata(customFields: List<CustomField>, metadata: MetadataModel?) {
        disposables.add(
            catalogDataRepository.getMetadata()
                .addSchedulers(appExecutors)
                .subscribe({ list ->
                    val metadataCatalog = list.map { MetadataDataMapper.toEntity(it) }
                    // ids of the dictionary items selected for this customer
                    var metadataItemsIds = hashSetOf<Number>()
                    // Collects the selected ids from every dictionary into one set, so an id
                    // listed twice is matched once; a null metadata or dictionaries list leaves
                    // the set empty and yields no metadata entries.
                    metadata?.dictionaries?.let { modelList ->
                        for (model in modelList) {
                            model.dictionaryValues.mapNotNull {
                                metadataItemsIds.add(it.metadataDictionaryItemID)
                            }
                        }
                    }
                    // dictionary name -> names of the selected items in it
                    val metaDataMap = mutableMapOf<String, MutableList<String>>()
                    // Each selected id is looked up in every catalog dictionary, and the matching
                    // item's name is filed under that dictionary's name. For example, ids 5 and 7
                    // found in "Diet" as "Vegan" and "Halal" give Diet -> [Vegan, Halal], in the
                    // set's iteration order. An id absent from the catalog adds nothing.
                    for (id in metadataItemsIds) {
                        val itemId = id.toLong()
                        for (item in metadataCatalog) {
                            for (neededItem in item.items) {
                                if (neededItem.id == itemId) {
                                    val itemsList = metaDataMap[item.mane]
                                    if (itemsList.isNullOrEmpty()) {
                                        metaDataMap[item.mane] = mutableListOf(neededItem.name)
                                    } else {
                                        metaDataMap[item.mane]?.add(neededItem.name)
                                    }
                                }
                            }
                        }
                    }

                    metadataItems.clear()
                    // mutableMapOf keeps insertion order, so dictionaries appear in the order they
                    // were first matched.
                    for (key in metaDataMap.keys) {
                        val itemValues = StringBuilder()
                        metaDataMap[key]?.forEach { metaItem ->
                            if (itemValues.isNotBlank()) {
                                itemValues.append("\n")
                            }
                            itemValues.append(metaItem)
                        }

                        // metadataItems is cleared before each successful load, so entries do not accumulate.
                        metadataItems.add(
                            LabelItem(
                                label = key,
                                text = itemValues
                            )
                        )
                    }
                    createLabelItems(customFields, metadataItems)
                }, { throwable ->
                    L.e(throwable)
                    // Reuses metadataItems as left by the last successful load, or empty if there
                    // was none, so the biography and custom fields still show.
                    createLabelItems(customFields, metadataItems)
                })
        )
    }

    /**
     * Order on screen is biography, then metadata, then custom fields. labelItems is cleared
     * first, so a second load replaces the previous entries.
     */
    private fun createLabelItems(customFields: List<CustomField>, metaDataItems: List<LabelItem>) {
        labelItems.clear()
        createBiographyLabelItem()
        labelItems.addAll(metaDataItems)
        manageCustomFields(customFields)
        // The empty state is shown only when the biography, metadata and custom fields all
        // produced nothing.
        if (labelItems.isNotEmpty()) {
            view?.setProfileAboutFields(labelItems)
            view?.hideEmptyState()
        } else {
            view?.showEmptyState()
        }
    }

    private fun createBiographyLabelItem() {
        customer.biography?.let { bio ->
            if (bio.isNotBlank()) {
                val biographyLabel = LabelItem(
                    getString(R.string.profile_about_label_biography),
                    bio.removeHtmlMarkup().trim()
                )
                labelItems.add(biographyLabel)
            }
        }
    }

    private fun manageCustomFields(customFields: List<CustomField>) {
        // sortedBy is stable and returns a new list, so fields with equal ordinals keep their
        // incoming order.
        val orderedCustomFields = customFields.sortedBy { it.ordinal }
        for (field in orderedCustomFields) {
            // A field with a null or empty value is skipped; a null name becomes an empty label.
            if (!field.value.isNullOrEmpty()) {
                labelItems.add(LabelItem(field.name ?: "", field.value))
            }
        }
    }

    private fun getString(@StringRes resId: Int): String = resProvider.res.getString(resId)
}
