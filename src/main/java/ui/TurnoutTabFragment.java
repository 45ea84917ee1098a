package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseHome;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.turnout.Activity.StateWiseActivity;
import com.dravevik.citizen.features.turnout.model.TabData;

import adapter.TurnoutRowAdapter;
import api.VoterTurnoutApi;
import app.util.TabDataHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One election tab of the turnout home: the state-wise turnout of the tab's election and phase. A
 * tap on a state opens its turnout.
 */
public class TurnoutTabFragment extends Fragment implements Observer<Object> {

    private static final String ARG_TAB = "tab";

    private TextView totalView;
    private RecyclerView recyclerView;
    private TabData tab;

    public static TurnoutTabFragment newInstance(int position) {
        TurnoutTabFragment fragment = new TurnoutTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TAB, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.turnout_list_activity, container, false);
        tab = TabDataHolder.tabList.get(requireArguments().getInt(ARG_TAB));
        ((TextView) view.findViewById(R.id.tv_turnout_heading)).setText(tab.getName());
        totalView = view.findViewById(R.id.tv_turnout_text);
        recyclerView = view.findViewById(R.id.rv_turnout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        new VoterTurnoutApi(requireContext(), this).getStateWiseTurnout("111111", "111111", tab.getElectionType(),
                tab.getPhase(), tab.getElectionId());
        return view;
    }

    @Override
    public void onNext(Object results) {
        if (!(results instanceof StatewiseResponse) || !Boolean.TRUE.equals(((StatewiseResponse) results).getSuccess())
                || getContext() == null) {
            return;
        }
        StatewiseResponse resp = (StatewiseResponse) results;
        totalView.setText(TurnoutRowAdapter.percent(resp.getOverall() != null ? resp.getOverall().getPercentage() : null));
        recyclerView.setAdapter(new TurnoutRowAdapter<StatewiseHome>(resp.getStatewise()) {
            @Override
            protected String label(StatewiseHome item) {
                return item.getStName();
            }

            @Override
            protected String value(StatewiseHome item) {
                return percent(item.getFinalPer());
            }

            @Override
            protected void onRowClick(StatewiseHome item) {
                Bundle bundle = new Bundle();
                bundle.putString("electionType", tab.getElectionType());
                bundle.putString("electionId", tab.getElectionId());
                bundle.putString("phase", tab.getPhase());
                bundle.putString("statecode", item.getStCode());
                bundle.putString("stateName", item.getStName());
                Intent i = new Intent(getContext(), StateWiseActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
