/*
 * Builds the label/value pairs shown on a lead profile's about screen from a loaded customer's
 * metadata and the given custom fields. With a non-zero customer or user id, it fetches the
 * customer, then the metadata catalog. It matches the customer's selected dictionary item ids
 * against the catalog and puts one label per dictionary ahead of the custom field labels. With no
 * id, it shows only the custom fields. Both paths append to the shared labelList, which each load
 * clears before it starts.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.MetadataDataMapper
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileAboutView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class LeadProfileAboutPresenter(view: LeadProfileAboutView, private val customFields: List<CustomField>) : BasePresenter<LeadProfileAboutView>(view) {
    private val catalogDataRepository: CatalogRepository by inject()
    private val appExecutors: AppExecutors by inject()
    private val usersRepository: UsersRepository by inject()
    private val labelList = mutableListOf<LabelItem>()
    private val metadataItems = mutableListOf<LabelItem>()

    // A zero id is treated the same as a missing one
    fun init(customerId: Long?, userId: Long?) {
        loadCustomerProfile(customerId?.takeIf { it != 0L }, userId?.takeIf { it != 0L })
    }

    private fun loadCustomerProfile(customerId: Long?, userId: Long?) {
        // A repeated load replaces the labels of the previous one.
        labelList.clear()
        metadataItems.clear()
        // A customer id takes precedence here, but both ids are still passed on to getCustomer.
        val id = customerId ?: userId
        id?.let {
            disposables.add(usersRepository.getCustomer(customerId, userId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { model ->
                                model.metadata?.let {
                                    // A customer without metadata gets the empty view and none of
                                    // the custom field labels.
                                    getMetadata(customFields, model.metadata)
                                } ?: view?.showEmptyView(true)
                            },
                            { error ->
                                L.e(error)
                                view?.showEmptyView(true)
                            }))
        } ?: run {
            // Without an id, nothing is fetched and the custom fields are shown right away.
            noIdRout()
        }
    }

    private fun noIdRout() {
        setUpCustomFields(customFields)
        // This path pushes the list to the view even when it is empty.
        view?.setProfileAboutFields(labelList)
    }

    private fun getMetadata(customFields: List<CustomField>, metadata: MetadataModel?) {
        disposables.add(catalogDataRepository.getMetadata()
                .addSchedulers(appExecutors)
                .subscribe(
                        { metadataModels ->
                            val models = metadataModels.map { dataModel -> MetadataDataMapper.toEntity(dataModel) }
                            // The set drops repeated ids, so an item selected twice in one or more
                            // dictionaries yields its name only once.
                            val ids = hashSetOf<Number>()
                            metadata?.dictionaries?.forEach {
                                it.dictionaryValues.forEach { item ->
                                    ids.add(item.metadataDictionaryItemID)
                                }
                            }
                            // Group the selected item names by their dictionary name
                            val itemMap: MutableMap<String, MutableList<String>> = mutableMapOf()
                            // Each id is checked against every item of every catalog entry, so an
                            // id matching items in two dictionaries lands under both names.
                            ids.forEach { id ->
                                models.forEach { model ->
                                    model.items.forEach { item ->
                                        if (item.id == id.toLong()) {
                                            // This is true when the key is absent (null) or its
                                            // list is empty, so the first name for a dictionary
                                            // starts a new list and later names are appended.
                                            if (itemMap[model.mane]?.isEmpty() != false) {
                                                itemMap[model.mane] = mutableListOf(item.name)
                                            } else {
                                                itemMap[model.mane]?.add(item.name)
                                            }
                                        }
                                    }
                                }
                            }
                            // The names for each dictionary are joined with newlines, e.g. names A
                            // and B become "A\nB".
                            itemMap.keys.forEach { key ->
                                val builder = StringBuilder()
                                itemMap[key]?.forEach { str ->
                                    if (builder.isNotBlank()) {
                                        builder.append("\n")
                                    }
                                    builder.append(str)
                                }
                                metadataItems.add(LabelItem(key, builder))
                            }
                            createLabelItems(customFields, metadataItems)
                        }, { error ->
                    L.e(error)
                    // On a catalog failure, no metadata labels have been added since the clear, so
                    // only custom fields are shown.
                    createLabelItems(customFields, metadataItems)
                }
                ))
    }

    private fun createLabelItems(customFields: List<CustomField>, metadataItems: MutableList<LabelItem>) {
        // Metadata labels come first and custom field labels follow them.
        labelList.addAll(metadataItems)
        manageCustomFields(customFields)
        // When nothing qualifies, the view is not called and keeps whatever it showed before.
        if (labelList.isNotEmpty()) view?.setProfileAboutFields(labelList)
    }

    private fun manageCustomFields(customFields: List<CustomField>) {
        // The sort returns a new list in ordinal order and leaves the constructor list unchanged.
        customFields.sortedBy {
            it.ordinal
        }.forEach {
            if (!it.value.isNullOrEmpty()) {
                // A field with no name is still listed, with an empty label.
                labelList.add(LabelItem(it.name ?: "", it.value))
            }
        }
    }

    private fun setUpCustomFields(customFields: List<CustomField>) {
        customFields.sortedBy {
            it.ordinal
        }.forEach {
            // A value of only whitespace is skipped here, whereas manageCustomFields keeps it.
            if (!it.value.isNullOrBlank()) {
                labelList.add(LabelItem(it.name ?: "", it.value))
            }
        }
    }
}
