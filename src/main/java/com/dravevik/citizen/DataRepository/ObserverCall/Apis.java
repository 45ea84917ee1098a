package com.dravevik.citizen.DataRepository.ObserverCall;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ScheduleResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitDetailsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitElectionDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitElectionTypeResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitScheduleResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.ElectionTypeResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Candidate-affidavit and schedule service (RetrofitFactory, RxJava2). The sources give no paths;
 * each endpoint is served under its method name. Results go to the screen's Observer.onNext,
 * which tells them apart by type.
 */
public interface Apis {

    /** Elections now open for nominations (their types and phases). */
    @GET("getActiveElection")
    Observable<AffidavitScheduleResponse> getActiveElection();

    @GET("getElectionTypeDetails")
    Observable<ArrayList<AffidavitElectionTypeResponse>> getElectionTypeDetails();

    @GET("getElectionDetails")
    Observable<ElectionTypeResponse> getElectionDetails();

    /** Election dates (phases) of one election type. */
    @GET("getElectionTime")
    Observable<AffidavitElectionDataResponse> getElectionTime(@Query("electionTypeId") String electionTypeId);

    /** States of an election. */
    @GET("getStateDetails")
    Observable<AffidavitStateListResponse> getStateDetails(@Query("electionId") String electionId, @Query("electionName") String electionName, @Query("lang") String lang);

    /** Constituencies of a state in an election. */
    @GET("getACListingDetails")
    Observable<AffidavitStateDataResponse> getACListingDetails(@Query("stateId") String stateId, @Query("stateHashId") String stateHashId, @Query("electionType") String electionType, @Query("electionHashId") String electionHashId);

    @GET("getCandidateDetails")
    Observable<AffidavitDetailsResponse> getCandidateDetails(@Query("candId") String candId, @Query("nomId") String nomId, @Query("electionId") String electionId);

    @GET("getElectionScheduleDates")
    Observable<ScheduleResponse> getElectionScheduleDates(@Query("stateId") String stateId, @Query("stateHashId") String stateHashId, @Query("electionId") String electionId);
}
