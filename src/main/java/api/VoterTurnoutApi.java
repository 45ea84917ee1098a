package api;

import android.content.Context;

import app.api.RetrofitClients;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the lists and figures of the turnout home and its screens. Each request runs on the IO
 * scheduler and its reply reaches the Observer on the main thread; the screens tell the replies
 * apart by type.
 */
public class VoterTurnoutApi {

    private final Observer<Object> observer;
    private final VoterTurnoutService service;

    /** The Context is the screen itself, which must be an io.reactivex.Observer. */
    public VoterTurnoutApi(Context context) {
        this(context, (Observer) context);
    }

    /** For a part of a screen (a page fragment) that observes the replies itself. */
    @SuppressWarnings("unchecked")
    public VoterTurnoutApi(Context context, Observer observer) {
        this.observer = observer;
        this.service = RetrofitClients.getClient().create(VoterTurnoutService.class);
    }

    private void deliver(Observable<?> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPhaseList(String username, String password, String electionType, String electionId) {
        deliver(service.getPhaseList(username, password, electionType, electionId));
    }

    public void getStateList(String username, String password, String electionType, String phase, String electionId) {
        deliver(service.getStateList(username, password, electionType, phase, electionId));
    }

    public void getDistrictList(String username, String password, String electionType, String phase, String stateCode,
                                String distNo, String electionId) {
        deliver(service.getDistrictList(username, password, electionType, phase, stateCode, distNo, electionId));
    }

    public void getDistrictAcList(String username, String password, String electionType, String phase, String stateCode,
                                  String distNo, String electionId) {
        deliver(service.getDistrictAcList(username, password, electionType, phase, stateCode, distNo, electionId));
    }

    public void getPcAcList(String username, String password, String electionType, String phase, String stateCode,
                            String pcNo, String electionId) {
        deliver(service.getPcAcList(username, password, electionType, phase, stateCode, pcNo, electionId));
    }

    public void getStateWiseTurnout(String username, String password, String electionType, String phase, String electionId) {
        deliver(service.getStateWiseTurnout(username, password, electionType, phase, electionId));
    }

    public void getDistrictToAcWise(String username, String password, String electionType, String phase, String stateCode,
                                    String distNo, String electionId) {
        deliver(service.getDistrictToAcWise(username, password, electionType, phase, stateCode, distNo, electionId));
    }
}
