/*
 * Result statuses that Gson reads from string names such as Success, while value keeps each
 * status's integer code; the ApiResult helpers treat only SUCCESS as success, so SUCCESS_PARTIAL
 * counts as failure.
 */
package com.solviria.eventsthatflow.data.api

import com.google.gson.annotations.SerializedName

enum class WebApiResultCode(val value: Int) {
    @SerializedName("Success")
    SUCCESS(0),
    @SerializedName("Exception")
    EXCEPTION(1),
    @SerializedName("EntityNotFound")
    ENTITY_NOT_FOUND(2),
    @SerializedName("InvalidModality")
    INVALID_MODALITY(3),
    @SerializedName("ArgumentValidationFailed")
    ARGUMENT_VALIDATION_FAILED(4),
    @SerializedName("InvalidCertificationsFacilitatorsCode")
    INVALID_CERTIFICATIONS_FACILITATORS_CODE(5),
    @SerializedName("SuccessPartial")
    SUCCESS_PARTIAL(6),
    @SerializedName("FakeException")
    FAKE_EXCEPTION(99),
    ;
}
