/*
 * Checks the sections of an appointment form and records the result in two lists: availableData
 * collects the codes of satisfied sections, and validationErrors collects string resource ids for
 * failed ones. applyForData must run first, because every other public method reads the lists it
 * fills. calculateAvailableReservationFormat then picks the most complete format whose requirement
 * set is fully covered. The validateDataFor methods turn the unmet requirements of one format into
 * messages.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CompanySettings
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentData
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

class AppointmentValidator(
    companySettingsArgument: CompanySettings?,
) {
    /**
     * Section codes are plain ints compared only by value. getValidationErrorMessage maps each
     * code to a message resource.
     */
    private companion object {
        private const val SECTION_HOST = 1
        private const val SECTION_DETAILS = 2
        private const val SECTION_DETAILS_APPOINTMENT_NAME = 9
        private const val SECTION_DETAILS_ASK_CUSTOMER_ENABLE = 8
        private const val SECTION_DETAILS_TOPIC = 10
        private const val SECTION_DETAILS_OPPORTUNITY = 11
        private const val SECTION_ATTENDEE = 3
        private const val SECTION_ATTENDEE_CONTAINS_CUSTOMER = 12
        private const val SECTION_LOCATIONS_LIST = 5
        private const val SECTION_LOCATION = 4
        private const val SECTION_SEND_INVITES = 7
        private const val SECTION_PERSONAL_MESSAGE = 6
        /**
         * Used for codes without their own branch in getValidationErrorMessage: the locations
         * list, personal message, send invites and ask-customer flag.
         */
        private val DEF_ERROR_MESSAGE = R.string.error
    }

    /**
     * The requirements of a full appointment. Topic and opportunity are added only when the
     * constructor's settings require them, and the list is built once, so settings passed later to
     * applyForData do not change it.
     */
    private val normalAppointmentRequirements : MutableList<Int> = mutableListOf(
        SECTION_DETAILS_APPOINTMENT_NAME,
        SECTION_HOST,
        SECTION_DETAILS,
        SECTION_ATTENDEE,
        SECTION_LOCATION)
        .apply {
            if(companySettingsArgument?.opportunityRequired == true) {
                this.add(SECTION_DETAILS_OPPORTUNITY)
            }
            if(companySettingsArgument?.topicRequired == true) {
                this.add(SECTION_DETAILS_TOPIC)
            }
        }

    /**
     * An ask-customer draft needs the ask-customer flag and at least one customer attendee, but no
     * host or location.
     */
    private val askCustomerAppointmentRequirement : MutableList<Int> = mutableListOf(
        SECTION_DETAILS_ASK_CUSTOMER_ENABLE,
        SECTION_DETAILS_APPOINTMENT_NAME,
        SECTION_DETAILS,
        SECTION_ATTENDEE,
        SECTION_ATTENDEE_CONTAINS_CUSTOMER)
    /**
     * The minimal draft needs only details with a non-empty name.
     */
    private val draftAppointmentRequirements = listOf(SECTION_DETAILS_APPOINTMENT_NAME, SECTION_DETAILS)

    /**
     * Holds only the results of the most recent applyForData, since each call clears it first.
     */
    private val availableData : MutableList<Int> = mutableListOf()
    private val validationErrors : MutableList<Int> = mutableListOf()

    /**
     * Clears both lists, then runs the checks in a fixed order that sets the order of
     * getErrorMessagesQueue. The locations list, personal message and send invites are not
     * required by any format, yet each still adds the generic error when absent.
     */
    fun applyForData(seminarUser: SeminarUser?,
                     details: Detail?,
                     askCustomerConfig: AskCustomerConfig?,
                     location: Location?,
                     customLocation: String?,
                     realLocation: PlaceAutocompleteModel?,
                     locationsList: List<RoomReservationForRentModel>,
                     attendee: List<SeminarUser>,
                     personalMessage: String?,
                     sendInvites: Boolean?,
                     companySettings: CompanySettings?
    ) {
        this.availableData.clear()
        this.validationErrors.clear()
        this.validateDetails(details, askCustomerConfig, companySettings)
        this.validateHost(seminarUser)
        this.validateLocation(location, customLocation, realLocation)
        this.validateLocationsList(locationsList)
        this.validateAttendee(attendee)
        this.validatePersonalMessage(personalMessage)
        this.validateSendInvites(sendInvites)
    }

    /**
     * Maps notes to the personal message and disableSendInvitations to sendInvites, so a null
     * disable flag is reported as missing.
     */
    fun applyForData(
        appointmentData: AppointmentData,
        askCustomerConfig: AskCustomerConfig,
        companySettings: CompanySettings?
    ) {
        applyForData(
            appointmentData.hostSeminarUser,
            appointmentData.detail,
            askCustomerConfig,
            appointmentData.location,
            appointmentData.customLocation,
            appointmentData.realLocation,
            appointmentData.locationsList,
            appointmentData.users,
            appointmentData.notes,
            appointmentData.disableSendInvitations,
            companySettings
        )
    }

    /**
     * The sets are tested from most to least complete, and the first fully covered one wins.
     * Example: details with a name, a customer attendee and ask-customer checked, but no host,
     * leave SECTION_HOST unmet in the normal set, so the result is APPOINTMENT_DRAFT_ASK_CUSTOMER.
     */
    fun calculateAvailableReservationFormat(): AvailableReservationFormat {
        return when {
            normalAppointmentRequirements.minus(availableData).isEmpty() -> AvailableReservationFormat.APPOINTMENT_COMMON
            askCustomerAppointmentRequirement.minus(availableData).isEmpty() -> AvailableReservationFormat.APPOINTMENT_DRAFT_ASK_CUSTOMER
            draftAppointmentRequirements.minus(availableData).isEmpty() -> AvailableReservationFormat.APPOINTMENT_DRAFT
            else ->  AvailableReservationFormat.NONE
        }
    }

    /**
     * Returns one message per unmet requirement, in requirement-list order. An empty result means
     * a normal appointment can be created from the last applied data.
     */
    fun validateDataForNormalAppointment(): List<Int> {
        return normalAppointmentRequirements
            .asSequence()
            .minus(availableData)
            .map { getValidationErrorMessage(it) }
            .toList()
    }

    /**
     * A missing ask-customer flag yields the generic error message, because that code has no
     * branch of its own.
     */
    fun validateDataForAskCustomerAppointment(): List<Int> {
        return askCustomerAppointmentRequirement
            .minus(availableData)
            .map { getValidationErrorMessage(it) }
    }

    /**
     * Returns the validator's own list, so the next applyForData clears and refills what the
     * caller holds.
     */
    fun getErrorMessagesQueue(): List<Int> {
        return validationErrors
    }

    private fun validateHost(seminarUser: SeminarUser?) {
        if(seminarUser != null) {
            availableData.add(SECTION_HOST)
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_HOST))
        }
    }

    /**
     * The ask-customer flag is recorded whether or not details exist. When details are null, only
     * the details error is added, and the name, topic and opportunity checks are skipped. Topic
     * and opportunity follow the settings passed to this call.
     */
    private fun validateDetails(details: Detail?, askCustomerConfig: AskCustomerConfig?,
                                companySettingsArgument: CompanySettings?) {
        if(askCustomerConfig?.isAskCustomerChecked == true) {
            availableData.add(SECTION_DETAILS_ASK_CUSTOMER_ENABLE)
        }
        if(details != null) {
            availableData.add(SECTION_DETAILS)
            if(details.name.isNotEmpty()) {
                availableData.add(SECTION_DETAILS_APPOINTMENT_NAME)
            }
            else {
                validationErrors.add(getValidationErrorMessage(SECTION_DETAILS_APPOINTMENT_NAME))
            }
            if(companySettingsArgument?.topicRequired == true) {
                if(details.topics.isNotEmpty()) {
                    availableData.add(SECTION_DETAILS_TOPIC)
                }
                else {
                    validationErrors.add(getValidationErrorMessage(SECTION_DETAILS_TOPIC))
                }
            }
            if(companySettingsArgument?.opportunityRequired == true) {
                if(details.objectives.isNotEmpty()) {
                    availableData.add(SECTION_DETAILS_OPPORTUNITY)
                }
                else {
                    validationErrors.add(getValidationErrorMessage(SECTION_DETAILS_OPPORTUNITY))
                }
            }
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_DETAILS))
        }
    }
    /**
     * An empty list adds only the people error and never the customer error. An attendee whose
     * isCustomer is null does not count as a customer.
     */
    private fun validateAttendee(attendee: List<SeminarUser>) {

        if(attendee.isNotEmpty()) {
            availableData.add(SECTION_ATTENDEE)
            if(attendee.any {
                it.isCustomer == true
            }) {
                availableData.add(SECTION_ATTENDEE_CONTAINS_CUSTOMER)
            }
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_ATTENDEE))
        }
    }
    /**
     * Any one non-null source satisfies this section. Only null is checked, so a blank custom name
     * still counts.
     */
    private fun validateLocation(location: Location?, customLocation: String?, realLocation: PlaceAutocompleteModel?) {
        if(location == null && customLocation == null && realLocation == null) {
            validationErrors.add(getValidationErrorMessage(SECTION_LOCATION))
        } else {
            availableData.add(SECTION_LOCATION)
        }
    }
    private fun validateLocationsList(locationsList: List<RoomReservationForRentModel>) {
        if(locationsList.isNotEmpty()) {
            availableData.add(SECTION_LOCATIONS_LIST)
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_LOCATIONS_LIST))
        }
    }
    /**
     * A null or empty message adds the generic error.
     */
    private fun validatePersonalMessage(personalMessage: String?) {
        if(!personalMessage.isNullOrEmpty()) {
            availableData.add(SECTION_PERSONAL_MESSAGE)
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_PERSONAL_MESSAGE))
        }
    }
    /**
     * False counts as present; only null is treated as missing.
     */
    private fun validateSendInvites(sendInvites: Boolean?) {
        if(sendInvites != null) {
            availableData.add(SECTION_SEND_INVITES)
        } else {
            validationErrors.add(getValidationErrorMessage(SECTION_SEND_INVITES))
        }
    }

    private fun getValidationErrorMessage(validationField: Int): Int {
        return when(validationField) {
            SECTION_HOST -> R.string.fill_out_host
            SECTION_DETAILS -> R.string.fill_out_details
            SECTION_DETAILS_APPOINTMENT_NAME -> R.string.fill_out_details_name
            SECTION_DETAILS_TOPIC -> R.string.fill_out_details_topic
            SECTION_DETAILS_OPPORTUNITY -> R.string.fill_out_details_opportunity
            SECTION_ATTENDEE -> R.string.fill_out_people
            SECTION_ATTENDEE_CONTAINS_CUSTOMER -> R.string.fill_out_people_contains_customer
            SECTION_LOCATION -> R.string.fill_out_location
            else -> DEF_ERROR_MESSAGE
        }
    }

    /**
     * Listed from the most complete format down to NONE, which is returned when even the draft
     * requirements are unmet.
     */
    enum class AvailableReservationFormat {
        APPOINTMENT_COMMON,
        APPOINTMENT_DRAFT,
        APPOINTMENT_DRAFT_ASK_CUSTOMER,
        NONE
    }
}
