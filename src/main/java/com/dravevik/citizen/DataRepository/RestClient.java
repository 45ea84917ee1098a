/*
 * Declares each request as a Retrofit method that returns a Call; the caller runs it with enqueue
 * or execute, and a Call runs only once, so a retry needs clone. Several paths appear twice as
 * overloads. The short form sends only query or body values, while the longer form also sends the
 * Content-Type, X-HASH, X-TOKEN and Accept headers and, for most of these paths, expects a wrapped
 * reply type. Replies typed ResponseBody, String or Object are left for the caller to read; the
 * rest go through the converter of the creating Retrofit instance.
 */
package com.dravevik.citizen.DataRepository;

import com.dravevik.citizen.DataRepository.Model.LogiDataResponse;
import com.dravevik.citizen.DataRepository.Model.PollingStationResponse;
import com.dravevik.citizen.DataRepository.Model.RegistrationOtpExists;
import com.dravevik.citizen.DataRepository.Model.RequestMarkingResponse;
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceCodeResponse;
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceTokenResponse;
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DigilockerDocResponse;
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.ElectionStatusResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.IncidenceTypeResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.MccHistoryResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DistrictListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ForumPageResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.PSList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.RevisionYearResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResultResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.OfficialDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.pollingStation.PollingStationDetail;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.AuthToken;
import com.dravevik.citizen.features.home.evp.evpModel.NsvpRequest;
import com.dravevik.citizen.features.home.evp.evpModel.VerifyElectoralResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.ObjectResponse;
import app.model.QuestionListResponse;
import app.model.StatusResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service of the app's older backends (content, electoral search, forms, EVP, cVIGIL,
 * results, document locker). One interface serves every one of them: which backend answers depends
 * on the Retrofit instance (RetrofitClients) that creates it. The code names no paths, so each
 * method's path is its own name, relative to that instance's base URL. Where callers pass the
 * content types, hash and token of a request, they travel as headers; maps travel as JSON bodies.
 */
public interface RestClient {

    // ---- content: news, topics, quotes, forum, downloads, FAQ ----

    @GET("getAllNews")
    Call<NewsResponse> getAllNews(@Query("api_key") String apiKey, @Query("page") int page);

    /**
     * The key travels as a query parameter, and Retrofit leaves out a null query value, so a null
     * key sends the request with no api_key at all.
     */
    @GET("getAllTopics")
    Call<TopicsResponse> getAllTopics(@Query("api_key") String apiKey);

    @GET("getAllQuotes")
    Call<ArticlesResponse> getAllQuotes(@Query("api_key") String apiKey);

    @GET("getAllForum")
    Call<ForumPageResponse> getAllForum(@Query("api_key") String apiKey);

    /**
     * Arguments are positional strings, so swapping categoryIds and apiKey compiles and still
     * sends a request. The int page is always sent, for example page=1.
     */
    @GET("getAllECICurrentIssues")
    Call<DownloadFilesResponse> getAllECICurrentIssues(@Query("category_ids") String categoryIds, @Query("api_key") String apiKey,
                                                      @Query("order") String order, @Query("page") int page);

    @GET("getAllECILockedIssues")
    Call<DownloadFilesResponse> getAllECILockedIssues(@Query("category_ids") String categoryIds, @Query("api_key") String apiKey,
                                                     @Query("order") String order, @Query("page") int page);

    /**
     * Unlike the two issue calls above, this method takes apiKey first and categoryIds second;
     * callers must match this order.
     */
    @GET("getDownloadFilesList")
    Call<DownloadFilesResponse> getDownloadFilesList(@Query("api_key") String apiKey, @Query("category_ids") String categoryIds,
                                                    @Query("order") String order, @Query("page") int page);

    /**
     * Reuses the news reply shape and sends a single category_id, not the category_ids list that
     * the download calls send.
     */
    @GET("getEciFaqOnEvm")
    Call<NewsResponse> getEciFaqOnEvm(@Query("api_key") String apiKey, @Query("page") int page, @Query("category_id") String categoryId);

    /** Banner list, read as text. */
    @GET("getBannerCdn")
    Call<String> getBannerCdn();

    /** Election, state and constituency master file, read as text (decrypted by the client). */
    @GET("getElectionStateAcCdn")
    Call<String> getElectionStateAcCdn();

    /** States, districts and constituencies as JSON text. */
    @GET("getStatesDistAcJson")
    Call<String> getStatesDistAcJson();

    // ---- electoral search, polling stations, masters ----

    @POST("searchElectoralOne")
    Call<ElectroleSearchUpdate> searchElectoralOne(@Body HashMap params);

    /**
     * The map is serialized as the whole request body, so the keys become the JSON field names the
     * backend reads.
     */
    @POST("searchElectoralElectroleDetail")
    Call<EvpSearchDetails> searchElectoralElectroleDetail(@Body HashMap<String, String> params);

    /**
     * The reply must be an array of arrays, for example [[a, b], [c]], which is parsed into two
     * inner lists.
     */
    @POST("searchOfficerDetail")
    Call<List<List<OfficialDetailResponse>>> searchOfficerDetail(@Body HashMap<String, String> params);

    /**
     * All three codes travel in the URL query string; a null one is simply left out of the URL.
     */
    @GET("getPSQueueDetails")
    Call<PollingStationResponse> getPSQueueDetails(@Query("st_code") String stateCode, @Query("ac_no") String acNo,
                                                   @Query("part_no") String partNo);

    /**
     * Like the other query values here, the password appears in the request URL.
     */
    @GET("getPSList")
    Call<PSList> getPSList(@Query("st_code") String stateCode, @Query("ac_no") String acNo, @Query("password") String password);

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it unchanged
     * without running the converter.
     */
    @POST("getPSDetailsAcWise")
    Call<List<PollingStationDetail>> getPSDetailsAcWise(@Body RequestBody body);

    /**
     * The short overload expects a bare array of states. The overload below it uses the same path
     * but expects the wrapped StateListResponse.
     */
    @GET("getAllStatesList")
    Call<ArrayList<StateList>> getAllStatesList();

    /**
     * Content-Type, X-HASH, X-TOKEN and Accept go out as given; a null value leaves that header
     * out.
     */
    @GET("getAllStatesList")
    Call<StateListResponse> getAllStatesList(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                             @Header("X-TOKEN") String token, @Header("Accept") String formContentType);

    @GET("getCdacAllDistrict")
    Call<ArrayList<CdacDistric>> getCdacAllDistrict(@Query("stateCode") String stateCode);

    /**
     * The headered variant of the district list returns a DistrictListResponse wrapper instead of
     * a bare array.
     */
    @GET("getCdacAllDistrict")
    Call<DistrictListResponse> getCdacAllDistrict(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                                  @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                                  @Query("stateCode") String stateCode);

    /**
     * Both codes are required by position, and a null one is left out of the query.
     */
    @GET("getCdacAllAssembly")
    Call<ArrayList<CdacAssembly>> getCdacAllAssembly(@Query("stateCode") String stateCode, @Query("districtCode") String districtCode);

    /**
     * The headered variant of the assembly list returns app.api.AssemblyResponse.
     */
    @GET("getCdacAllAssembly")
    Call<app.api.AssemblyResponse> getCdacAllAssembly(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                                      @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                                      @Query("stateCode") String stateCode, @Query("districtCode") String districtCode);

    /**
     * The raw body is handed back unparsed. Reading it with string() consumes and closes it, so it
     * can be read only once.
     */
    @GET("getUserStatus")
    Call<ResponseBody> getUserStatus(@Query("mobile") String mobile, @Query("pass_key") String passKey);

    // ---- forms ----

    @POST("submitNewVoterRegistation")
    Call<ApplicationStatusResult> submitNewVoterRegistation(@Body HashMap<String, Object> form);

    /**
     * Of the three overloads on this path, this one sends only X-TOKEN in addition to the form.
     */
    @POST("submitNewVoterRegistationWithToken")
    Call<ApplicationStatusResult> submitNewVoterRegistationWithToken(@Header("X-TOKEN") String token, @Body HashMap<String, Object> form);

    /**
     * Same path and form as above, plus the Content-Type, X-HASH and Accept headers.
     */
    @POST("submitNewVoterRegistationWithToken")
    Call<ApplicationStatusResult> submitNewVoterRegistationWithToken(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                                                     @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                                                     @Body HashMap<String, Object> form);

    /**
     * Adds X-CRED to the four headers. When the credential is null, the request matches the
     * overload above.
     */
    @POST("submitNewVoterRegistationWithToken")
    Call<ApplicationStatusResult> submitNewVoterRegistationWithToken(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                                                     @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                                                     @Header("X-CRED") String credential, @Body HashMap<String, Object> form);

    /**
     * The plain variant reads the reply as text; the headered overload below parses it into
     * RevisionYearResponse.
     */
    @GET("getRevisionYear")
    Call<String> getRevisionYear(@Query("stateCode") String stateCode);

    @GET("getRevisionYear")
    Call<RevisionYearResponse> getRevisionYear(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                               @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                               @Query("stateCode") String stateCode);

    /** The body holds the RSA-encrypted user name and password. */
    @POST("getFormAuthenticationToken")
    Call<AuthToken> getFormAuthenticationToken(@Header("Content-Type") String contentType, @Header("X-HASH") String apiKey,
                                               @Header("Accept") String formContentType, @Body HashMap<String, Object> credentials);

    /**
     * The marking map is serialized as the body, and the four headers go out as they do for the
     * registration form.
     */
    @POST("submitVoterMarking")
    Call<RequestMarkingResponse> submitVoterMarking(@Header("Content-Type") String contentType, @Header("X-HASH") String hash,
                                                    @Header("X-TOKEN") String token, @Header("Accept") String formContentType,
                                                    @Body HashMap<String, Object> marking);

    /** GIS location and address proof of an elector. */
    @Multipart
    @POST("updatedoc")
    Call<StatusResponse> updatedoc(@Part("epic_no") RequestBody epicNo, @Part("latitude") RequestBody latitude,
                                   @Part("longitude") RequestBody longitude, @Part("address") RequestBody address,
                                   @Part("doc_type") RequestBody docType, @Part("received_epic") RequestBody receivedEpic,
                                   @Part MultipartBody.Part document);

    /** Correction of an elector's entries with its proofs. */
    @Multipart
    @POST("submitEditvalue")
    Call<StatusResponse> submitEditvalue(@Part("epic_no") RequestBody epicNo, @Part("form_id") RequestBody formId,
                                         @Part("edited_value") RequestBody editedValue, @Part MultipartBody.Part nameDocument,
                                         @Part MultipartBody.Part ageDocument, @Part MultipartBody.Part addressDocument,
                                         @Part("age_type") RequestBody ageType, @Part("address_type") RequestBody addressType,
                                         @Part("enc_epic") RequestBody encEpic);

    // ---- EVP and registration ----

    @GET("getQuestion")
    Call<QuestionListResponse> getQuestion();

    /**
     * Each field is URL-encoded into the body. Retrofit skips a null field, so an empty address
     * part is left out instead of being sent as "null".
     */
    @FormUrlEncoded
    @POST("sendQuestionFeedback")
    Call<ObjectResponse> sendQuestionFeedback(@Field("epic_no") String epicNo, @Field("pass_key") String passKey,
                                              @Field("answers") String answers, @Field("building") String building,
                                              @Field("street") String street, @Field("village") String village,
                                              @Field("post_office") String postOffice, @Field("pincode") String pinCode);

    /**
     * The member map is sent as the body; Retrofit rejects a null body before any request is made.
     */
    @POST("submitMember")
    Call<StatusResponse> submitMember(@Body HashMap<String, String> member);

    /**
     * The raw HashMap lets the caller mix value types, and each entry is serialized as it stands.
     */
    @POST("verifyElectoral")
    Call<VerifyElectoralResponse> verifyElectoral(@Body HashMap params);

    /**
     * NsvpRequest is serialized as the body by the converter, field by field.
     */
    @POST("nvspRegistration")
    Call<StatusResponse> nvspRegistration(@Body NsvpRequest request);

    /** The mobile number as a text/plain body. */
    @POST("Newlogin")
    Call<LogiDataResponse> Newlogin(@Body RequestBody mobile);

    /**
     * The String map is sent as the body, and the reply is parsed into RegistrationOtpExists.
     */
    @POST("getOtpDetail")
    Call<RegistrationOtpExists> getOtpDetail(@Body HashMap<String, String> params);

    // ---- cVIGIL ----

    @POST("login")
    Call<ResponseBody> login(@Body HashMap params);

    /**
     * Like login, this returns the raw body, which the caller parses and closes.
     */
    @POST("verifyOtp")
    Call<ResponseBody> verifyOtp(@Body HashMap params);

    /**
     * This is a different path from getAllStatesList and replies with a list of cVIGIL state
     * records.
     */
    @GET("getStatesList")
    Call<List<com.dravevik.citizen.DataRepository.Model.cvigilModel.StateResponse>> getStatesList();

    /**
     * The district and assembly lists are POSTed with a body, unlike the CDAC lists above, which
     * use query parameters.
     */
    @POST("getDistrictList")
    Call<List<com.dravevik.citizen.DataRepository.Model.cvigilModel.DistrictResponse>> getDistrictList(@Body HashMap<String, Object> params);

    @POST("getAssemblyList")
    Call<List<com.dravevik.citizen.DataRepository.Model.cvigilModel.AssemblyResponse>> getAssemblyList(@Body HashMap<String, Object> params);

    /**
     * The coordinates travel as strings in the query, so their format is whatever the caller
     * produced.
     */
    @GET("getElectionStatus")
    Call<ElectionStatusResponse> getElectionStatus(@Query("latitude") String latitude, @Query("longitude") String longitude,
                                                   @Query("device_id") String deviceId);

    /**
     * The caller passes the whole Authorization value; a null value sends no Authorization header.
     */
    @GET("getCount")
    Call<ResponseBody> getCount(@Header("Authorization") String authorization, @Query("mobile") String mobile);

    @GET("getIncidenceList")
    Call<List<IncidenceTypeResponse>> getIncidenceList();

    @Multipart
    @POST("submitComplaint")
    Call<ResponseBody> submitComplaint(@Header("Authorization") String authorization,
                                       @Part("mobile") RequestBody mobile, @Part("ac") RequestBody ac,
                                       @Part("state") RequestBody state, @Part("pc") RequestBody pc,
                                       @Part("district") RequestBody district, @Part("incidence_id") RequestBody incidenceId,
                                       @Part("type") RequestBody type, @Part("latitude") RequestBody latitude,
                                       @Part("longitude") RequestBody longitude, @Part("manual_location") RequestBody manualLocation,
                                       @Part("description") RequestBody description, @Part("gps_location") RequestBody gpsLocation,
                                       @Part("gps_latitude") RequestBody gpsLatitude, @Part("gps_longitude") RequestBody gpsLongitude,
                                       @Part("time") RequestBody time, @Part("location_flag") RequestBody locationFlag,
                                       @Part MultipartBody.Part file);

    /**
     * Has the same parts as submitComplaint, except that fcm_token is sent as a part instead of an
     * Authorization header.
     */
    @Multipart
    @POST("submitComplaintAnonymously")
    Call<ResponseBody> submitComplaintAnonymously(@Part("fcm_token") RequestBody fcmToken,
                                                  @Part("mobile") RequestBody mobile, @Part("ac") RequestBody ac,
                                                  @Part("state") RequestBody state, @Part("pc") RequestBody pc,
                                                  @Part("district") RequestBody district, @Part("incidence_id") RequestBody incidenceId,
                                                  @Part("type") RequestBody type, @Part("latitude") RequestBody latitude,
                                                  @Part("longitude") RequestBody longitude, @Part("manual_location") RequestBody manualLocation,
                                                  @Part("description") RequestBody description, @Part("gps_location") RequestBody gpsLocation,
                                                  @Part("gps_latitude") RequestBody gpsLatitude, @Part("gps_longitude") RequestBody gpsLongitude,
                                                  @Part("time") RequestBody time, @Part("location_flag") RequestBody locationFlag,
                                                  @Part MultipartBody.Part file);

    /**
     * Authorized like getCount; the mobile number selects whose history is returned.
     */
    @GET("getAllcVIGILHistory")
    Call<List<MccHistoryResponse>> getAllcVIGILHistory(@Header("Authorization") String authorization, @Query("mobile") String mobile);

    /**
     * The int feedback is always sent as a form field, for example feedback=4; only a null
     * complaint_id is left out.
     */
    @FormUrlEncoded
    @POST("sendFeedback")
    Call<ResponseBody> sendFeedback(@Field("complaint_id") String complaintId, @Field("feedback") int feedback);

    // ---- results and affidavits ----

    @GET("getCandidateList")
    Call<AffidavitCandidateResponse> getCandidateList(@Query("phase_id") String phaseId, @Query("election_type_id") String electionTypeId,
                                                      @Query("state_id") String stateId, @Query("constituency_id") String constituencyId,
                                                      @Query("status_id") String statusId, @Query("page") String page,
                                                      @Query("epic") String epic, @Query("election_id") String electionId);

    /**
     * The Authorization header carries the result token, and the caller builds the body
     * beforehand.
     */
    @POST("getResultCandidateWise")
    Call<ElectionResultCandidateResponse> getResultCandidateWise(@Header("Authorization") String resultToken, @Body RequestBody body);

    /**
     * Takes the same arguments as getResultCandidateWise and differs only in the path suffix, so
     * callers switch backends by picking this method.
     */
    @POST("getResultCandidateWiseLara")
    Call<ElectionResultCandidateResponse> getResultCandidateWiseLara(@Header("Authorization") String resultToken, @Body RequestBody body);

    /**
     * Returns party trends; the Lara variant below it has the same signature and reply type.
     */
    @POST("getResultTotalTrends")
    Call<ElectionResultTrendsResponse> getResultTotalTrends(@Header("Authorization") String resultToken, @Body RequestBody body);

    @POST("getResultTotalTrendsLara")
    Call<ElectionResultTrendsResponse> getResultTotalTrendsLara(@Header("Authorization") String resultToken, @Body RequestBody body);

    /**
     * Returns a per-constituency summary; getPcSummaryLara below differs only in its path.
     */
    @POST("getPcSummary")
    Call<ElectionResultConstituencyTrendsResponse> getPcSummary(@Header("Authorization") String resultToken, @Body RequestBody body);

    @POST("getPcSummaryLara")
    Call<ElectionResultConstituencyTrendsResponse> getPcSummaryLara(@Header("Authorization") String resultToken, @Body RequestBody body);

    /**
     * A plain GET with no token, unlike the POST result calls above.
     */
    @GET("getResultCandidateWiseData")
    Call<ElectionResultCandidateDataResponse> getResultCandidateWiseData(@Query("state_id") String stateId);

    /**
     * Takes a state; the PC variant below takes no arguments.
     */
    @GET("getPartyWinData")
    Call<ElectionResultTrendsResponse> getPartyWinData(@Query("state_id") String stateId);

    @GET("getPartyWinDataPC")
    Call<ElectionResultTrendsResponse> getPartyWinDataPC();

    /**
     * Reuses the constituency-trends reply type of getPcSummary.
     */
    @GET("getConstituencyWiseData")
    Call<ElectionResultConstituencyTrendsResponse> getConstituencyWiseData(@Query("election_id") String electionId);

    @GET("getConstituencyWiseDataPC")
    Call<ElectionResultConstituencyTrendsResponse> getConstituencyWiseDataPC();

    /**
     * Takes no arguments and returns a tabular constituency summary.
     */
    @GET("getByeTabularSummaryPc")
    Call<ConstituencyResultResponse> getByeTabularSummaryPc();

    // ---- document locker ----

    @FormUrlEncoded
    @POST("getDigilokerMobileCode")
    Call<DeviceCodeResponse> getDigilokerMobileCode(@FieldMap HashMap<String, String> params);

    /**
     * Every map entry becomes a form field. A null key or value makes Retrofit throw when it
     * builds the request.
     */
    @FormUrlEncoded
    @POST("getDigilokerMobileToken")
    Call<DeviceTokenResponse> getDigilokerMobileToken(@FieldMap HashMap<String, String> params);

    /**
     * The reply is declared as Object, so the caller gets whatever the converter produces for an
     * untyped value and has to inspect it.
     */
    @GET("getDigilokerLogin")
    Call<Object> getDigilokerLogin(@Header("Authorization") String authorization);

    /**
     * The list of issued documents is fetched with the same Authorization value that
     * getDigilokerLogin uses.
     */
    @GET("getDigilokerFecthDoc")
    Call<DocumentIssueList> getDigilokerFecthDoc(@Header("Authorization") String authorization);

    /**
     * The token goes in a header named "token", not Authorization. The map selects the document,
     * whose content arrives in DigilockerDocResponse.
     */
    @POST("getDigilokerEncodedDoc")
    Call<DigilockerDocResponse> getDigilokerEncodedDoc(@Header("token") String token, @Body HashMap<String, String> params);
}
