/*
 * Converts a domain FileUploaded into its API model for upload, carrying over the file name, media
 * type and buffer; a null file gives null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.FileUploadedModelApi
import com.solviria.eventsthatflow.domain.model.FileUploaded

object FileUploadedApiMapper {
    fun mapDomainToApiModel(signatureFile: FileUploaded?): FileUploadedModelApi? {
        return signatureFile?.let {
            FileUploadedModelApi(
                fileName = it.fileName,
                mediaType = it.mediaType,
                buffer = it.buffer
            )
        }
    }
}
