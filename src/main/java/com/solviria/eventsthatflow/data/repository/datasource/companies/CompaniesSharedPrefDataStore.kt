/*
 * Stores company display settings and the ids of sponsors the user may edit in SharedPreferences,
 * and reads them back as a CompanyConfigEntity. Reading starts from a new entity and overwrites
 * only fields whose keys exist, so the entity's own defaults hold until the first save. Sponsor
 * ids are kept as a string set and converted to and from Long at each end. Saving writes all four
 * keys through one editor.
 */
package com.solviria.eventsthatflow.data.repository.datasource.companies

import android.content.SharedPreferences

import com.solviria.eventsthatflow.data.entity.CompanyConfigEntity

import io.reactivex.Observable

class CompaniesSharedPrefDataStore(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The argument to Observable.just is built when this method is called, so preferences are read
     * then and not at subscription.
     */
    fun getCompanyConfig(): Observable<CompanyConfigEntity> = Observable.just(CompanyConfigEntity().also {
        // The contains checks make the entity defaults win over the getter fallbacks when a key
        // was never saved.
        if (sharedPreferences.contains(KEY_COMPANY_HIDE_GROUPS)) {
            it.hideGroups = sharedPreferences.getBoolean(KEY_COMPANY_HIDE_GROUPS, false)
        }

        if (sharedPreferences.contains(KEY_COMPANY_VIEW_ALL_ITEM_HIDE)) {
            it.hideViewAllCategory = sharedPreferences.getBoolean(KEY_COMPANY_VIEW_ALL_ITEM_HIDE, true)
        }

        if (sharedPreferences.contains(KEY_COMPANY_VIEW_ALL_ITEM_IMAGE)) {
            it.viewAllCategoryImageUrl = sharedPreferences.getString(KEY_COMPANY_VIEW_ALL_ITEM_IMAGE, "") ?: ""
        }

        if (sharedPreferences.contains(KEY_COMPANY_ALLOWED_TO_EDIT_SPONSOR_IDS)) {
            // Each stored string is parsed with toLong, so a non-numeric entry throws; the list
            // follows the set's iteration order, e.g. {"12","7"} may become [7, 12].
            it.allowedToEditSponsorIds = sharedPreferences.getStringSet(KEY_COMPANY_ALLOWED_TO_EDIT_SPONSOR_IDS, setOf())
                ?.asSequence()
                ?.map { id -> id.toLong() }
                ?.toList() ?: listOf()
        }
    })

    fun setCompanySettings(companyConfigEntity: CompanyConfigEntity) {
        // The ids become strings in a set, so duplicate ids collapse into one entry.
        val stringIds = companyConfigEntity.allowedToEditSponsorIds.asSequence()
            .map {
                it.toString()
            }
            .toSet()

        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().run {
            putBoolean(KEY_COMPANY_HIDE_GROUPS, companyConfigEntity.hideGroups)
            putBoolean(KEY_COMPANY_VIEW_ALL_ITEM_HIDE, companyConfigEntity.hideViewAllCategory)
            putString(KEY_COMPANY_VIEW_ALL_ITEM_IMAGE, companyConfigEntity.viewAllCategoryImageUrl)

            putStringSet(KEY_COMPANY_ALLOWED_TO_EDIT_SPONSOR_IDS, stringIds)
        }.apply()
    }

    companion object {
        private const val KEY_COMPANY_HIDE_GROUPS = "com.solviria.eventsthatflow.KEY_COMPANY_HIDE_GROUPS"
        private const val KEY_COMPANY_VIEW_ALL_ITEM_HIDE =
            "com.solviria.eventsthatflow.KEY_COMPANY_VIEW_ALL_ITEM_HIDE"
        private const val KEY_COMPANY_VIEW_ALL_ITEM_IMAGE =
            "com.solviria.eventsthatflow.KEY_COMPANY_VIEW_ALL_ITEM_IMAGE"
        /**
         * Saved ids are found under this exact string, so changing it would leave previously
         * stored ids unread.
         */
        private const val KEY_COMPANY_ALLOWED_TO_EDIT_SPONSOR_IDS =
            "com.solviria.eventsthatflow.KEY_COMAPNY_ALLOWED_TO_EDIT_SPONSOR_IDS"
    }
}
