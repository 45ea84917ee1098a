/*
 * Fetches news through a Retrofit client and shows the results in a FlipView, one item per page,
 * with the listener from the hosting activity passed on to the adapter. onAttach must run before
 * onCreateView, which builds the REST client, the empty list and the flip view and then requests
 * page 1. Each successful response appends its results to the same list and sets a fresh adapter
 * over it. Flipping near the end asks the adapter for more entries, and onDestroyView cancels the
 * pending request.
 */
package news.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsResponse;
import com.dravevik.citizen.R;
import com.dravevik.mylibrary.flipview.FlipView;
import com.dravevik.mylibrary.flipview.OverFlipMode;

import app.api.RetrofitClients;
import app.widgets.LinearEndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * interface.
 */
public class NewsFragment extends BaseFragment implements FlipView.OnFlipListener, FlipView.OnOverFlipListener  {

    private List<NewsDetailResponse> newsList;
    private int columnCount = 1;
    private FragmentInteractionListener listener;
    private RestClient restClient;
    /**
     * Holds the latest request so onDestroyView can cancel it.
     */
    private Call<NewsResponse> call;
    private LinearEndlessScrollListener loadingState = null;
    private NewsAdapter adapter;

    private FlipView flipView;

    public NewsFragment() {
    }

    /**
     * Both callbacks hide the progress dialog shown here; a response with no body hides it and
     * leaves the list unchanged.
     */
    private void loadPage(final int index) {
        showProgressDialog();
        Log.e("Current Page:", "" + index);
        call = restClient.getAllNews("" + getSveepAPIKEY(), index);
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                onLoadFailed();
            }

            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {


                    List<NewsDetailResponse> allNews = response.body().getResults();

                    newsList.addAll(allNews);

                    // A new adapter is set on each response, so the flip view is rebuilt from the
                    // whole accumulated list and not just the new results.
                    adapter = new NewsAdapter(getActivity(), newsList, listener);
                    flipView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    allNews.size();
                    newsList.size();
                }
            }
        });
    }

    /**
     * The argument key must match the one onCreate reads.
     */
    public static NewsFragment newInstance(int columnCount) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageFlipped(FlipView view, int i, long id) {
        Log.i("pageflip", "Page: " + i);
        // With 10 pages, flipping to page 8 or 9 passes this test, since both are above 7.
        if (i > flipView.getPageCount() - 3) {
            // Append 5 items when there 2 pages left
            if(flipView.getPageCount() < 30) {
                adapter.appendItems(5);
            }
        }
    }

    @Override
    public void onOverFlipped(FlipView flipView, OverFlipMode overFlipMode, boolean b,
                              float v, float v1) {
        Log.i("overflip", "overFlipDistance = " + v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time
        // instead of at the first tap.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the default of one column stays.
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        view.getContext();
        // The client and list have to exist before loadPage, which uses the client and whose
        // callback appends to the list.
        restClient = RetrofitClients.getVeepRetrofit().create(RestClient.class);
        newsList = new ArrayList<>();
        flipView = (FlipView) view.findViewById(R.id.flip_view);
        flipView.setOnFlipListener(this);
        flipView.peakNext(false);
        flipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
        // Shown by the flip view while the adapter has no items, such as before the first response
        // arrives.
        flipView.setEmptyView(view.findViewById(R.id.empty_view));
        flipView.setOnOverFlipListener(this);

        loadPage(1);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Retrofit answers a cancelled call through onFailure, so the progress dialog is still
        // hidden and no adapter is set on a destroyed view.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void onLoadFailed() {
        hideProgressDialog();
    }

}
