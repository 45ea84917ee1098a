package vellelio;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ObserverCall.Apis;

import io.reactivex.v_2;

import schedulers.IoScheduler;
import mainthread.MainThreadScheduler;

import retrofit2.Retrofit;

/**
 * Issues API calls and hands every result to the Context given to the constructor, cast to v_2.
 */
public class ElectionService {
    private Retrofit retrofit;
    private Apis apiService;
    private Context context;

    /**
     * The Context must be an instance of v_2. Each fetch casts it and throws ClassCastException
     * otherwise. Each instance gets its own Retrofit from RetrofitFactory.
     */
    public ElectionService(Context mContext){
        this.context = mContext;
        retrofit = RetrofitFactory.createRetrofit();
        apiService = retrofit.create(Apis.class);
    }

    public void fetchActiveElection(){
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // receiver may touch views directly. Every fetch method below follows this same pattern.
        apiService.getActiveElection().subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchCandidateDetails(String stateId, String stateHashId,String acListingHashId){
        apiService.getCandidateDetails(stateId, stateHashId,acListingHashId).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchAcListingDetails(String stateId, String stateHashId,String electionType, String electionHashId){
        apiService.getACListingDetails(stateId, stateHashId, electionType, electionHashId).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchElectionScheduleDates(String stateId, String stateHashId,String electionId){
        apiService.getElectionScheduleDates(stateId, stateHashId, electionId).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchElectionTime(String electionId){
        apiService.getElectionTime(electionId).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchElectionTypeDetails(){
        apiService.getElectionTypeDetails().subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }
    public void fetchStateDetails(String electionId,String electionName, String lang){
        apiService.getStateDetails(electionId, electionName, lang).subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }

    public void fetchElectionDetails(){
        apiService.getElectionDetails().subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe((v_2) context);
    }


}
