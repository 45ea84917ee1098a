/*
 * Shows election results for the candidates the user has bookmarked on the device. It reads the
 * bookmarked nomination IDs for the current election type from CandidateAffidavitDetailDAO and
 * joins them into a comma-separated string. That string is posted with a page number and the state
 * code to the candidate-wise result endpoint, and each returned page is appended to the shared
 * candidates list that the adapter renders. Endless scrolling requests later pages only while IDs
 * exist. The host activity calls refresh to cancel the pending call, clear the list, reread the
 * IDs and restart at page 1. With no bookmarks, an empty view appears whose button opens the
 * affidavit screen.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.BookmarkedCandidateResultRecyclerViewAdapter;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultCandidateProfileActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import app.common.ElectionPrefs;

import app.common.AppUtils;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.listener.FragmentInteractionListener;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkedCandidateResultFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.ElectionTypeListener {


    /**
     * With the value 1 the list uses a LinearLayoutManager; a GridLayoutManager is chosen only
     * when this is greater than 1.
     */
    private int spanCount = 1;

    private FragmentInteractionListener fragmentListener;

    private RestClient restClient;
    private Call<ElectionResultCandidateResponse> candidateCall;
    private BookmarkedCandidateResultRecyclerViewAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter as the same instance, so loadCandidates
     * appends and refresh clears in place; openCandidateProfile indexes into it by the clicked
     * position.
     */
    private List<ElectionResultCandidateResponse.Datum> candidates;
    private LinearLayoutManager linearLayoutManager;
    private LinearEndlessScrollListener scrollListener=null;
    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.btnBookmarkCandidate)
    AppCompatButton btnBookmarkCandidate;

    MenuItem refreshMenuItem;

    private CandidateAffidavitDetailDAO affidavitDao;

    /**
     * Comma-separated nomination IDs of bookmarked candidates; an empty or blank value means
     * nothing is bookmarked and blocks both the first load and load-more.
     */
    private String nominationIds = "";

    private boolean bookmarkedOnly = false;

    public BookmarkedCandidateResultFragment() {
    }


    /**
     * The three argument keys must match the ones onCreate reads back.
     */
    public static BookmarkedCandidateResultFragment newInstance(String electionTypeId, String extraParam, boolean bookmarkedOnly) {
        BookmarkedCandidateResultFragment fragment = new BookmarkedCandidateResultFragment();
        Bundle args = new Bundle();
        args.putString("param1", electionTypeId);
        args.putString("param2", extraParam);
        args.putBoolean("paramIsBookmarkedCandidate", bookmarkedOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must hold a decimal integer string, because onCreateView and refresh pass it to
     * Integer.parseInt; this default applies only when the fragment has no arguments.
     */
    private String electionTypeId = "1";

    private String extraParam;

    ProgressDialog progressDialog;

    private Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If "param1" is absent from a non-null Bundle, getString returns null and replaces
            // the default.
            electionTypeId = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
            bookmarkedOnly = getArguments().getBoolean("paramIsBookmarkedCandidate");
        }

        setHasOptionsMenu(true);

        AssetManager assetManager = getContext().getAssets();
        typeface = Typeface.createFromAsset(assetManager,"font/OpenSans-Regular.ttf");

    }

    /**
     * Builds a JSON body from a map with election_type, page (an int), perPageRecord, st_code and
     * nomination_ids, then enqueues the call asynchronously; results are appended to candidates,
     * not substituted, so paging accumulates.
     */
    private void loadCandidates(int currentPage){

        showProgressDialog();

        restClient = RetrofitClient.getRetrofit().create(RestClient.class);
        HashMap map = new HashMap<>();
        map.put("election_type", ""+electionTypeId);
        map.put("page", currentPage);
        map.put("perPageRecord", com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD);
        map.put("st_code", ElectionPrefs.getStateCode(getActivity()));
        map.put("nomination_ids", ""+ nominationIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());
        candidateCall = restClient.getResultCandidateWise(getElectionResultTokenKey(), body);
        candidateCall.enqueue(new Callback<ElectionResultCandidateResponse>() {
            @Override
            public void onResponse(Call<ElectionResultCandidateResponse> call, Response<ElectionResultCandidateResponse> response) {

                hideProgressDialog();
                stopRefreshAnimation();
                // A null body, such as from an unsuccessful HTTP response, keeps any results
                // already shown and shows the empty state only when nothing has loaded.
                if(response.body() != null){
                    Log.d("debug4", response.toString());
                    try{
                        List<ElectionResultCandidateResponse.Datum> temp = response.body().getData();
                        // If getData returns null, addAll throws; the catch below then shows the
                        // empty state when the list is still empty.
                        candidates.addAll(temp);

                        // Visibility follows the cumulative list size, so an empty later page does
                        // not hide earlier results.
                        if(candidates.size() <= 0){
                            showEmptyState();
                        }else {
                            showResults();
                        }
                        int tempSize = temp.size();
                        // Example: with 10 items from page 1, page 2 adding 10 gives size 20, so
                        // positionStart is 20 − 10 = 10 and rows 10 to 19 are inserted.
                        int positionStart = candidates.size() - tempSize;
                        adapter.notifyItemRangeInserted(positionStart, tempSize);
                    }catch (Exception ex){
                        ex.printStackTrace();
                        if(candidates.size() <= 0){
                            showEmptyState();
                        }
                    }
                }else {
                    if(candidates != null && candidates.size() <= 0){
                        showEmptyState();
                    }else {
                        showResults();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultCandidateResponse> call, Throwable t) {
                // Cancellation comes from onDestroyView or refresh; returning early keeps this
                // callback from touching views that may already be unbound or a list that was just
                // cleared.
                if (call.isCanceled()) {
                    return;
                }
                resetLoadingState();
                if(candidates != null && candidates.size() <= 0){
                    showEmptyState();
                }else {
                    showResults();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookmarked_candidate_result, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A new list is created for each view creation, and the adapter built below holds this
        // same reference.
        candidates = new ArrayList<>();

        affidavitDao = new CandidateAffidavitDetailDAO(getFragmentContext());

        // This parse is outside any try, so a non-numeric electionTypeId throws here.
        int bookmarkCandidate = affidavitDao.getTotalCount(Integer.parseInt(electionTypeId));

        if(bookmarkCandidate > 0){

            showResults();
            try{
                // For example, stored IDs 12 and 45 become "12,45".
                nominationIds = TextUtils.join(",", affidavitDao.getAllIDsOfAffidavitCandidate(Integer.parseInt(electionTypeId)));
            }catch (NumberFormatException ex){
                ex.printStackTrace();
            }

        }else {
            nominationIds = "";
            showEmptyState();
            try{
                btnBookmarkCandidate.setEnabled(true);
                btnBookmarkCandidate.setBackgroundColor(getFragmentContext().getResources().getColor(R.color.colorPrimary));
                showEmptyState();
                hideProgressDialog();
            }catch (Resources.NotFoundException e){
                e.printStackTrace();
            }
        }

        // The scroll listener is built on linearLayoutManager even if a grid manager is installed
        // on the RecyclerView.
        linearLayoutManager = new LinearLayoutManager(getFragmentContext());

        if (spanCount <= 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        }

        recyclerView.setNestedScrollingEnabled(false);
        // Passing the shared candidates list lets later addAll calls and notify calls update the
        // adapter without a new instance.
        adapter = new BookmarkedCandidateResultRecyclerViewAdapter(getFragmentContext(),candidates, "1", bookmarkedOnly, fragmentListener);

        recyclerView.setAdapter(adapter);

        // The position delivered by the click listener becomes the second argument of
        // openCandidateProfile.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(), this::openCandidateProfile));

        scrollListener = new LinearEndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The anonymous subclass's own onLoadMore is in scope here, so the outer method
                // must be reached through BookmarkedCandidateResultFragment.this.
                if(!nominationIds.trim().isEmpty()){
                    BookmarkedCandidateResultFragment.this.onLoadMore(page);
                }
            }

        };
        recyclerView.addOnScrollListener(scrollListener);


        // The first page loads only when the device is online and IDs exist; offline, only the
        // network dialog appears and nothing is requested.
        if(AppUtils.isNetworkAvailable(getFragmentContext())) {
            if(!nominationIds.trim().isEmpty()){
                loadCandidates(1);
            }else {
                try{
                    btnBookmarkCandidate.setEnabled(true);
                    btnBookmarkCandidate.setBackgroundColor(getFragmentContext().getResources().getColor(R.color.colorPrimary));

                    showEmptyState();
                    hideProgressDialog();
                }catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        }else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbinding makes the callback arrive in onFailure with isCanceled true,
        // so it returns without touching the views that unbind clears.
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        hideProgressDialog();
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    protected final void dismissProgressDialog() {
        // Dismisses only a dialog that is showing and only while the activity is not finishing;
        // getActivity must be non-null when this is called.
        if (progressDialog != null && progressDialog.isShowing() && !(getActivity().isFinishing())) {
            progressDialog.dismiss();

        }
    }

    /**
     * Method to hide progress dialog .
     */
    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, which is passed to the adapter; otherwise
        // attaching throws.
        if (context instanceof FragmentInteractionListener) {
            fragmentListener = (FragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Registers this fragment for refresh callbacks; the cast throws ClassCastException if the
        // host is not GeneralElectionResultMainActivity.
        if (getActivity() != null) {
            ((GeneralElectionResultMainActivity)getActivity()).setBookmarkListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the field is cleared; the adapter keeps the listener it received in onCreateView.
        fragmentListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!AppUtils.isNetworkAvailable(getFragmentContext())){
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Both branches consume the event; only the offline branch gives feedback, and
            // reloading happens through refresh.
            case R.id.action_refresh:
                if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
                    showMessage(getString(R.string.check_network));
                    return true;
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void showEmptyState(){
        llEmptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showResults(){

        llEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void onLoadMore(int currentPage) {

        loadCandidates(currentPage);

    }


    @Override
    public void refresh(String electionType, String parliament, String position, boolean bookmarkedOnly) {
        this.electionTypeId = electionType;
        if (getView() == null) {
            return;
        }
        // Cancel, clear and notify happen before the IDs are reread, so a late response cannot
        // append to the new list and the adapter never sees removed rows.
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        hideProgressDialog();
        candidates.clear();
        adapter.notifyDataSetChanged();
        nominationIds = "";
        try {
            // A non-numeric type is caught here and leaves nominationIds empty, which leads to the
            // empty state.
            int type = Integer.parseInt(electionTypeId);
            if (affidavitDao.getTotalCount(type) > 0) {
                nominationIds = TextUtils.join(",", affidavitDao.getAllIDsOfAffidavitCandidate(type));
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        // Resets the endless-scroll page state so paging restarts from page 1 for the new election
        // type.
        scrollListener.reset();
        if (nominationIds.trim().isEmpty()) {
            showEmptyState();
        } else if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            showResults();
            loadCandidates(1);
        } else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }



    @OnClick(R.id.btnBookmarkCandidate)
    public void onBookmarkClick() {
        goToActivity(CandidateAffidavitActivityOne.class, null);
    }

    @Override
    public void showProgressDialog(){
        // Each call creates a new dialog and overwrites the reference, so only the latest one can
        // be dismissed by hideProgressDialog.
        progressDialog = new ProgressDialog(getFragmentContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);

        if(progressDialog != null && !(getActivity().isFinishing())){
            progressDialog.show();
        }
    }

    public void resetLoadingState(){
        hideProgressDialog();
        stopRefreshAnimation();

    }
    public void stopRefreshAnimation(){
        // The animation is cleared and the action view removed only when a refresh item with an
        // action view is present.
        if(refreshMenuItem != null && refreshMenuItem.getActionView() != null){
            refreshMenuItem.getActionView().clearAnimation();
            refreshMenuItem.setActionView(null);
        }
    }


    /**
     * The viewType argument is used as the index into candidates, so it must be the clicked
     * adapter position; the candidate is passed as a Serializable along with its background color.
     */
    private void openCandidateProfile(View v, int viewType) {
        SimpleDraweeView targetImageView = v.findViewById(R.id.ivProfileImage);
        Bundle args = new Bundle();
        args.putString("selectedElectionTypeId", electionTypeId);
        args.putInt("bgColor", candidates.get(viewType).getBgColor());
        args.putSerializable(CandidatePoliticalDetailActivity.KEY_CANDIDATE_DATA, candidates.get(viewType));

        // The transition key is added only when the row has a profile image view to animate from.
        if (targetImageView != null) {
            args.putString(HomeActivity.KEY_TRANSITION, HomeActivity.TRANSITION_IMAGE);
        }
        goToActivityWithImageTransition(ResultCandidateProfileActivity.class, args, targetImageView);
    }

    protected Typeface typeface;
}
