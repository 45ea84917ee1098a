package vellelio;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ObserverCall.Apis;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Retrofit;

/**
 * Issues API calls and hands every result to the Context given to the constructor, cast to an io.reactivex.Observer.
 */
public class ElectionService {
    private Retrofit retrofit;
    private Apis apiService;
    private Context context;

    /**
     * The Context must be an io.reactivex.Observer. Each fetch casts it and throws ClassCastException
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
        apiService.getActiveElection().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchCandidateDetails(String stateId, String stateHashId,String acListingHashId){
        apiService.getCandidateDetails(stateId, stateHashId,acListingHashId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchAcListingDetails(String stateId, String stateHashId,String electionType, String electionHashId){
        apiService.getACListingDetails(stateId, stateHashId, electionType, electionHashId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchElectionScheduleDates(String stateId, String stateHashId,String electionId){
        apiService.getElectionScheduleDates(stateId, stateHashId, electionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchElectionTime(String electionId){
        apiService.getElectionTime(electionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchElectionTypeDetails(){
        apiService.getElectionTypeDetails().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }
    public void fetchStateDetails(String electionId,String electionName, String lang){
        apiService.getStateDetails(electionId, electionName, lang).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }

    public void fetchElectionDetails(){
        apiService.getElectionDetails().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer) context);
    }

    /**
     * The affidavit list asks for an election's states under this name, with the election type,
     * phase and election ids; the states are asked for by the election id, in the slots that
     * CandidateAffidavitActivity fills once an election is picked (its electionTypeId then holds
     * that election's id, and the election id goes in the third slot too).
     */
    public void fetchElectionDetails(String electionTypeId, String phaseId, String electionId){
        fetchStateDetails(electionId, phaseId, electionId);
    }

    /** The affidavit list asks for a state's constituencies under this name (four ids). */
    public void fetchStateDetails(String electionTypeId, String phaseId, String stateId, String electionId){
        fetchAcListingDetails(electionTypeId, phaseId, stateId, electionId);
    }
}
