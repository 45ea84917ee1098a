/*
 * Shows a paged list of election results for the candidates the user has bookmarked. onCreateView
 * reads the saved bookmark IDs from CandidateAffidavitDetailDAO and joins them into nominationIds.
 * fetchPage posts those IDs as JSON to getResultCandidateWiseLara and appends each returned page
 * to the candidates list, which the adapter shares. The host activity, cast to BookmarkPageHost,
 * supplies the election type and calls back through onSelectionChanged. That callback, the refresh
 * menu item and refresh all cancel the in-flight call and rerun reloadData. Election type "3" ends
 * in the empty view with the bookmark button disabled, and only type "1" reads bookmarks from the
 * DAO.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import app.listener.FragmentInteractionListener;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;
import app.common.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chart selection callbacks are left empty, and the host's BookmarkedListener callback is what
 * triggers a reload when the election type changes.
 */
public class BookmarkedCandidateResultFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.BookmarkedListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.btnBookmarkCandidate)
    AppCompatButton btnBookmarkCandidate;
    ProgressDialog progressDialog;
    MenuItem refreshMenuItem;
    private BookmarkedCandidateResultRecyclerViewAdapter adapter;
    private FragmentInteractionListener listener;
    private List<ElectionResultCandidateResponse.Datum> candidates;
    private LinearLayoutManager layoutManager;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_paramIsBookmarkedCandidate = "paramIsBookmarkedCandidate";

    /**
     * Election type ID as a string. It is set from the arguments, the host activity and
     * onSelectionChanged, and is compared against "1" and "3" throughout.
     */
    private String electionType = "1";
    private boolean bookmarked = false;

    /**
     * Stays 1 in this class, so onCreateView installs the LinearLayoutManager that the endless
     * scroll listener is built on.
     */
    private int spanCount = 1;
    private LinearEndlessScrollListener scrollListener = null;
    /**
     * Comma-joined bookmarked IDs sent as nomination_ids. An empty or blank value means there is
     * nothing to fetch, and every fetch path checks it first.
     */
    private String nominationIds = "";

    private CandidateAffidavitDetailDAO affidavitDao;

    public BookmarkedCandidateResultFragment() {
        // Required empty public constructor
    }

    public static BookmarkedCandidateResultFragment newInstance(String param1, String param2, boolean isBookmarkedCandidate) {
        BookmarkedCandidateResultFragment fragment = new BookmarkedCandidateResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_paramIsBookmarkedCandidate, isBookmarkedCandidate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Form the resultNew and resultNewAc pagers call; this page is the same for general and bye
     * elections, so the last flag is not kept.
     */
    public static BookmarkedCandidateResultFragment newInstance(String param1, String param2, boolean isBookmarkedCandidate, boolean isGeneral) {
        return newInstance(param1, param2, isBookmarkedCandidate);
    }

    private void showEmptyView() {
        llEmptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Type "3" greys out and disables the button, forces the empty view and hides any progress
     * dialog. Every other type re-enables the button in the primary color.
     */
    private void updateBookmarkButton() {
        try {

            if (electionType.equalsIgnoreCase("3")) {
                btnBookmarkCandidate.setEnabled(false);
                btnBookmarkCandidate.setBackgroundColor(getFragmentContext().getResources().getColor(R.color.darkGrey));
                showEmptyView();
                hideProgressDialog();

            } else {
                btnBookmarkCandidate.setEnabled(true);
                btnBookmarkCandidate.setBackgroundColor(getFragmentContext().getResources().getColor(R.color.colorPrimary));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private RestClient restClient;

    /**
     * The most recent enqueued request, kept so refresh and onDestroyView can cancel it.
     */
    private Call<ElectionResultCandidateResponse> call;

    /**
     * Builds the request body from the current type, the page and the stored IDs, then enqueues
     * it. The response appends to candidates, so callers must clear the list first when they want
     * a fresh first page.
     */
    private void fetchPage(final int page) {
        showProgressDialog();
        restClient = ApiClient.getClient().create(RestClient.class);
        // Re-reads the type from the host so a request never uses a type that is out of date with
        // the host's selection.
        if (getActivity() != null) {
            electionType = ((BookmarkPageHost) getActivity()).getSelectedElectionType();
        }
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("electiontype", "" + electionType);
        jsonParams.put("page", page);
        jsonParams.put("perPageRecord",
                com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD);
        jsonParams.put("nomination_ids", "" + nominationIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());

        call = restClient.getResultCandidateWiseLara(getElectionResultTokenKey(), body);
        call.enqueue(new Callback<ElectionResultCandidateResponse>() {
            @Override
            public void onResponse(Call<ElectionResultCandidateResponse> call, Response<ElectionResultCandidateResponse> response) {
                hideProgressDialog();
                stopRefreshAnimation();
                // With no body, nothing is appended, and only the visibility is settled.
                if (response.body() != null) {
                    try {
                        List<ElectionResultCandidateResponse.Datum> dataApi = response.body().getData();

                        // A null data list makes addAll throw. The catch below then shows the
                        // empty view only if nothing is loaded yet.
                        candidates.addAll(dataApi);
                        if (candidates.size() <= 0) {
                            showEmptyView();
                        } else {
                            showList();
                        }
                        // Notifies only the newly added rows. For example, with 10 rows loaded and
                        // a page of 5 returned, the size becomes 15, so oldPos is 15 - 5 = 10 and
                        // rows 10 to 14 are announced.
                        int currentSize = dataApi.size();
                        int oldPos = candidates.size() - currentSize;
                        adapter.notifyItemRangeInserted(oldPos, currentSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (candidates.size() <= 0) {
                            showEmptyView();
                        }
                    }
                } else {
                    if (candidates != null && candidates.size() <= 0) {
                        showEmptyView();
                    } else {
                        showList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultCandidateResponse> call, Throwable t) {
                // Calls cancelled by refresh or onDestroyView end here, before any view is
                // touched.
                if (call.isCanceled()) {
                    return;
                }
                onRequestFailed();
                if (candidates != null && candidates.size() <= 0) {
                    showEmptyView();
                } else {
                    showList();
                }
            }
        });
    }

    private void showList() {
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Starts over from page one. It empties the list, tells the adapter and resets the scroll
     * listener's paging state before choosing whether to fetch.
     */
    private void reloadData() {
        if (candidates != null) {
            candidates.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (scrollListener != null) {
            scrollListener.resetState();
        }

        if (getActivity() != null) {
            electionType = ((BookmarkPageHost) getActivity()).getSelectedElectionType();
        }

        // Type "3" never sends IDs, which routes it into the empty-view branch below.
        if (electionType.equalsIgnoreCase("3")) {
            nominationIds = "";
        }

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            // IDs gathered earlier are reused as they are. The DAO is queried again only when the
            // string is empty.
            if (!nominationIds.trim().isEmpty()) {
                fetchPage(1);
            } else {
                stopRefreshAnimation();
                // Only type "1" with at least one saved bookmark rebuilds the ID list from the DAO
                // and fetches.
                if (electionType.equalsIgnoreCase("1") && affidavitDao.getTotalCount(Integer.parseInt(electionType)) > 0) {
                    showList();
                    try {
                        nominationIds = TextUtils.join(",", affidavitDao.getAllIDsOfAffidavitCandidate(Integer.parseInt(electionType)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                        fetchPage(1);
                    } else {
                        showToast(getFragmentContext().getString(R.string.check_network));
                    }
                } else {
                    // No bookmarks, or a type other than "1": the empty view is shown. The toast
                    // is skipped for type "3", whose disabled button already signals that
                    // bookmarking does not apply.
                    nominationIds="";
                    showEmptyView();
                    if (!electionType.equalsIgnoreCase("3")) {
                        showToast("Please bookmark Contesting candidate first!");
                    }
                    updateBookmarkButton();
                }

            }
        } else {
            // Offline: the spinner stops and the button state is still updated so type "3" shows
            // its empty view.
            stopRefreshAnimation();
            showToast(getString(R.string.check_network));
            updateBookmarkButton();
        }
    }

    /**
     * Forwards its argument unchanged as the page value of the request.
     */
    public void loadMore(int page) {
        fetchPage(page);
    }

    /**
     * Needs menu to have been stored by onPrepareOptionsMenu before it runs. It swaps the refresh
     * item's icon for a spinning ImageView until stopRefreshAnimation removes it.
     */
    public void showRefreshAnimation() {
        refreshMenuItem = menu.findItem(R.id.action_refresh);

        ImageView imageView = (ImageView) ((LayoutInflater) getFragmentContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.iv_refresh, null);

        Animation rotation = AnimationUtils.loadAnimation(getFragmentContext(),
                R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotation);
        refreshMenuItem.setActionView(imageView);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The type stored here is replaced by the host's value inside reloadData whenever the fragment
     * has an activity.
     */
    @Override
    public void onSelectionChanged(String electionTypeId, String electionTypeName, String sourceMTIC, boolean isBookmarkedCandidate) {
        electionType = electionTypeId;
        refresh();
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Throws unless the context implements FragmentInteractionListener. It then registers this
     * fragment with the host so the host can report type changes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (getActivity() != null) {
            ((BookmarkPageHost) getActivity()).setBookmarkedListener(this);
        }
    }

    @OnClick(R.id.btnBookmarkCandidate)
    public void onBookmarkClick() {
        goToActivity(CandidateAffidavitActivityOne.class, null);
    }

    /**
     * Takes the initial election type and the bookmarked flag from the arguments, and turns on the
     * options menu so the refresh item appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            electionType = getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
            bookmarked = getArguments().getBoolean(ARG_paramIsBookmarkedCandidate);
        }
        setHasOptionsMenu(true);
        Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    private Unbinder unbinder;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    /**
     * Binds views, then loads the initial bookmark IDs the same way reloadData does for type "1".
     * It wires the adapter, item clicks and paging, and fetches page one only when online and IDs
     * exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarked_candidate_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        candidates = new ArrayList<>();
        affidavitDao = new CandidateAffidavitDetailDAO(getFragmentContext());
        if (electionType.equalsIgnoreCase("1") && affidavitDao.getTotalCount(Integer.parseInt(electionType)) > 0) {
            showList();
            try {
                nominationIds = TextUtils.join(",", affidavitDao.getAllIDsOfAffidavitCandidate(Integer.parseInt(electionType)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {

            nominationIds="";
            showEmptyView();
            updateBookmarkButton();
        }

        layoutManager = new LinearLayoutManager(getFragmentContext());

        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        }

        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the same candidates list object, so appending to it and notifying
        // is enough to show new rows.
        adapter =
                new BookmarkedCandidateResultRecyclerViewAdapter(getFragmentContext(), candidates, "1", bookmarked, listener);
        recyclerView.setAdapter(adapter);
        // Opens the candidate profile with the clicked row's data, the current type and a
        // fromBookmark flag. The position indexes candidates directly.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(),  (view1, position) -> {
            SimpleDraweeView pickedImageView = ((SimpleDraweeView) view1.findViewById(R.id.ivProfileImage));
            Bundle args = new Bundle();
            args.putString("selectedElectionTypeId", electionType);
            args.putInt("bgColor", candidates.get(position).getBgColor());
            args.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE, candidates.get(position));
            args.putBoolean("fromBookmark", true);

            // The shared-element transition name is passed only when the row has a profile image
            // view.
            if (pickedImageView != null) {
                args.putString(HomeActivity.EXTRA_IMAGE_TRANSITION_NAME, HomeActivity.IMAGE_TRANSITION_NAME);

            }

            goToActivityWithImageTransition(ResultCandidateProfileActivity.class, args, pickedImageView);
        }));
        // Further pages are requested only while there are IDs to send.
        scrollListener = new LinearEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int totalItemsCount) {
                if (!nominationIds.trim().isEmpty()) {
                    loadMore(totalItemsCount);
                }
            }

        };
        recyclerView.addOnScrollListener(scrollListener);

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            if (!nominationIds.trim().isEmpty()) {
                fetchPage(1);
            }
        } else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
        return view;
    }


    /**
     * Cancels the call before unbinding, so the callback's onFailure sees isCanceled and leaves
     * the released views alone.
     */
    @Override
    public void onDestroyView() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Saved in onPrepareOptionsMenu for showRefreshAnimation to look up the refresh item.
     */
    private Menu menu;

    /**
     * The spinner starts only when online, and refresh then cancels any pending call and reloads.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_refresh) {

            if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                showRefreshAnimation();
                refresh();
            } else {
                showToast(getString(R.string.check_network));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();


        if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    /**
     * Creates a new cancelable dialog on every call and shows it only while the activity is not
     * finishing.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getFragmentContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();

        }

    }

    /**
     * Cancelling first keeps a late page from the old request from being appended after the list
     * is cleared.
     */
    public void refresh() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        reloadData();
    }

    public void onRequestFailed() {
        hideProgressDialog();
        stopRefreshAnimation();
    }

    /**
     * Safe to call when no animation was started, since it checks both the item and its action
     * view.
     */
    public void stopRefreshAnimation() {
        if (refreshMenuItem != null) {
            if (refreshMenuItem.getActionView() != null) {
                refreshMenuItem.getActionView().clearAnimation();
                refreshMenuItem.setActionView(null);
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, and only while the activity is not finishing.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
