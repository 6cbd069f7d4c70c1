/*
 * Retrofit calls for account and dictionary data: GET calls pass the email as a URL-encoded query
 * parameter, POST calls serialize a JSON body, and each call emits one ApiResult wrapping a typed
 * payload or Void.
 */
package com.solviria.eventsthatflow.data.api.service;

import com.solviria.eventsthatflow.data.api.ApiResult;
import com.solviria.eventsthatflow.data.api.model.DictionaryDataItemsModelApi;
import com.solviria.eventsthatflow.data.api.model.UserModelApi;
import com.solviria.eventsthatflow.data.api.request.EmailVerificationMessageJson;
import com.solviria.eventsthatflow.data.api.request.ForgotPasswordJson;
import com.solviria.eventsthatflow.data.api.response.EmailVerifiJson;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PromoSiteApiService {


    @GET("PromoSite/GetDictionaryDataItems")
    Observable<ApiResult<DictionaryDataItemsModelApi>> getDictionaryDataItems();


    /**
     * A POST that returns no payload, so the outcome is carried only by the ApiResult wrapper.
     */
    @POST("PromoSite/ForgotPassword")
    Observable<ApiResult<Void>> getResetPasswordInfo(@Body ForgotPasswordJson requestParam);

    /**
     * The query key is Email here but UserEmail in isEmailVerified, so the two parameter names are
     * not interchangeable.
     */
    @GET("PromoSite/GetUserByEmail")
    Observable<ApiResult<UserModelApi>> getUserByEmail(@Query("Email") String email);

    @GET("PromoSite/IsEmailVerified")
    Observable<ApiResult<EmailVerifiJson>> isEmailVerified(@Query("UserEmail") String userEmail);

    @POST("PromoSite/SendEmailVerificationMessage")
    Observable<ApiResult<Void>> sendEmailVerificationMessage(@Body EmailVerificationMessageJson messageJson);

    /**
     * Targets the IpadData path instead of PromoSite, yet reuses the ForgotPasswordJson body type.
     */
    @POST("IpadData/SendAutoLoginLink")
    Observable<ApiResult<Void>> sendAutoLoginLink(@Body ForgotPasswordJson messageJson);
}
