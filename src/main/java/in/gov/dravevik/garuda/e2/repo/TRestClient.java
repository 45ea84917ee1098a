/*
 * Declares, for Retrofit to implement at run time, the HTTP calls for login, OTP and token
 * refresh, user profile, record search, form reference numbers and submissions, document upload,
 * complaints and status tracking. Each method fixes its path and constant headers in annotations.
 * Per-call values come in as parameters: usually the Authorization token with the atkn_bnd and
 * rtkn_bnd binding headers, often currentRole and state headers, then a JSON body, query values,
 * path values or multipart parts. Methods returning Observable run through an RxJava 2 call
 * adapter that must be registered on the Retrofit instance; methods returning Call are run by the
 * caller with execute or enqueue. Several paths are declared more than once, differing only in
 * body type, headers or return type.
 */
package in.gov.dravevik.garuda.e2.repo;

import app.voter.BaseResponse;
import app.voter.CategoryListResponse;
import app.voter.ComplaintFilter;
import app.voter.ComplaintListResponse;
import app.voter.CorrectionFormRecord;
import app.voter.DeletionFormRecord;
import app.voter.ApplicantRecord;
import app.voter.OfficialsResponse;
import app.voter.RegistrationRequest;
import app.voter.StringListResponse;
import app.voter.SubCategoryListResponse;
import app.voter.SubmissionEnvelope;
import app.voter.TrackStatusResponse;
import app.voter.VoterForm;
import app.voter.VoterRegistrationForm;

import model.UserDetails;

import io.reactivex.Observable;

import in.gov.dravevik.garuda.e2.models.AuthFlowRequest;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import in.gov.dravevik.garuda.e2.models.ChecksumRequest;
import in.gov.dravevik.garuda.model.formsModel.ChangeRequest;
import in.gov.dravevik.garuda.model.formsModel.TDOPStatusResponse;
import in.gov.dravevik.garuda.model.userModel.TUserResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.voter.SearchHit;

public interface TRestClient {


    /**
     * The epic value fills the {epic} path segment and is percent-encoded by Retrofit. No
     * Content-Type is set because this GET carries no body.
     */
    @GET("form6b/get/checkEpicHasAdhar/{epic}")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Observable<BaseResponse> checkAadhaarStatusForm6B(@Header("Authorization") String token,
                                                     @Header("atkn_bnd") String atkn_bnd,
                                                     @Header("rtkn_bnd") String rtkn_bnd,
                                                     @Header("currentRole") String devicetype,
                                                     @Header("state") String state,
                                                     @Path("epic") String epic);

    /**
     * Sends only the ChecksumRequest body and constant headers, with no token headers. The static
     * Content-Type makes Retrofit label the serialized body as application/json whatever media
     * type the converter itself would have given it.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/user/createUser")
    Call<BaseResponse> createUser(@Body ChecksumRequest forgotPasswordRequest);

    /**
     * Needs no token headers and returns a list of SearchHit. With Retrofit, a non-2xx status
     * leaves the body null on the Response, which a caller must tell apart from an empty list.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/search-by-epic-from-national-display")
    Call<List<SearchHit>> doEpicSearch(@Body RegistrationRequest epic);

    /**
     * Differs from doEpicSearch only in its path; both take a RegistrationRequest, need no token
     * and return SearchHit lists.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/search-by-details-from-state-display")
    Call<List<SearchHit>> doEpicSearchDetails(@Body RegistrationRequest details);

    /**
     * Unlike the two display searches above, this form-side details search requires the
     * Authorization and binding headers. It fixes currentRole to citizen in the static headers, so
     * callers pass no role.
     */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/get-by-details-for-form")
    Call<List<SearchHit>> doEpicSearchDetailsForm(@Header("Authorization") String token,
                                                  @Header("atkn_bnd") String atkn_bnd,
                                                  @Header("rtkn_bnd") String rtkn_bnd,
                                                  @Body RegistrationRequest details);

    /**
     * Three-token variant of the epic lookup for forms. The overload below shares this path and
     * these static headers and differs only by dropping atkn_bnd and rtkn_bnd, so Java picks
     * between them by argument count.
     */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/get-by-epic-for-form")
    Call<List<SearchHit>> doEpicSearchForm(@Header("Authorization") String token,
                                       @Header("atkn_bnd") String atkn_bnd,
                                       @Header("rtkn_bnd") String rtkn_bnd,
                                           @Body RegistrationRequest details);

    /** The same search for a caller that sends only the bearer token (personal vault). */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/get-by-epic-for-form")
    Call<List<SearchHit>> doEpicSearchForm(@Header("Authorization") String token,
                                           @Body RegistrationRequest details);

    /**
     * Mobile-number search with no token headers, returning SearchHit lists. doMobileSearch below
     * posts the same RegistrationRequest body type to a separate OTP-send path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic/search-by-mobile-from-state-search-display")
    Call<List<SearchHit>> doEpicSearchMobile(@Body RegistrationRequest mobile);

    /**
     * Logout carries no body, so Retrofit posts an empty one. The refresh token travels in a
     * refreshToken header next to the access token in Authorization.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/logout")
    Call<BaseResponse> doLogout(@Header("Authorization") String token,
                                @Header("atkn_bnd") String atkn_bnd,
                                @Header("rtkn_bnd") String rtkn_bnd,
                                @Header("refreshToken") String refreshToken);

    /**
     * Returns only a BaseResponse, not search hits; doEpicSearchMobile, which takes the same body
     * type, is the call that returns SearchHit lists.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("elastic-otp/send-otp-search")
    Call<BaseResponse> doMobileSearch(@Body RegistrationRequest mobile);

    /**
     * Three methods share this GET path and build the same leading query; this one adds
     * form7SelfOtherInclusion. assemblyNo is a primitive int, so it is always sent, even as 0,
     * while String query values passed as null are dropped from the URL.
     */
    @GET("form6a/getFormRefNumber")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Observable<BaseResponse> generateForm7RefNumber(@Header("Authorization") String token,
                                                   @Header("atkn_bnd") String atkn_bnd,
                                                   @Header("rtkn_bnd") String rtkn_bnd,
                                                   @Header("currentRole") String devicetype,
                                                   @Header("state") String state,
                                                   @Query("stateCd") String stateCd,
                                                   @Query("assemblyNo") int assemblyNo,
                                                   @Query("sourceOfApplication") String source,
                                                   @Query("formType") String formType,
                                                   @Query("form7SelfOtherInclusion") String selfOtherType);

    /**
     * Same request as generateForm7RefNumber, with the last query key form8ShiOutWitCorRepMar
     * instead. Keys are appended in parameter order, so stateCd "S01", assemblyNo 12 and formType
     * "F8" give
     * ?stateCd=S01&assemblyNo=12&sourceOfApplication=…&formType=F8&form8ShiOutWitCorRepMar=….
     */
    @GET("form6a/getFormRefNumber")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Observable<BaseResponse> generateForm8RefNumber(@Header("Authorization") String token,
                                                   @Header("atkn_bnd") String atkn_bnd,
                                                   @Header("rtkn_bnd") String rtkn_bnd,
                                                   @Header("currentRole") String devicetype,
                                                   @Header("state") String state,
                                                   @Query("stateCd") String stateCd,
                                                   @Query("assemblyNo") int assemblyNo,
                                                   @Query("sourceOfApplication") String source,
                                                   @Query("formType") String formType,
                                                   @Query("form8ShiOutWitCorRepMar") String shiftType);

    /**
     * The base form of the reference-number request, with no form-specific query key. Passing null
     * for formType or source leaves that key out rather than sending an empty value.
     */
    @GET("form6a/getFormRefNumber")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Observable<BaseResponse> generateFormRefNumber(@Header("Authorization") String token,
                                                  @Header("atkn_bnd") String atkn_bnd,
                                                  @Header("rtkn_bnd") String rtkn_bnd,
                                                  @Header("currentRole") String devicetype,
                                                  @Header("state") String state,
                                                  @Query("stateCd") String stateCd,
                                                  @Query("assemblyNo") int assemblyNo,
                                                  @Query("sourceOfApplication") String source,
                                                  @Query("formType") String formType);

    /**
     * The aadhaar value is placed in the URL path, percent-encoded, rather than in a body. The
     * value passed as channel goes out as the state header.
     */
    @GET("aadhar-connector/get-aadhar-refno/{aadhaar}")
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Observable<BaseResponse> getAadhaarReferenceNumber(@Header("Authorization") String token,
                                                      @Header("atkn_bnd") String atkn_bnd,
                                                      @Header("rtkn_bnd") String rtkn_bnd,
                                                      @Header("currentRole") String devicetype,
                                                      @Header("state") String channel,
                                                      @Path("aadhaar") String aadhaar);

    /**
     * Posts a ComplaintFilter and gets a ComplaintListResponse, with the role fixed to citizen in
     * the static headers. It sends no state header, unlike getNAdditionalData and
     * submitNGSComplaint, which take a ComplaintFilter as well.
     */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("ngsp/trackComplaintCitizen")
    Call<ComplaintListResponse> getAllMCCHistory(@Header("Authorization") String token,
                                                 @Header("atkn_bnd") String atkn_bnd,
                                                 @Header("rtkn_bnd") String rtkn_bnd,
                                                 @Body ComplaintFilter filter);

    /**
     * No currentRole header is sent. The static Content-Type on this GET is sent as a plain
     * header because there is no body for it to describe.
     */
    @GET("eroll/getDopStatus")
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<TDOPStatusResponse> getDOPStatus(@Header("Authorization") String token,
                                                  @Header("atkn_bnd") String atkn_bnd,
                                                  @Header("rtkn_bnd") String rtkn_bnd,
                                                  @Header("state") String state,
                                                  @Query("formRefNo") String formRefNo,
                                                  @Query("stateCd") String stateCd);

    /**
     * No static Content-Type is given, so the media type comes from the converter that serializes
     * ChangeRequest. This method and the two below share the ChangeRequest body and the same five
     * header parameters; only this one returns a SubmissionEnvelope.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("e-epic/get-epic-detail")
    Call<SubmissionEnvelope> getDetail(@Header("Authorization") String token,
                                        @Header("atkn_bnd") String atkn_bnd,
                                        @Header("rtkn_bnd") String rtkn_bnd,
                                           @Header("currentRole") String devicetype,
                                           @Header("state") String channel,
                                            @Body ChangeRequest details);

    /**
     * The verify-otp member of the e-epic group; it takes the same parameters as getDetail but
     * returns only a BaseResponse.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("e-epic/verify-otp")
    Call<BaseResponse> getDetailEpic(@Header("Authorization") String token,
                                        @Header("atkn_bnd") String atkn_bnd,
                                        @Header("rtkn_bnd") String rtkn_bnd,
                                        @Header("currentRole") String devicetype,
                                        @Header("state") String channel,
                                        @Body ChangeRequest details);

    /**
     * The send-otp member of the e-epic group. Its parameters are identical to getDetailEpic and
     * getDetail, so one set of header values serves all three calls.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("e-epic/send-otp")
    Call<BaseResponse> getDetailOtp(@Header("Authorization") String token,
                                           @Header("atkn_bnd") String atkn_bnd,
                                           @Header("rtkn_bnd") String rtkn_bnd,
                                           @Header("currentRole") String devicetype,
                                           @Header("state") String channel,
                                           @Body ChangeRequest details);

    /**
     * A GET with four query values. asmblyConstituencyNo is taken as a String here, while the
     * reference-number calls take assemblyNo as an int. The result is a list of ApplicantRecord.
     */
    @GET("form7/getForm7byfirstNameAndlastName")
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<List<ApplicantRecord>> getForm6ReferenceForInclusion(@Header("Authorization") String token,
                                                     @Header("atkn_bnd") String atkn_bnd,
                                                     @Header("rtkn_bnd") String rtkn_bnd,
                                                     @Header("currentRole") String devicetype,
                                                     @Header("state") String state,
                                                     @Query("firstName") String firstName,
                                                     @Query("lastName") String lastName,
                                                     @Query("stateCd") String stateCd,
                                                     @Query("asmblyConstituencyNo") String acNumber);

    /**
     * Uses the user-management path, not the nvsp-user-management path that getOtp uses. It fixes
     * no Content-Type, so the converter sets the body type. verifyMobileOtp posts the same body
     * type to the matching verify path.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("user-management/otp/send")
    Call<BaseResponse> getMobileOtp(@Body ChangeRequest mobileoOtp);

    /**
     * Sends the state header but takes no currentRole parameter, because citizen is fixed
     * statically. The reply is a StringListResponse.
     */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("ngsp/getAdditionalInfo")
    Call<StringListResponse> getNAdditionalData(@Header("Authorization") String token,
                                                @Header("atkn_bnd") String atkn_bnd,
                                                @Header("rtkn_bnd") String rtkn_bnd,
                                                @Header("state") String state,
                                                @Body ComplaintFilter request);

    /**
     * The category list takes no query or body. The parameter named devicetype is what goes out as
     * the state header.
     */
    @GET("ngsp/getCategory")
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<CategoryListResponse> getNCategories(@Header("Authorization") String token,
                                              @Header("atkn_bnd") String atkn_bnd,
                                              @Header("rtkn_bnd") String rtkn_bnd,
                                              @Header("state") String devicetype);

    /**
     * The category value is sent under the categoryV query key; a null value drops the key
     * entirely.
     */
    @GET("ngsp/getSubCategory")
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<SubCategoryListResponse> getNSubCategories(@Header("Authorization") String token,
                                                    @Header("atkn_bnd") String atkn_bnd,
                                                    @Header("rtkn_bnd") String rtkn_bnd,
                                                    @Header("state") String state,
                                                    @Query("categoryV") String category);

    /**
     * getOtp and getOtpNew post to the same path and differ only in body type: ChangeRequest here
     * and ChecksumRequest below. The JSON the server receives is whatever the converter produces
     * for each type.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/otp/send")
    Call<BaseResponse> getOtp(@Body ChangeRequest otpRequest);

    /**
     * ChecksumRequest twin of getOtp. validateUserNew and otpFLow take ChecksumRequest in the same
     * way.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/otp/send")
    Call<BaseResponse> getOtpNew(@Body ChecksumRequest otpRequest);

    /**
     * The result type is Object, so the response is decoded into whatever untyped structure the
     * registered converter gives for Object. Callers must inspect that structure themselves.
     */
    @GET("vha/getPersonalVault")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<Object> getPersonalVault(@Header("Authorization") String token,
                                  @Header("atkn_bnd") String atkn_bnd,
                                  @Header("rtkn_bnd") String rtkn_bnd,
                                  @Header("state") String state,
                                  @Query("epicNo") String epicNo);

    /**
     * Sends only the three token headers and the epicNo query, with no state, currentRole or
     * Content-Type header.
     */
    @GET("vha/getPollingOfficials")
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<OfficialsResponse> getPollingOfficials(@Header("Authorization") String token,
                                                @Header("atkn_bnd") String atkn_bnd,
                                                @Header("rtkn_bnd") String rtkn_bnd,
                                                @Query("epicNo") String epicNo);

    /**
     * Query keys are stateCd and acNo. Both are Strings, so a null value is omitted rather than
     * sent empty.
     */
    @GET("form6a/checkqualifydate")
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<BaseResponse> getQualifyingDate(@Header("Authorization") String token,
                                         @Header("atkn_bnd") String atkn_bnd,
                                         @Header("rtkn_bnd") String rtkn_bnd,
                                         @Header("currentRole") String devicetype,
                                         @Header("state") String state,
                                         @Query("stateCd") String stateCd,
                                         @Query("acNo") String acNo);

    /**
     * The profile read takes no query or path value; apart from the constant headers, the request
     * carries only the three token headers, with currentrole fixed to citizen.
     */
    @GET("nvsp-user-management/user/profile/users")
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","currentrole: citizen","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    Call<TUserResponse> getUser(@Header("Authorization") String token,
                              @Header("atkn_bnd") String atkn_bnd,
                                @Header("rtkn_bnd") String rtkn_bnd);



    /**
     * Password login with no token headers. The binding tokens returned in NvspLoginResponse are
     * what the authenticated calls later send as atkn_bnd and rtkn_bnd.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/password-flow")
    Call<NvspLoginResponse>  loginFLow(@Body AuthFlowRequest forgotPasswordRequest);

    @Headers({ "appName: VHAAPP", "applicationName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @Multipart
    @POST("document/uploadFile")
    Observable<BaseResponse>  mediaUpload(@Header("Authorization") String token,
                                         @Header("atkn_bnd") String atkn_bnd,
                                         @Header("rtkn_bnd") String rtkn_bnd,
                                         @Header("currentRole") String devicetype,
                                         @Header("state") String state,
                               @Part("acNo") RequestBody acNo,
                               @Part("fileName") RequestBody formRefNo,
                               @Part("stateCode") RequestBody stateCd,
                               @Part("type") RequestBody type,
                               @Part("fileType") RequestBody fileType,
                               @Part MultipartBody.Part file);

    /**
     * Same request as mediaUpload but returned as a Call, for callers that run it with execute or
     * enqueue instead of subscribing.
     */
    @Headers({ "appName: VHAAPP", "applicationName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @Multipart
    @POST("document/uploadFile")
    Call<BaseResponse>  mediaUploadCall(@Header("Authorization") String token,
                                                       @Header("atkn_bnd") String atkn_bnd,
                                                       @Header("rtkn_bnd") String rtkn_bnd,
                                                       @Header("currentRole") String devicetype,
                                                       @Header("state") String state,
                                         @Part("acNo") RequestBody acNo,
                                         @Part("fileName") RequestBody formRefNo,
                                         @Part("stateCode") RequestBody stateCd,
                                         @Part("type") RequestBody type,
                                          @Part("fileType") RequestBody fileType,
                                         @Part MultipartBody.Part file);

    /**
     * Same upload, except the value passed as acNo is sent under the part name bucketName; the
     * other parts match mediaUpload.
     */
    @Headers({ "appName: VHAAPP", "applicationName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @Multipart
    @POST("document/uploadFile")
    Observable<BaseResponse>  mediaUploadCallNgs(@Header("Authorization") String token,
                                                @Header("atkn_bnd") String atkn_bnd,
                                                @Header("rtkn_bnd") String rtkn_bnd,
                                                @Header("currentRole") String devicetype,
                                                @Header("state") String state,
                                      @Part("bucketName") RequestBody acNo,
                                      @Part("fileName") RequestBody formRefNo,
                                      @Part("stateCode") RequestBody stateCd,
                                      @Part("type") RequestBody type,
                                       @Part("fileType") RequestBody fileType,
                                      @Part MultipartBody.Part file);

    /**
     * Starts the OTP login with only a ChecksumRequest body and no token headers. otpVerifyFLow
     * posts to the matching verify path, and both return NvspLoginResponse like loginFLow.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/otp-flow-send")
    Call<NvspLoginResponse>  otpFLow(@Body ChecksumRequest forgotPasswordRequest);

    /**
     * Pairs with otpFLow: same body type, headers and result, different path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/otp-flow-verify")
    Call<NvspLoginResponse>  otpVerifyFLow(@Body ChecksumRequest forgotPasswordRequest);

    /**
     * Refresh sends the binding headers but no Authorization header, so any token the server needs
     * must travel in the AuthFlowRequest body. The overload below drops atkn_bnd and rtkn_bnd, and
     * Java picks between the two by argument count.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/refresh")
    Call<NvspLoginResponse> refreshToken(@Header("atkn_bnd") String atkn_bnd,
                                        @Header("rtkn_bnd") String rtkn_bnd,
                                        @Body AuthFlowRequest forgotPasswordRequest);

    /** The same refresh for callers that hold no binding tokens (the background refresh work). */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("authn-voter/refresh")
    Call<NvspLoginResponse> refreshToken(@Body AuthFlowRequest refreshRequest);

    /**
     * The password reset sends no token headers, only a ChangeRequest body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/forgot/password")
    Call<BaseResponse> setForgotPassword(@Body ChangeRequest forgotPasswordRequest);

    /**
     * Returns a cold Observable: nothing is sent until it is subscribed to, and each new
     * subscription sends the request again.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("form6/submitForm6")
    Observable<BaseResponse> submitForm6(@Header("Authorization") String token,
                              @Header("atkn_bnd") String atkn_bnd,
                              @Header("rtkn_bnd") String rtkn_bnd,
                                        @Header("currentRole") String devicetype,
                                        @Header("state") String state,
                              @Body VoterRegistrationForm form);

    @Headers({"Content-Type: application/json","Accept: */*","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("form6b/submitNewForm6b")
    Observable<BaseResponse>  submitForm6b(@Header("Authorization") String token,
                                      @Header("atkn_bnd") String atkn_bnd,
                                      @Header("rtkn_bnd") String rtkn_bnd,
                                      @Header("currentRole") String devicetype,
                                      @Header("state") String state,
                                      @Body CorrectionFormRecord rec);

    /**
     * Form 7 takes a DeletionFormRecord and Form 8 takes a VoterForm. Both return an Observable like
     * submitForm6.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("form7/submitForm7")
    Observable<BaseResponse> submitForm7(@Header("Authorization") String token,
                              @Header("atkn_bnd") String atkn_bnd,
                              @Header("rtkn_bnd") String rtkn_bnd,
                                        @Header("currentRole") String devicetype,
                                        @Header("state") String state,
                              @Body DeletionFormRecord form);

    /**
     * Same headers and shape as submitForm7, with a VoterForm body and the form8 path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("form8/submitForm8")
    Observable<BaseResponse> submitForm8(@Header("Authorization") String token,
                              @Header("atkn_bnd") String atkn_bnd,
                              @Header("rtkn_bnd") String rtkn_bnd,
                                        @Header("currentRole") String devicetype,
                                        @Header("state") String state,
                              @Body VoterForm form);

    /**
     * Fixes currentRole to citizen statically and takes state as a parameter. Like the submit
     * methods above, it returns a cold Observable that sends once per subscription.
     */
    @Headers({"Content-Type: application/json","currentRole: citizen","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("ngsp/submitComplaintCitizen")
    Observable<BaseResponse> submitNGSComplaint(@Header("Authorization") String token,
                                               @Header("atkn_bnd") String atkn_bnd,
                                               @Header("rtkn_bnd") String rtkn_bnd,
                                               @Header("state") String state,
                                                @Body ComplaintFilter complaintFilter);

    /**
     * The refId fills {ref_id} and is percent-encoded. A null refId makes Retrofit throw while
     * building the request, so no request is sent.
     */
    @GET("nvsp/trackApplicationDetails/{ref_id}")
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    Call<TrackStatusResponse> trackStatus(@Header("Authorization") String token,
                                          @Header("atkn_bnd") String atkn_bnd,
                                          @Header("rtkn_bnd") String rtkn_bnd,
                                          @Header("currentRole") String devicetype,
                                          @Header("state") String state,
                                          @Path("ref_id") String refId);

    /**
     * This is the only PUT in the interface. verifyEPIC takes the same UserDetails body and
     * lowercase currentrole header.
     */
    @PUT("nvsp-user-management/user/profile/update")
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","currentrole: citizen","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    Call<BaseResponse> updateUser(@Header("Authorization") String token,
                                  @Header("atkn_bnd") String atkn_bnd,
                                  @Header("rtkn_bnd") String rtkn_bnd,
                                  @Body UserDetails userUpdatePayload);

    /**
     * validateUser and validateUserNew post to the same path, with ChangeRequest here and
     * ChecksumRequest below; neither sends token headers.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/user/validate")
    Call<BaseResponse> validateUser(@Body ChangeRequest forgotPasswordRequest);

    /**
     * ChecksumRequest twin of validateUser, with identical headers and result.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/user/validate")
    Call<BaseResponse> validateUserNew(@Body ChecksumRequest forgotPasswordRequest);

    /**
     * Posts to a separate epic-check path and returns only a BaseResponse, where updateUser uses
     * PUT on the profile update path.
     */
    @Headers({"Content-Type: application/json","Accept: application/json","channelidobo: VHA","currentrole: citizen","applicationName: VHA", "appName: VHA", "platform-type: ANDROIDMOB"})
    @POST("nvsp-user-management/user/profile/epic/check")
    Call<BaseResponse> verifyEPIC(@Header("Authorization") String token,
                                  @Header("atkn_bnd") String atkn_bnd,
                                  @Header("rtkn_bnd") String rtkn_bnd,
                                  @Body UserDetails userUpdatePayload);

    /**
     * The reply is typed as String, so the Retrofit instance needs a converter that can turn this
     * response body into a String. Like getMobileOtp, it fixes no Content-Type and sends no token
     * headers.
     */
    @Headers({"applicationName: VHA", "appName: VHA", "channelidobo: VHA", "platform-type: ANDROIDMOB"})
    @POST("user-management/otp/verify")
    Call<String> verifyMobileOtp(@Body ChangeRequest mobileoOtp);

}
