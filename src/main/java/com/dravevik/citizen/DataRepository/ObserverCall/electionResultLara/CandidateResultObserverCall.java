package com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;

import java.util.Map;

import app.api.RetrofitClients;
import app.core.PrefsHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Fetches the result screens' state list, constituency list and candidate detail, and hands every
 * reply to the Context given to the constructor, which must be an {@link Observer} (as with
 * vellelio.ElectionService). The backend is chosen when the object is built, from the pref
 * "election_result_api_base_url_pref_key" (PC or AC), so screens build a new one after the pref changes.
 */
public class CandidateResultObserverCall {

    /** The result backends' list and detail calls; replies arrive as Observables. */
    interface ResultApi {
        @POST("getStateList")
        Observable<StateListResponse> getStateList(@Header("Authorization") String token, @Body Map<String, Object> params);

        @POST("getConstituencyList")
        Observable<PcListResponse> getConstituencyList(@Header("Authorization") String token, @Body Map<String, Object> params);

        @POST("getCandidateDetail")
        Observable<ElectionResultCandidateDetailResponse> getCandidateDetail(@Header("Authorization") String token, @Body Map<String, Object> params);
    }

    private final Context context;
    private final ResultApi api;

    public CandidateResultObserverCall(Context context) {
        this(context, false);
    }

    /**
     * @param candidateProfile true for the candidate profile screens, whose detail requests go to the
     *                         result API rather than to the AC/PC list backend
     */
    public CandidateResultObserverCall(Context context, boolean candidateProfile) {
        this.context = context;
        Retrofit retrofit;
        if (candidateProfile) {
            retrofit = RetrofitClients.getResultApiRetrofit();
        } else if ("PC".equals(PrefsHelper.getString(context, "election_result_api_base_url_pref_key"))) {
            retrofit = RetrofitClients.getPcGenRetrofit();
        } else {
            retrofit = RetrofitClients.getAcGenRetrofit();
        }
        api = retrofit.newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ResultApi.class);
    }

    /** Retrofit takes no wildcard body type; the params go out as they are. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Map<String, ?> params) {
        return (Map<String, Object>) params;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Observable<T> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<? super T>) context);
    }

    /** States for params electiontype/electionphase; the Observer gets a StateListResponse. */
    public void getStateList(String token, Map<String, ?> params) {
        deliver(api.getStateList(token, body(params)));
    }

    /** Constituencies of params statecode; the Observer gets a PcListResponse. */
    public void getConstituencyList(String token, Map<String, ?> params) {
        deliver(api.getConstituencyList(token, body(params)));
    }

    /** One candidate's detail; the Observer gets an ElectionResultCandidateDetailResponse. */
    public void fetchCandidateDetail(String token, Map<String, ?> params) {
        deliver(api.getCandidateDetail(token, body(params)));
    }

    // The other result screens call the same two list requests under these names.

    public void fetchStates(String token, Map<String, ?> params) { getStateList(token, params); }

    public void loadStates(String token, Map<String, ?> params) { getStateList(token, params); }

    public void getStates(String token, Map<String, ?> params) { getStateList(token, params); }

    public void fetchConstituencies(String token, Map<String, ?> params) { getConstituencyList(token, params); }

    public void loadConstituencies(String token, Map<String, ?> params) { getConstituencyList(token, params); }

    public void getConstituencies(String token, Map<String, ?> params) { getConstituencyList(token, params); }
}
