/*
 * Wraps TurnoutService so that every report request feeds a single Observer supplied at
 * construction. The six public methods differ only in which service call they build, and each
 * hands that call to deliver, which sets the threading and subscribes the shared observer.
 */
package presenters;

import app.api.RetrofitClients;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the turnout reports for the poll turnout screens. Each request runs on the IO scheduler
 * and its reply reaches the screen's Observer on the main thread; the screens tell the replies
 * apart by type.
 */
public class TurnoutPresenter {

    /**
     * The raw Observer from the constructor is stored as Observer<Object>, hence the unchecked
     * suppression; it receives replies of several types.
     */
    private final Observer<Object> observer;
    private final TurnoutService service;

    @SuppressWarnings("unchecked")
    public TurnoutPresenter(Observer observer) {
        this.observer = observer;
        // The service is created once per presenter from the shared Retrofit client.
        this.service = RetrofitClients.getClient().create(TurnoutService.class);
    }

    /**
     * Each call subscribes the same observer again, so its onSubscribe, onNext and onComplete or
     * onError run once per request, and overlapping requests can finish in any order.
     */
    private void deliver(Observable<?> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void fetchTurnout(String username, String password, String electionId, String phase, String stateCode, String pcNo) {
        deliver(service.fetchTurnout(username, password, electionId, phase, stateCode, pcNo));
    }

    public void getTurnout(String username, String password, String electionId, String phase, String stateCode) {
        deliver(service.getTurnout(username, password, electionId, phase, stateCode));
    }

    public void fetchStateReport(String username, String password, String electionId, String phase) {
        deliver(service.fetchStateReport(username, password, electionId, phase));
    }

    public void fetchPhaseReport(String username, String password, String electionId, String phase) {
        deliver(service.fetchPhaseReport(username, password, electionId, phase));
    }

    public void fetchAcReport(String username, String password, String electionId, String phase, String stateCode) {
        deliver(service.fetchAcReport(username, password, electionId, phase, stateCode));
    }

    public void fetchAcTurnout(String username, String password, String electionId, String phase, String stateCode) {
        deliver(service.fetchAcTurnout(username, password, electionId, phase, stateCode));
    }
}
