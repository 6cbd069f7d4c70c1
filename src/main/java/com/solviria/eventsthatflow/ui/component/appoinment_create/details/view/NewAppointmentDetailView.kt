/*
 * Declares the screen contract for editing one appointment detail, which a presenter calls to fill
 * in name, duration, date/time, types, topics and an ask-customer config. The presenter also shows
 * or hides the type and topic fields, opens chooser dialogs or selection screens, and ends the
 * flow with finishWithResult. Implementations also get whatever BaseView declares.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration

import org.joda.time.DateTime

interface NewAppointmentDetailView : BaseView {

    fun setupDetailName(name: String?)

    fun setupDetailTypesTitle(detailsTypeFieldTitle: String)

    fun setupDetailTopicsTitle(detailsTopicFieldTitle: String)

    fun setupDetailDuration(detailDuration: Duration)

    fun setupDetailTypes(detailTypes: List<DetailType>)

    fun setupDetailTopics(detailTypes: List<DetailTopic>)

    /**
     * The date may be null, so isNoTime is passed separately and is not derived from the date.
     */
    fun setupDetailDateTime(detailDateTime: DateTime?, isNoTime: Boolean)

    fun setupDetailAskCustomer(askCustomerConfig: AskCustomerConfig)

    fun showDetailTypesField()

    fun hideDetailTypesField()

    fun showDetailTypesEmptyState()

    fun showDetailTopicsField()

    fun hideDetailTopicsField()

    fun showDetailTopicsEmptyState()

    fun showWarningDialog(message: Int, title: Int)

    /**
     * daysList holds the days offered, and defDateTime is the value preselected in the dialog.
     */
    fun showDateTimeChooserDialog(daysList: List<DateTime>, defDateTime: DateTime, isNoTime: Boolean)

    fun showDurationChooserDialog(currentDuration: Duration, durationsList: List<Duration>)

    fun showNoAvailableDaysAlert()

    /**
     * The plural selection methods take lists of selected items, while the singular ones take one
     * nullable selection. Each is paired with the full list to choose from.
     */
    fun goToSelectDetailTopicsActivity(selectedDetailTopics: List<DetailTopic>, detailTopicsAll: List<DetailTopic>)

    fun goToSelectDetailTypesActivity(selectedDetailTypes: List<DetailType>, detailTypesAll: List<DetailType>)

    fun goToSelectDetailTopicActivity(selectedDetailTopic: DetailTopic?, detailTopicsAll: List<DetailTopic>)

    fun goToSelectDetailTypeActivity(selectedDetailType: DetailType?, detailTypesAll: List<DetailType>)

    /**
     * locationResetNeeded is passed with the detail so the receiver can tell whether a chosen
     * location must be cleared.
     */
    fun finishWithResult(detail: Detail, locationResetNeeded: Boolean, askCustomerConfig: AskCustomerConfig)

    fun showChangeLocationWarningDialog(message: Int, confirmClick: () -> Unit)

    fun showErrorAlert()

    fun showProgress(isShow: Boolean)
}
