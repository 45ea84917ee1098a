/*
 * Shows past general election material in four parts: a tappable map image, three category cards,
 * and a list of downloadable files loaded page by page from a REST endpoint. onCreate binds the
 * views, sets the toolbar title from a nested intent bundle, and loads the image. It then calls
 * setUpRecyclerView, which creates the results list and adapter before loadPage(1), so the network
 * callback appends into the same list the adapter draws from. Card clicks open
 * EVMFragmentsActivity with a category holding fixed ids. List item clicks open
 * DownloadFileDetailActivity with a shared image transition.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION;

import android.app.SharedElementCallback;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.EVM.EVMFragmentsActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFilesAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.api.RetrofitClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AppUtils;
import app.widgets.CircularProgressDrawable;

public class PastGeneralElectionActivity extends BaseActivity implements FragmentInteractionListener {
    @BindView(R.id.iv_news)
    SimpleDraweeView mNewsImage;
    @BindView(R.id.cardViewElectionResults)
    CardView cardViewElectionResults;
    @BindView(R.id.cardViewNotifications)
    CardView cardViewNotifications;
    @BindView(R.id.cardViewOrderInstructions)
    CardView cardViewOrderInstructions;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * The adapter holds the same results list that loadPage appends to. Both must point at one
     * instance for notifyItemRangeInserted to match the data.
     */
    private DownloadFilesAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<DownloadFilesResponse.Result> results;
    /**
     * A value of 1 or less selects a vertical linear list. A larger value selects a grid with that
     * many columns.
     */
    private int spanCount = 1;
    Bundle extras;
    DownloadsCategoryResponseModel category;
    private RestClient restClient;
    private Call<DownloadFilesResponse> resultsCall;

    /**
     * Shows the progress dialog, builds a RestClient and enqueues an asynchronous request for the
     * given page in descending order. Both callback paths hide the dialog again.
     */
    private void loadPage(int page) {
        showProgressDialog();
        Log.e("Current Page:", "" + page);
        restClient = RetrofitClients.getClient().create(RestClient.class);
        resultsCall = restClient.getAllECILockedIssues("24", getECISITEAPIKEY(), "desc", page);
        resultsCall.enqueue(new Callback<DownloadFilesResponse>() {
            @Override
            public void onResponse(Call<DownloadFilesResponse> call, Response<DownloadFilesResponse> response) {
                hideProgressDialog();
                // A null body or null result list leaves the list and adapter untouched. Example:
                // with 10 items already held and 5 returned, size becomes 15, pos is 15 - 5 = 10,
                // and rows 10 to 14 are announced as inserted.
                if (response.body() != null && response.body().getResults() != null) {
                    List<DownloadFilesResponse.Result> results1 = response.body().getResults();
                    results.addAll(results1); // Get the data from an ArrayList to the ArrayList defined above
                    final int currentSize = results1.size(); // Get data count of the page
                    int pos = results.size() - currentSize; // Get first data item of current page
                    adapter.notifyItemRangeInserted(pos, currentSize); // Update adapter
                }
            }

            @Override
            public void onFailure(Call<DownloadFilesResponse> call, Throwable t) {
                // A failed request only hides the dialog. Nothing is retried and no message is
                // shown.
                hideProgressDialog();
            }
        });
    }

    /**
     * Concatenating with an empty string means a null image is sent as the text "null".
     */
    private void showZoomableImage(String image, View view) {
        Bundle bundle = new Bundle();
        bundle.putString(ZoomableFullImageViewActivity.EXTRA_IMAGE_URL, "" + image);
        goToActivity(ZoomableFullImageViewActivity.class, bundle);
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound recyclerView.
     */
    private void setUpRecyclerView() {
        results = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context());
        // With the default spanCount of 1 this always takes the linear branch.
        if (spanCount <= 1)
            recyclerView.setLayoutManager(layoutManager);
        else {
            recyclerView.setLayoutManager(new GridLayoutManager(context(), spanCount));
        }
        // Nested scrolling is turned off so the list scrolls with its enclosing scrolling layout
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter receives this list, and loadPage's callback appends to the same field, so it
        // must be assigned before loadPage runs.
        results = new ArrayList<>();
        adapter = new DownloadFilesAdapter(context(), results, this);
        recyclerView.setAdapter(adapter);

        // Without a network connection only a message is shown. The list stays empty, and nothing
        // in this class retries the load later.
        if (AppUtils.isNetworkAvailable(context()))
            loadPage(1);
        else {
            AppUtils.showNoNetworkMessage(context());
        }
    }

    @OnClick({R.id.cardViewElectionResults, R.id.cardViewNotifications, R.id.cardViewOrderInstructions})
    @Override
    public void onClick(View view) {
        // All three cards use section 31, type 1 and the same drawable. They differ in the title
        // and the ids string, which is passed through as is and may hold several comma-separated
        // ids, as with "56,57".
        switch (view.getId()) {
            case R.id.cardViewElectionResults:
                extras = new Bundle();
                extras.putString("title", getString(R.string.election_results));
                extras.putInt(EVMFragmentsActivity.EXTRA_SECTION, 31);
                category = new DownloadsCategoryResponseModel();
                category.setIds("97");
                category.setName(getString(R.string.election_results));
                category.setUrl("");
                category.setImageResId(R.drawable.election_results);
                extras.putInt("type", 1);
                extras.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CATEGORY, category);
                goToActivity(EVMFragmentsActivity.class, extras);

                break;

            case R.id.cardViewNotifications:
                extras = new Bundle();
                extras.putString("title", getString(R.string.notifications));
                extras.putInt(EVMFragmentsActivity.EXTRA_SECTION, 31);
                category = new DownloadsCategoryResponseModel();
                category.setIds("56,57");
                category.setName(getString(R.string.notifications));
                category.setUrl("");
                category.setImageResId(R.drawable.election_results);
                extras.putInt("type", 1);
                extras.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CATEGORY, category);
                goToActivity(EVMFragmentsActivity.class, extras);
                break;

            case R.id.cardViewOrderInstructions:
                extras = new Bundle();
                extras.putString("title", getString(R.string.commission_s_orders_instructions));
                extras.putInt(EVMFragmentsActivity.EXTRA_SECTION, 31);
                category = new DownloadsCategoryResponseModel();
                category.setIds("58");
                category.setName(getString(R.string.commission_s_orders_instructions));
                category.setUrl("");
                category.setImageResId(R.drawable.election_results);
                extras.putInt("type", 1);
                extras.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CATEGORY, category);
                goToActivity(EVMFragmentsActivity.class, extras);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_general_election);
        ButterKnife.bind(this);
        // The title comes from a bundle nested under this key. If that bundle exists but has no
        // "title", the concatenation produces the text "null". If the bundle is missing, the title
        // is empty.
        Bundle bundle = getIntent().getBundleExtra("android.intent.extra.INTENT");
        if (bundle != null) {
            setUpToolbar("" + bundle.getString("title"), true);
        } else setUpToolbar("", true);
        // Progress and placeholder drawables are set before setImageURI, so they show while the
        // image downloads.
        mNewsImage.getHierarchy().setProgressBarImage(new CircularProgressDrawable());
        mNewsImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.placeholder));
        Uri uri = Uri.parse("https://old.dravevik.gov.in/uploads/img/ge14_map.jpg");
        mNewsImage.setImageURI(uri);
        mNewsImage.setOnClickListener(v -> showZoomableImage("https://old.dravevik.gov.in/uploads/img/ge14_map.jpg", v));

        setUpRecyclerView();
        // Android 5.0 and above
        if (Build.VERSION.SDK_INT >= 21) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);

                    // Make the shared drawee views visible again once the transition has ended.
                    for (View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(Object obj, SimpleDraweeView simpleDraweeView) {
        // Objects of any other type are ignored. The transition name is added only when a drawee
        // view is supplied, but a null view is still passed on.
        if (obj instanceof DownloadFilesResponse.Result) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DownloadFileDetailActivity.EXTRA_DOWNLOAD_FILE, (DownloadFilesResponse.Result) obj);
            if (simpleDraweeView != null)
                bundle.putString(HomeActivity.KEY_TRANSITION_NAME, HomeActivity.TRANSITION_NAME);
            goToActivityWithImageTransition(DownloadFileDetailActivity.class, bundle,simpleDraweeView);
        }
    }
}
