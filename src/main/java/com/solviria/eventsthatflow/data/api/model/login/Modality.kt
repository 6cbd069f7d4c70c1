package com.solviria.eventsthatflow.data.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * Representa uma modalidade disponível, conforme retornada pela API.
 */
data class Modality(
    /** Path do ícone do tipo de atividade da modalidade. */
    @SerializedName("ActivityTypeIconPath")
    val activityTypeIconPath: String,
    /** Identificador único da modalidade. */
    @SerializedName("ModalityID")
    val modalityID: Long,
    /** Nome da modalidade. */
    @SerializedName("Name")
    val name: String,
    /** Indicador se a modalidade está em aberto. */
    @SerializedName("OpenModality")
    val openModality: String
)
