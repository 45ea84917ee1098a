package presenters;

import acturnout.AcTurnoutResponse;
import io.reactivex.Observable;
import model.TurnoutDetailResponse;
import models.TurnoutResponse;
import phaseturnout.AcPhaseResponse;
import phaseturnout.StateTurnoutResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Turnout report service (gateway client, RxJava2). The sources give no paths; each endpoint is
 * served under its method name. Every call carries the two access keys the screens pass first.
 */
public interface TurnoutService {

    /** The ACs of one PC (pcNo given) or of one state (pcNo empty). */
    @GET("fetchTurnout")
    Observable<TurnoutResponse> fetchTurnout(@Query("username") String username, @Query("password") String password,
                                             @Query("electionId") String electionId, @Query("phase") String phase,
                                             @Query("stateCode") String stateCode, @Query("pcNo") String pcNo);

    /** The PCs of one state. */
    @GET("getTurnout")
    Observable<TurnoutResponse> getTurnout(@Query("username") String username, @Query("password") String password,
                                           @Query("electionId") String electionId, @Query("phase") String phase,
                                           @Query("stateCode") String stateCode);

    /** One row per state. */
    @GET("fetchStateReport")
    Observable<TurnoutDetailResponse> fetchStateReport(@Query("username") String username, @Query("password") String password,
                                                       @Query("electionId") String electionId, @Query("phase") String phase);

    /** The states polling in one phase. */
    @GET("fetchPhaseReport")
    Observable<StateTurnoutResponse> fetchPhaseReport(@Query("username") String username, @Query("password") String password,
                                                      @Query("electionId") String electionId, @Query("phase") String phase);

    /** One row per AC (of a state when stateCode is given). */
    @GET("fetchAcReport")
    Observable<AcTurnoutResponse> fetchAcReport(@Query("username") String username, @Query("password") String password,
                                                @Query("electionId") String electionId, @Query("phase") String phase,
                                                @Query("stateCode") String stateCode);

    /** The ACs of one state in a phase. */
    @GET("fetchAcTurnout")
    Observable<AcPhaseResponse> fetchAcTurnout(@Query("username") String username, @Query("password") String password,
                                               @Query("electionId") String electionId, @Query("phase") String phase,
                                               @Query("stateCode") String stateCode);
}
