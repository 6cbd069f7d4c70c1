package com.solviria.eventsthatflow.domain.repository;

import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity;
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultModelEntity;
import com.solviria.eventsthatflow.domain.model.TeleconferencePersonalModel;
import com.solviria.eventsthatflow.domain.model.UpgradeNotificationItemModel;
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl;
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams;
import com.solviria.eventsthatflow.ui.component.leads.model.LeadType;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Mixed remote operations; several of them return data-layer entities rather than domain models.
 */
public interface IpadDataRepository {

    /**
     * Returns light model of upgrade info.
     *
     * @param currentAppVersion version of the current APK
     * @return observable with light model of the item
     */
    Observable<UpgradeNotificationItemModel> checkUpgradeInfo(String currentAppVersion);

    /**
     * Returns the full Url of this Seminar with additional parameters
     *
     * @param seminarId         id of this seminar
     * @param userId            id of the current user
     * @param webPortalActionid web action id of the current url
     *
     * @return the Url of this Seminar
     */
    Observable<RegisteredUrl> getRegisteredUrl(long seminarId, Long userId, Long webPortalActionid);

    /**
     * Starts a personal teleconference for the given users
     *
     * @param presentationId id of the presentation
     * @param userIds        ids of the users to invite
     *
     * @return emits the TeleconferencePersonalModel of the started teleconference
     */
    Single<TeleconferencePersonalModel> startPersonalTeleconference(Long presentationId, List<Long> userIds);

    /**
     * this will emit a list of Expirient Leads associated with the current business.
     * @param seminarId id of the seminar
     * @param maxResult limit for max result per one request
     * @return emits list of {@link LeadListItemModelEntity}
     */
    Observable<List<LeadListItemModelEntity>> getExpirientBusinessLeads(long seminarId, int maxResult);

    /**
     *
     * @param resultsPerCall limit for max result per one request
     * @param refineParams   parameters used to filter the leads
     *
     * @return the Expirient Leads associated to the current business filtered by parameters from refineParams
     */
    Observable<List<LeadListItemModelEntity>> getFilteredExpirientBusinessLeads(int resultsPerCall, LeadRefineParams refineParams);


    /**
     * Register device in the system
     *
     * @param deviceUniqueID       unique id of device
     * @param deviceName           user-friendly name for device
     * @param model                returns the consumer-visible brand and marketing name. ie "Nexus 5"
     * @param osVersion            returns the reported version of the operating system
     * @param appVersion           current app version
     * @param notificationsEnabled are notifications enabled for the app.
     * @param pushToken            push token of the device
     * @param locale               returns the current locale
     *
     * @return emits the result of the device registration
     */
    Observable<RegisterDeviceResultModelEntity> registerDevice(String deviceUniqueID, String deviceName, String model, String osVersion, String appVersion, Boolean notificationsEnabled, String pushToken, String locale);

    /**
     * Returns stored leads of the given LeadType.
     */
    Observable<List<LeadListItemModelEntity>> getSavedLeadsList(LeadType leadType);


}
