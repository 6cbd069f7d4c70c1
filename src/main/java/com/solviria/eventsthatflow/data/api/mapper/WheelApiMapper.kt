/*
 * Builds seminar-level and company-level wheel entities from the same API object, and the two
 * functions differ only in the entity they produce. Both pass the name through getLocalizedName,
 * which swaps the server's default label for a localized string resource when it recognizes the
 * code.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.SeminarWheelApi
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.resources.ResProviderImpl

object WheelApiMapper {

    /**
     * A null API object yields null; every field except the name is copied unchanged.
     */
    fun map(wheelApi: SeminarWheelApi?, resProvider: ResProviderImpl): SeminarWheelEntity? = wheelApi?.let {
        SeminarWheelEntity(
            code = wheelApi.code,
            name = getLocalizedName(wheelApi.name, wheelApi.code, resProvider),
            navigationData = wheelApi.navigationData,
            iconUrl = wheelApi.iconUrl,
            iconCode = wheelApi.iconCode,
            ordinal = wheelApi.ordinal,
            parentCode = wheelApi.parentCode,
            color = wheelApi.color
        )
    }

    fun mapCompany(wheelApi: SeminarWheelApi?, resProvider: ResProviderImpl): CompanyWheelEntity? = wheelApi?.let {
        CompanyWheelEntity(
                code = wheelApi.code,
                name = getLocalizedName(wheelApi.name, wheelApi.code, resProvider),
                navigationData = wheelApi.navigationData,
                iconUrl = wheelApi.iconUrl,
                iconCode = wheelApi.iconCode,
                ordinal = wheelApi.ordinal,
                parentCode = wheelApi.parentCode,
                color = wheelApi.color
        )
    }


    /**
     * Only the ten listed codes are localized; any other code, or a null code, returns the name as
     * given. For example, code HOME_IPHONE with name "Home" gives the section_section_home string,
     * while name "Start" is kept. SPEAKERS_IPHONE and CUSTOMERS both match "customers" but resolve
     * to different strings.
     */
    private fun getLocalizedName(name: String?, code : String?, resProvider: ResProviderImpl) : String? {
        return when (code) {
            "BOOK_ROOM_IPHONE" -> getName(name, "appointments", R.string.section_appointments, resProvider)
            "SPEAKERS_IPHONE" -> getName(name, "customers", R.string.section_speakers, resProvider)
            "GUIDES_IPHONE" -> getName(name, "explore", R.string.section_explore, resProvider)
            "MATERIALS_IPHONE" -> getName(name, "materials", R.string.section_materials, resProvider)
            "PROFILE_IPHONE" -> getName(name, "profile", R.string.section_profile, resProvider)
            "EVENT_FEED_IPHONE" -> getName(name, "live feed", R.string.section_live_feed, resProvider)
            "HOME_IPHONE" -> getName(name, "home", R.string.section_section_home, resProvider)
            "CUSTOMERS" -> getName(name, "customers", R.string.section_customers, resProvider)
            "GALLERY_IPHONE" -> getName(name, "gallery", R.string.section_gallery, resProvider)
            "LEAD_IPHONE" -> getName(name, "leads", R.string.section_leads, resProvider)
            else -> name
        }
    }

    /**
     * Lowercases the server name with the default locale and compares it with defaultName, which
     * must already be lowercase. For a listed code, a null name makes the !! throw.
     */
    private fun getName(name: String?, defaultName: String, resId: Int, resProvider: ResProviderImpl): String =
        if (name!!.toLowerCase() == defaultName) resProvider.res.getString(resId)
        else name

}
