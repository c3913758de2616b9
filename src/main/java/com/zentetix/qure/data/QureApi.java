/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which Retrofit turns into
 * a working implementation at runtime. Nearly every method posts a form-encoded body of two
 * fields, action and request, to a fixed path such as /user or /appointment. The reply is
 * converted into the declared response class by the converter configured on the Retrofit instance.
 * Methods returning Call send nothing until the caller executes or enqueues them, while those
 * returning Single or Observable send on subscription. The interface holds no state, so each
 * invocation builds an independent request.
 */
package com.zentetix.qure.data;

import com.zentetix.qure.activity.faq.FAQResponse;
import com.zentetix.qure.data.model.CaptchaResponse;
import com.zentetix.qure.data.model.response.AddAddressResponse;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.data.model.response.AddPatientBundleResponse;
import com.zentetix.qure.data.model.response.AddPatientNumberResposne;
import com.zentetix.qure.data.model.response.AddPatientResponse;
import com.zentetix.qure.data.model.response.AddPaymentResponse;
import com.zentetix.qure.data.model.response.AddSubscriptionResponse;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.AddUserV2Response;
import com.zentetix.qure.data.model.response.ApplyCodeResponse;
import com.zentetix.qure.data.model.response.BaseResponse;
import com.zentetix.qure.data.model.response.CancelSubscriptionResponse;
import com.zentetix.qure.data.model.response.ChangeUserDetailsResponse;
import com.zentetix.qure.data.model.response.CheckAvailabilityResponse;
import com.zentetix.qure.data.model.response.CheckPhoneNumberResponse;
import com.zentetix.qure.data.model.response.CheckUsernameResponse;
import com.zentetix.qure.data.model.response.DefaultPaymentResponse;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.DeletePatientResponse;
import com.zentetix.qure.data.model.response.EmailInUseResponse;
import com.zentetix.qure.data.model.response.GenerateDownloadResponse;
import com.zentetix.qure.data.model.response.GetAllAddressesResponse;
import com.zentetix.qure.data.model.response.GetAllMethodsOfPaymentResponse;
import com.zentetix.qure.data.model.response.GetAllProductsResponse;
import com.zentetix.qure.data.model.response.GetAllSubscriptionsResponse;
import com.zentetix.qure.data.model.response.GetAppointmentsResponse;
import com.zentetix.qure.data.model.response.GetCompanyResponse;
import com.zentetix.qure.data.model.response.GetDownloadResponse;
import com.zentetix.qure.data.model.response.GetPatientResponse;
import com.zentetix.qure.data.model.response.GetPatientsResponse;
import com.zentetix.qure.data.model.response.GetPromotionCodeResponse;
import com.zentetix.qure.data.model.response.GetPropertiesResponse;
import com.zentetix.qure.data.model.response.GetSubscriptionResponse;
import com.zentetix.qure.data.model.response.OpeningTimesResponse;
import com.zentetix.qure.data.model.response.RequestB2BResponse;
import com.zentetix.qure.data.model.response.RequestSessionResponse;
import com.zentetix.qure.data.model.response.ResendVerificationResponse;
import com.zentetix.qure.data.model.response.ServicesResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.data.model.response.VerifyAccountResponse;
import com.zentetix.qure.data.model.response.VerifyAccountV2Response;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Many methods share a path and the same two-field body and differ only in their declared response
 * type. On the wire they are therefore told apart solely by the action value the caller passes.
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segment the base URL carries. Both field values are percent-encoded by Retrofit, and a
 * field passed as null is left out of the body.
 */
public interface QureApi {

    /**
     * A returned Call can be executed or enqueued only once. A retry needs clone() to get a fresh
     * Call with the same action and request.
     */
    @FormUrlEncoded
    @POST("/subscription")
    Call<GetSubscriptionResponse> getSubscription(@Field("action") String action,@Field("request") String request);

    @FormUrlEncoded
    @POST("/subscription")
    Call<GetAllSubscriptionsResponse> getAllSubscriptions(@Field("action") String action,@Field("request") String request);

    /**
     * Same request as getAllSubscriptions, but returned as an RxJava Single. Retrofit must have an
     * RxJava2 call adapter factory registered to build this return type. The request runs again on
     * each subscription, and an HTTP or network error arrives through onError instead of a
     * Response.
     */
    @FormUrlEncoded
    @POST("/subscription")
    Single<GetAllSubscriptionsResponse> getAllSubscriptionsRX(@Field("action") String action,@Field("request") String request);

    @FormUrlEncoded
    @POST("/subscription")
    Call<CancelSubscriptionResponse> cancelSubscription(@Field("action") String action,@Field("request") String request);

    @FormUrlEncoded
    @POST("/subscription")
    Call<AddSubscriptionResponse> addSubscription(@Field("action") String action,@Field("request") String request);

    /**
     * checkIfEmailExists returns a Single while the neighbouring user checks return Call. Callers
     * of the two styles must handle results and errors differently, even though all of them post
     * to /user.
     */
    @FormUrlEncoded
    @POST("/user")
    Single<EmailInUseResponse> checkIfEmailExists(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<CheckUsernameResponse> checkUsername(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<CheckPhoneNumberResponse> checkPhoneNumber(@Field("action") String action, @Field("request") String request);

    /**
     * Posts to /company, the same path used by getCompany and requestB2B. Only the action value
     * separates these three requests.
     */
    @FormUrlEncoded
    @POST("/company")
    Single<AddPatientNumberResposne> addPatientNumber(@Field("action") String action, @Field("request") String request);

    /**
     * Registers a push token under /notification. The reply is parsed into the generic
     * DefaultResponse, as resetPassword, deleteAddress and deletePayment also do.
     */
    @FormUrlEncoded
    @POST("/notification")
    Call<DefaultResponse> setPushToken(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<VerifyAccountResponse> verifyAccount(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<VerifyAccountV2Response> verifyAccountV2(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/blog")
    Call<GetPropertiesResponse> getProperties(@Field("action") String action, @Field("request") String request);

    /**
     * login and changePassword both reuse VerifyAccountResponse as their reply type. A change to
     * that class affects all three user calls that declare it.
     */
    @FormUrlEncoded
    @POST("/user")
    Call<VerifyAccountResponse> login(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<VerifyAccountResponse> changePassword(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<ChangeUserDetailsResponse> changeUserDetails(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/company")
    Call<GetCompanyResponse> getCompany(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<DefaultResponse> resetPassword(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<ResendVerificationResponse> resendVerification(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/user")
    Call<ResendVerificationResponse> resendVerificationV2(@Field("action") String action, @Field("request") String request);

    /**
     * logout is parsed into BaseResponse. It is returned as a Single, so the request is sent only
     * once something subscribes.
     */
    @FormUrlEncoded
    @POST("/user")
    Single<BaseResponse> logout(@Field("action") String action, @Field("request") String request);


    @FormUrlEncoded
    @POST("/account")
    Call<AddPaymentResponse> addPayment(@Field("action") String action, @Field("request") String request);

    @POST
    Single<CaptchaResponse> getCaptchaStatus(@Url String url, @QueryMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/account")
    Call<GetAllMethodsOfPaymentResponse> getAllPaymentMethods(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/account")
    Call<GetAllProductsResponse> getAllProducts(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/account")
    Call<GetPromotionCodeResponse> getPromotionCode(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/account")
    Call<DefaultPaymentResponse> updateDefaultPayment(@Field("action") String action, @Field("request") String request);

    /**
     * addUser and addUserV2 send identical requests to /patientpractitioner. They differ only in
     * the class the reply is converted into.
     */
    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<AddUserResponse> addUser(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<AddUserV2Response> addUserV2(@Field("action") String action, @Field("request") String request);

    /**
     * getPatient2 and getPatient send the same kind of request but parse the reply differently.
     * getPatient2 yields GetPatientResponse, while getPatient yields UpdatePatientResponse, the
     * same type as updatePatient.
     */
    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<GetPatientResponse> getPatient2(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<UpdatePatientResponse> getPatient(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<GetPatientsResponse> getPatients(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<UpdatePatientResponse> updatePatient(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<DeletePatientResponse> deletePatient(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<AddPatientBundleResponse> addPatientBundle(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<AddAddressResponse> addAddress(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<AddPatientResponse> addPatient(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<DefaultResponse> deleteAddress(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/patientpractitioner")
    Call<GetAllAddressesResponse> getAllAddresses(@Field("action") String action, @Field("request") String request);

    /**
     * Appointment operations all post to /appointment. Single-appointment fetches and updates
     * share AddAppointmentResponse as their reply type.
     */
    @FormUrlEncoded
    @POST("/appointment")
    Call<AddAppointmentResponse> addAppointment(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/appointment")
    Call<GetAppointmentsResponse> getAppointments(@Field("action") String action, @Field("request") String request);

    /**
     * getAppointmentsRX is an Observable rather than a Single. A Retrofit body observable still
     * emits one item and then completes, or signals an error.
     */
    @FormUrlEncoded
    @POST("/appointment")
    Observable<GetAppointmentsResponse> getAppointmentsRX(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/appointment")
    Call<AddAppointmentResponse> getAppointment(@Field("action") String action, @Field("request") String request);

    /**
     * getAppointmentRX and updateAppointmentRX mirror their Call-based counterparts with identical
     * request shapes. They need the RxJava2 adapter like the other Single methods.
     */
    @FormUrlEncoded
    @POST("/appointment")
    Single<AddAppointmentResponse> getAppointmentRX(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/appointment")
    Call<AddAppointmentResponse> updateAppointment(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/appointment")
    Single<AddAppointmentResponse> updateAppointmentRX(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/account")
    Call<ApplyCodeResponse> applyCode(@Field("action") String action,@Field("request") String request);

    @FormUrlEncoded
    @POST("/account")
    Call<DefaultResponse> deletePayment(@Field("action") String action,@Field("request") String request);

    /**
     * Download handling is split into two actions. generateDownload yields
     * GenerateDownloadResponse, and getGeneratedDownload yields GetDownloadResponse, each in Call
     * and Single form.
     */
    @FormUrlEncoded
    @POST("/download")
    Call<GenerateDownloadResponse> generateDownload(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/download")
    Single<GenerateDownloadResponse> generateDownloadRX(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/download")
    Call<GetDownloadResponse> getGeneratedDownload(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/download")
    Single<GetDownloadResponse> getGeneratedDownloadRX(@Field("action") String action, @Field("request") String request);

    /**
     * The only method that posts to /deal.
     */
    @FormUrlEncoded
    @POST("/deal")
    Call<CheckAvailabilityResponse> checkAvailability(@Field("action") String action, @Field("request") String request);


    /**
     * getOpeningTimes and getAllTimes have identical signatures and both post to /time as Singles.
     * Which data comes back depends only on the action and request the caller supplies.
     */
    @FormUrlEncoded
    @POST("/time")
    Single<OpeningTimesResponse> getOpeningTimes(@Field("action") String action, @Field("request") String request);


    /**
     * requestAuthSession and refreshAuthSession share /session and RequestSessionResponse. They
     * are distinguished only by the action value.
     */
    @FormUrlEncoded
    @POST("/session")
    Call<RequestSessionResponse> requestAuthSession(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/session")
    Call<RequestSessionResponse> refreshAuthSession(@Field("action") String action, @Field("request") String request);


    @FormUrlEncoded
    @POST("/company")
    Call<RequestB2BResponse> requestB2B(@Field("action") String action, @Field("request") String request);

    @GET
    Call<ResponseBody> downloadProforma(@Url String url);

    /**
     * The reply type for /faqs lives in an activity package instead of the shared response model
     * package.
     */
    @FormUrlEncoded
    @POST("/faqs")
    Single<FAQResponse> getFaqs(@Field("action") String action, @Field("request") String request);

    /**
     * Fetches from /services as a Single. The reply is converted into ServicesResponse.
     */
    @FormUrlEncoded
    @POST("/services")
    Single<ServicesResponse> getServices(@Field("action") String action, @Field("request") String request);

    @FormUrlEncoded
    @POST("/time")
    Single<OpeningTimesResponse> getAllTimes(@Field("action") String action, @Field("request") String request);

}
