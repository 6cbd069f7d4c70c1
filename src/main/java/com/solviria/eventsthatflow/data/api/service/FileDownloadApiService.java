/*
 * Fetches the URL the caller passes, with @Url overriding the base path; @Streaming leaves the
 * body unbuffered, so the subscriber must read and close it.
 */
package com.solviria.eventsthatflow.data.api.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApiService {

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String document);

}
