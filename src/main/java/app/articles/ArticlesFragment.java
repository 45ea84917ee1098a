/*
 * Shows a list fetched from the server in a RecyclerView. The host activity becomes the item
 * listener in onAttach, and onCreate reads the column count from the arguments. onCreateView then
 * builds the list, hides the add button, shows a progress dialog and starts an asynchronous
 * request. The request's callback installs a QuotesRecyclerViewAdapter, and onDetach clears the
 * listener.
 */
package app.articles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.quotes.QuotesRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link FragmentInteractionListener} interface.
 */
public class ArticlesFragment extends BaseFragment {
    /**
     * Host activity, cast in onAttach and handed to the adapter so item interactions reach it;
     * null after onDetach.
     */
    private FragmentInteractionListener listener;
    private RecyclerView recyclerView;
    private ImageView addButton;
    private List<ArticlesDetailResponse> articles;
    /**
     * Defaults to 1, which gives a single-column linear list when no arguments were set.
     */
    private int columnCount = 1;

    /**
     * Stores the count under "column-count", the same key onCreate reads; for example,
     * newInstance(3) asks for a three-column grid.
     */
    @SuppressWarnings("unused")
    public static ArticlesFragment newInstance(int columnCount) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw a RuntimeException, so
        // the listener is set whenever the fragment is attached.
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

        // Arguments are null when the fragment was created without newInstance, and columnCount
        // then stays 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topics, container, false);
        recyclerView = view.findViewById(R.id.list);


        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getAppContext(), R.anim.list_animation);
        recyclerView.setLayoutAnimation(animationController);


        articles = new ArrayList<>();
        // The layout is the one the topics screen uses, and its new-topic button is hidden here,
        // so this screen shows no add button.
        addButton = view.findViewById(R.id.newTopic);
        addButton.setVisibility(View.GONE);
        // Set the layout manager
        if (view instanceof RecyclerView) {
            // Runs only when the inflated root is itself a RecyclerView; otherwise this method
            // sets no layout manager.
            Context context = view.getContext();
            // Values of 1 or less, including 0 and negatives, give a linear list; 2 gives a
            // two-column grid.
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
        }

        // Both callbacks hide the dialog again, so it closes on success, on an empty body or on
        // failure.
        showProgressDialog();

        RestClient retrofitService = RetrofitClients.getVeepRetrofit().create(RestClient.class);
        Call<ArticlesResponse> call = retrofitService.getAllQuotes("" + getSveepAPIKEY());

        // The callbacks run after onCreateView has returned the view, so the list stays empty
        // until the response arrives.
        call.enqueue(new Callback<ArticlesResponse>() {
            @Override
            public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
                hideProgressDialog();
                // A response without a body, such as an error status, leaves the list without an
                // adapter.
                if (response.body() == null) {
                    return;
                }
                QuotesRecyclerViewAdapter quotesRecyclerViewAdapter = new QuotesRecyclerViewAdapter(getAppContext(), response.body().getResults(), listener);
                recyclerView.setAdapter(quotesRecyclerViewAdapter);
            }

            @Override
            public void onFailure(Call<ArticlesResponse> call, Throwable t) {
                // A failed request only closes the dialog, and nothing is retried.
                hideProgressDialog();
            }
        });


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment stops holding the activity once it is detached.
        listener = null;
    }

}
