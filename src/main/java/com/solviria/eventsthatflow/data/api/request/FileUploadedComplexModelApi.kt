/*
 * Holds a multipart file part plus a temp file name that defaults to an empty string when omitted.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

import okhttp3.MultipartBody

data class FileUploadedComplexModelApi(

    @SerializedName("File")
    val file: MultipartBody.Part,
    @SerializedName("AmazonTempFileName")
    val amazonTempFileName: String = ""

)
