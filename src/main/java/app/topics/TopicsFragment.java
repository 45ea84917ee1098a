/*
 * Lists forum topics in a RecyclerView and offers a button for starting a new topic. onAttach
 * takes the host as the item listener, and onCreate reads the column count. onCreateView builds
 * the list, starts an asynchronous request and wires the button. The response callback keeps only
 * topics whose forum is named "Questions" and installs a TopicsRecyclerViewAdapter, and onDetach
 * clears the listener.
 */
package app.topics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.forum.topics.NewTopicACtivity;
import com.dravevik.citizen.features.forum.topics.TopicsRecyclerViewAdapter;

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
public class TopicsFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and handed to the adapter; null after onDetach.
     */
    private FragmentInteractionListener listener;
    private RecyclerView recyclerView;
    private ImageView newTopicButton;
    /**
     * Receives the filtered topics; it is recreated in each onCreateView, so a rebuilt view starts
     * from an empty list.
     */
    private List<TopicsDetailResponse> topics;

    /**
     * Stays 1, which gives a linear list, unless the "column-count" argument replaces it in
     * onCreate.
     */
    private int columnCount = 1;

    /**
     * Stores the count under the same "column-count" key that onCreate reads.
     */
    @SuppressWarnings("unused")
    public static TopicsFragment newInstance(int columnCount) {
        TopicsFragment fragment = new TopicsFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw a RuntimeException.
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

        // Without arguments, the default column count stays.
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topics, container, false);
        recyclerView = view.findViewById(R.id.list);
        newTopicButton = view.findViewById(R.id.newTopic);
        topics = new ArrayList<>();
        // Set the layout manager
        if (view instanceof RecyclerView) {
            // The layout manager is set only when the inflated root is itself a RecyclerView;
            // otherwise this method sets none.
            Context context = view.getContext();
            // Values of 1 or less give a linear list; 3 gives a three-column grid.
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
        Call<TopicsResponse> call = retrofitService.getAllTopics("" + getSveepAPIKEY());

        // The callbacks run after onCreateView has returned the view, so the list stays empty
        // until the response arrives.
        call.enqueue(new Callback<TopicsResponse>() {
            @Override
            public void onResponse(Call<TopicsResponse> call, Response<TopicsResponse> response) {
                hideProgressDialog();
                // A response without a body leaves the list without an adapter.
                if (response.body() == null) {
                    return;
                }
                // Keeps the results in server order and copies only those whose forum name exactly
                // equals "Questions", case-sensitive. For example, results in the forums
                // Questions, News and Questions add the first and the third.
                for (int i = 0; i < response.body().getResults().size(); i++) {
                    if (response.body().getResults().get(i).getForum().getName().equals("Questions")) {
                        topics.add(response.body().getResults().get(i));
                    }
                }
                // The adapter gets the topics list, which holds only the filtered entries.
                TopicsRecyclerViewAdapter topicRecyclerViewAdapter = new TopicsRecyclerViewAdapter(getAppContext(), topics, listener);
                recyclerView.setAdapter(topicRecyclerViewAdapter);
            }

            @Override
            public void onFailure(Call<TopicsResponse> call, Throwable t) {
                // A failed request only closes the dialog, and nothing is retried.
                hideProgressDialog();
            }
        });


        newTopicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens NewTopicACtivity with an empty bundle through the host. The cast requires
                // the host context to be a BaseActivity; otherwise the click throws
                // ClassCastException.
                Bundle bundle = new Bundle();
                ((BaseActivity) getContext()).goToActivity(NewTopicACtivity.class, bundle);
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
