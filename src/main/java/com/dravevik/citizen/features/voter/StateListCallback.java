/*
 * Turns a state-list reply into one list that starts with a prompt entry, and hands that list to
 * the host activity's state list and to several spinners on its screens. Each public constructor
 * serves one kind of host and chooses that host's list and spinners. All of them delegate to the
 * private constructor. The progress dialog is hidden whether the call succeeds or fails.
 */
package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply of getAllStatesList() for the form-6 and overseas (form-6A) screens: the host's state list
 * and every state spinner of its screens get a "Select State" entry (the validators test that
 * text) followed by the states, so list positions and spinner positions stay the same.
 */
public class StateListCallback extends ApiCallback<ArrayList<StateList>> {

    /**
     * Used only to hide the progress dialog and show the failure toast.
     */
    private final BaseActivity host;
    private final Context context;
    /**
     * The host's own list, filled in place; when it is null, only the spinners receive the states.
     */
    private final List<StateList> states;
    /**
     * Spinners that receive the list in the order given; null entries are skipped when the reply
     * arrives.
     */
    private final Spinner[] spinners;

    /**
     * Every spinner gets the same list, so a position such as 2 means the same state in each
     * spinner and in states.
     */
    private StateListCallback(BaseActivity host, Call<ArrayList<StateList>> call, Context context, List<StateList> states, Spinner... spinners) {
        super(call, context);
        this.host = host;
        this.context = context;
        this.states = states;
        this.spinners = spinners;
    }

    public StateListCallback(NewVoterRegistrationActivity a, Call<ArrayList<StateList>> call, Context context) {
        this(a, call, context, a.stateList, a.includeScreen0.spinnerState, a.includeScreen2.spinnerState,
                a.includeScreen2.spinnerStatePermanent, a.includeScreen5.spinnerState, a.includeScreen5.spinnerStatePrev);
    }

    public StateListCallback(NewVoterRegistrationProspectiveActivity a, Call<ArrayList<StateList>> call, Context context) {
        this(a, call, context, a.stateList, a.includeScreen0.spinnerState, a.includeScreen2.spinnerState,
                a.includeScreen2.spinnerStatePermanent, a.includeScreen5.spinnerState, a.includeScreen5.spinnerStatePrev);
    }

    public StateListCallback(OverseasFormActivity a, Call<ArrayList<StateList>> call, Context context) {
        this(a, call, context, a.stateList, a.declarationScreen.spinnerState, a.personalDetailsScreen.spinnerState,
                a.addressScreen.spinnerState, a.electoralScreen.spinnerState);
    }

    public StateListCallback(OverseasProspectiveFormActivity a, Call<ArrayList<StateList>> call, Context context) {
        this(a, call, context, a.states, a.includeScreen0.spinnerState, a.includeScreen1.spinnerState,
                a.includeScreen2.spinnerState, a.includeScreen6.spinnerState);
    }

    @Override
    public void onResponse(Call<ArrayList<StateList>> call, Response<ArrayList<StateList>> response) {
        host.hideProgressDialog();
        // A reply without a body, such as an unsuccessful Retrofit response, leaves the list and
        // the spinners as they were, with only the dialog hidden.
        if (response.body() == null) {
            return;
        }
        // Index 0 is the prompt, whose value is empty; a reply of 3 states gives 4 entries, and
        // the first state sits at index 1.
        ArrayList<StateList> all = new ArrayList<>();
        StateList prompt = new StateList();
        prompt.setText(context.getString(R.string.select_state));
        prompt.setValue("");
        all.add(prompt);
        all.addAll(response.body());
        // The list is cleared and refilled rather than replaced, so any code holding the host's
        // list sees the new entries.
        if (states != null) {
            states.clear();
            states.addAll(all);
        }
        for (Spinner spinner : spinners) {
            if (spinner != null) {
                // Each spinner gets its own adapter over the shared local list; later changes to
                // states do not reach these adapters.
                spinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, all));
            }
        }
    }

    @Override
    public void onFailure(Call<ArrayList<StateList>> call, Throwable t) {
        host.hideProgressDialog();
        // A failed call leaves the list and the spinners unchanged and only shows a toast.
        host.showToastMessage(context.getString(R.string.server_error_please_try_after_some_time));
    }
}
