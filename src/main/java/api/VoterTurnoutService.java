package api;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.AffidavitStateResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise.DistrictToACWiseResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise.DistrictWiseResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist.GetDistrictWiseACListResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase.NewPhaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Voter turnout service of the turnout home (gateway client, RxJava2). The sources give no paths;
 * each endpoint is served under its method name. Every call carries the two access keys the
 * screens pass first.
 */
public interface VoterTurnoutService {

    /** Phases of an election. */
    @GET("getPhaseList")
    Observable<NewPhaseResponse> getPhaseList(@Query("username") String username, @Query("password") String password,
                                              @Query("electionType") String electionType, @Query("electionId") String electionId);

    /** States polling in a phase. */
    @GET("getStateList")
    Observable<AffidavitStateResponse> getStateList(@Query("username") String username, @Query("password") String password,
                                                    @Query("electionType") String electionType, @Query("phase") String phase,
                                                    @Query("electionId") String electionId);

    /** Districts (AC elections) or PCs (PC elections) of a state, with their turnout. */
    @GET("getDistrictList")
    Observable<DistrictWiseResponse> getDistrictList(@Query("username") String username, @Query("password") String password,
                                                     @Query("electionType") String electionType, @Query("phase") String phase,
                                                     @Query("stateCode") String stateCode, @Query("distNo") String distNo,
                                                     @Query("electionId") String electionId);

    /** ACs of a district. */
    @GET("getDistrictAcList")
    Observable<GetDistrictWiseACListResponse> getDistrictAcList(@Query("username") String username, @Query("password") String password,
                                                                @Query("electionType") String electionType, @Query("phase") String phase,
                                                                @Query("stateCode") String stateCode, @Query("distNo") String distNo,
                                                                @Query("electionId") String electionId);

    /** ACs of a PC. */
    @GET("getPcAcList")
    Observable<GetDistrictWiseACListResponse> getPcAcList(@Query("username") String username, @Query("password") String password,
                                                          @Query("electionType") String electionType, @Query("phase") String phase,
                                                          @Query("stateCode") String stateCode, @Query("pcNo") String pcNo,
                                                          @Query("electionId") String electionId);

    /** Turnout of every state polling in a phase (GeneralActivity, the home tabs). */
    @GET("getStateWiseTurnout")
    Observable<StatewiseResponse> getStateWiseTurnout(@Query("username") String username, @Query("password") String password,
                                                      @Query("electionType") String electionType, @Query("phase") String phase,
                                                      @Query("electionId") String electionId);

    /** Turnout of the ACs of a district or PC (DistrictToAcWiseActivity). */
    @GET("getDistrictToAcWise")
    Observable<DistrictToACWiseResponse> getDistrictToAcWise(@Query("username") String username, @Query("password") String password,
                                                             @Query("electionType") String electionType, @Query("phase") String phase,
                                                             @Query("stateCode") String stateCode, @Query("distNo") String distNo,
                                                             @Query("electionId") String electionId);
}
