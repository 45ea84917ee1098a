/*
 * Lets the user search the items of the categories whose ids arrive in the extras. The screen is
 * built in code: a single-line query field, a status line and a list backed by hits. Each editor
 * action on the query field calls search, which fetches the categories' items, keeps those whose
 * title or description contains the query and refreshes the list. Tapping a hit opens its detail
 * screen with that item in the extras.
 */
package com.dravevik.citizen.features.home.ECI_Home.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFilesAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.RetrofitClients;
import app.listener.FragmentInteractionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the files of the given categories (comma-separated ids) by title or description; a hit
 * opens DownloadFileDetailActivity.
 */
public class ECISearchResultsActivity extends BaseActivity implements FragmentInteractionListener {

    public static final String EXTRA_CATEGORIES = "category_ids";
    /**
     * Alias of EXTRA_CATEGORIES, so callers using either name write and read the same key.
     */
    public static final String EXTRA_CATEGORY_ID = EXTRA_CATEGORIES;
    public static final String EXTRA_TITLE = "category_title";
    /**
     * Alias of EXTRA_TITLE, the key of the toolbar title.
     */
    public static final String EXTRA_CATEGORY_NAME = EXTRA_TITLE;

    /**
     * Refilled in place by search and shown by the adapter made in onCreate; the list object is
     * never replaced, and notifyDataSetChanged follows each refill.
     */
    private final List<DownloadFilesResponse.Result> hits = new ArrayList<>();
    private DownloadFilesAdapter adapter;
    /**
     * Shows the result count after a search, or the failure message.
     */
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come as a Bundle nested under Intent.EXTRA_INTENT, not as top-level intent
        // extras.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // Without extras the ids are empty, and a search still runs with that empty string.
        final String ids = extras == null ? "" : extras.getString(EXTRA_CATEGORIES, "");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        status = new TextView(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadFilesAdapter(this, hits, this);
        list.setAdapter(adapter);
        layout.addView(query);
        layout.addView(status);
        // MATCH_PARENT height lets the list take the space left below the query and status rows.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        // The "" + concatenation turns a missing title into the text "null" rather than passing
        // null.
        setUpToolbar(extras == null ? "" : "" + extras.getString(EXTRA_TITLE), true);
        // Any editor action runs a search, not only the search key; returning true consumes the
        // event.
        query.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            search(ids, v.getText().toString());
            return true;
        });
    }

    /**
     * Requests all items of the given category ids from the server and filters them on the device;
     * the query text is never sent, so only items in that one response can match. A progress
     * dialog stays up until the response or failure arrives.
     */
    void search(String ids, final String text) {
        showProgressDialog();
        RestClient client = RetrofitClients.getRetrofit().create(RestClient.class);
        client.getAllECICurrentIssues(ids, getECISITEAPIKEY(), "desc", 1).enqueue(new Callback<DownloadFilesResponse>() {
            @Override
            public void onResponse(Call<DownloadFilesResponse> call, Response<DownloadFilesResponse> response) {
                hideProgressDialog();
                // Earlier hits are dropped only once a response arrives, so an empty or null body
                // leaves the list empty.
                hits.clear();
                // Matching is a case-insensitive substring test, and Locale.ROOT keeps lowercasing
                // the same in every device locale. Query " EVM " becomes "evm", which matches
                // title "EVM Manual". A blank query trims to "", which every string contains, so
                // it keeps every item.
                String needle = text.trim().toLowerCase(Locale.ROOT);
                if (response.body() != null && response.body().getResults() != null) {
                    for (DownloadFilesResponse.Result r : response.body().getResults()) {
                        // A null title or description becomes the text "null" here, so the query
                        // "null" matches such items.
                        if (("" + r.getTitle() + " " + r.getDescription()).toLowerCase(Locale.ROOT).contains(needle)) {
                            hits.add(r);
                        }
                    }
                }
                // For example "3 results", or "0 results" when nothing matched or the body was
                // empty.
                status.setText(hits.size() + " results");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<DownloadFilesResponse> call, Throwable t) {
                hideProgressDialog();
                // On failure the previous hits stay listed; only the status line changes, to
                // "null" if the throwable has no message.
                status.setText("" + t.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(Object item, SimpleDraweeView image) {
        Bundle bundle = new Bundle();
        // The adapter's items come from hits, which holds only Results, and the cast relies on
        // that.
        bundle.putSerializable(DownloadFileDetailActivity.EXTRA_FILE, (DownloadFilesResponse.Result) item);
        goToActivity(DownloadFileDetailActivity.class, bundle);
    }
}
