/*
 * Keeps the current seminar's settings under fixed keys in the preference store reached through
 * PrefsUtils, so any screen can read them without holding a seminar object. Readers fall back to
 * defaults when nothing was saved: -1 for the id, false for flags, and null or an empty string for
 * text. Single-value setters each write one key. The two saveCommonSeminarData overloads copy a
 * whole Seminar or SeminarEntity in one editor batch and skip null fields, so values from an
 * earlier seminar stay until something overwrites them.
 */
package com.solviria.eventsthatflow.utils

import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.utils.sharedpreference.PrefsUtils

object SeminarUtils {
    private const val PREF_SEMINAR = "seminar_model"
    private const val KEY_SEMINAR_ID = "seminar_id"
    private const val KEY_SEMINAR_IS_VIRTUAL = "seminar_is_virtual"
    private const val KEY_SEMINAR_DISABLE = "is_seminar_disable"
    private const val KEY_COMPANY_ID = "company_id"
    private const val KEY_SEMINAR_BACKGROUND = "seminar_background"
    private const val KEY_BACKGROUND_IMAGE_MOTION_PATH = "seminar_site_in_list_path"
    private const val KEY_AUTO_CONNECT_ATTENDEES = "auto_connect_attendees"

    const val KEY_NAVDRAWER_LOGO = "navdrawer_logo"
    private const val KEY_COMPANY_NAVDRAWER_LOGO = "company_navdrawer_logo"

    /**
     * Returns -1 when no seminar id has been stored yet, so callers must treat -1 as meaning there
     * is no seminar.
     */
    fun getSeminarId(): Long = PrefsUtils.getPrefs().getLong(KEY_SEMINAR_ID, -1)
    /**
     * On the JVM this property's getter would also be named getSeminarId and clash with the
     * function above, so JvmName renames it; companyId below does the same.
     */
    val seminarId: Long @JvmName("seminarIdValue") get() = getSeminarId()

    val isSeminarVirtual get() = PrefsUtils.getPrefs().getBoolean(KEY_SEMINAR_IS_VIRTUAL, false)

    /**
     * Only the SeminarEntity overload writes this flag, taking it from loadedByDefault.
     */
    val isSeminarContentDisable get() = PrefsUtils.getPrefs().getBoolean(KEY_SEMINAR_DISABLE, false)

    fun getCompanyId(): String? = PrefsUtils.getPrefs().getString(KEY_COMPANY_ID, null)
    val companyId: String? @JvmName("companyIdValue") get() = getCompanyId()

    /**
     * A null id is ignored and the stored id stays unchanged. apply hands the write off without
     * waiting for it to finish.
     */
    fun saveSeminarId(seminarId: Long?) {
        seminarId?.toLong()?.let {
            PrefsUtils.getEditor().putLong(KEY_SEMINAR_ID, it).apply()
        }
    }

    fun saveCompanyId(companyId: String?) {
        companyId?.let {
            PrefsUtils.getEditor().putString(KEY_COMPANY_ID, companyId).apply()
        }
    }

    val backgroundPath: String get() = PrefsUtils.getPrefs().getString(KEY_SEMINAR_BACKGROUND, "")!!.also { L.d("BgLOG: Get bg - $it") }

    fun getBackgroundImageMotionPath(): String? = PrefsUtils.getPrefs().getString(KEY_BACKGROUND_IMAGE_MOTION_PATH, "")

    fun getEventNavDrawerLogoPath() = PrefsUtils.getPrefs().getString(KEY_NAVDRAWER_LOGO, "")

    fun getCompanyNavDrawerLogoPath(): String? = PrefsUtils.getPrefs().getString(KEY_COMPANY_NAVDRAWER_LOGO, "")

    /**
     * Unlike the other setters, this one uses commit, so the write completes before the call
     * returns.
     */
    fun saveBackgroundPath(path: String?) {
        PrefsUtils.getEditor().putString(KEY_SEMINAR_BACKGROUND, path).commit()
    }

    fun saveNavDrawerLogoPath(path: String?) {
        PrefsUtils.getEditor().putString(KEY_NAVDRAWER_LOGO, path).apply()
    }

    fun isAutoConnectAttendees(): Boolean = PrefsUtils.getPrefs().getBoolean(KEY_AUTO_CONNECT_ATTENDEES, false)

    fun saveAutoConnectAttendees(autoConnect: Boolean?) {
        autoConnect?.let {
            PrefsUtils.getEditor().putBoolean(KEY_AUTO_CONNECT_ATTENDEES, it).apply()
        }
    }

    /**
     * Both overloads are synchronized on the SeminarUtils object, so their batches never run at
     * the same time. The id and the virtual flag are always written, and a null isVirtual is
     * stored as false. Every other field is written only when it is non-null.
     */
    @Synchronized
    fun saveCommonSeminarData(seminar: Seminar) {
        with(PrefsUtils.getEditor()) {
            this.putLong(KEY_SEMINAR_ID, seminar.id)
            this.putBoolean(KEY_SEMINAR_IS_VIRTUAL, seminar.isVirtual ?: false)
            seminar.autoConnectAttendees?.let { this.putBoolean(KEY_AUTO_CONNECT_ATTENDEES, it) }
            seminar.iPhoneBackgroundImagePath?.let {
                this.putString(KEY_SEMINAR_BACKGROUND, it)
                L.d("BgLOG: Save bg - $it")
            }
            seminar.backgroundImageMotionPath?.let { this.putString(KEY_BACKGROUND_IMAGE_MOTION_PATH, it) }
            seminar.clientLogoImage?.let { this.putString(KEY_NAVDRAWER_LOGO, it) }
            seminar.companySettings?.seminarClientLogoUrl?.let { this.putString(KEY_COMPANY_NAVDRAWER_LOGO, it) }
            seminar.companySettings?.companyCode?.let { this.putString(KEY_COMPANY_ID, it) }
            apply()
        }
    }

    /**
     * Unlike the Seminar overload, this one writes the id only when present and stores
     * loadedByDefault under the content-disable key. It saves no company logo URL.
     */
    @Synchronized
    fun saveCommonSeminarData(seminar: SeminarEntity) {
        with(PrefsUtils.getEditor()) {
            seminar.id?.let { this.putLong(KEY_SEMINAR_ID, it) }
            this.putBoolean(KEY_SEMINAR_IS_VIRTUAL, seminar.isVirtual ?: false)
            this.putBoolean(KEY_SEMINAR_DISABLE, seminar.loadedByDefault)
            seminar.autoConnectAttendees?.let { this.putBoolean(KEY_AUTO_CONNECT_ATTENDEES, it) }
            seminar.iphoneBackgroundImagePath?.let {
                this.putString(KEY_SEMINAR_BACKGROUND, it)
                L.d("BgLOG: Save bg - $it")
            }
            seminar.backgroundImageMotionPath?.let { this.putString(KEY_BACKGROUND_IMAGE_MOTION_PATH, it) }
            seminar.clientLogoImage?.let { this.putString(KEY_NAVDRAWER_LOGO, it) }
            seminar.companySettings?.companyCode?.let { this.putString(KEY_COMPANY_ID, seminar.companySettings.companyCode) }
            apply()
        }
    }
}
