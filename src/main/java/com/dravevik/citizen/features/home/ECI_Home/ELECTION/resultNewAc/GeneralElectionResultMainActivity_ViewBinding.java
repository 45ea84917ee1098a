/*
 * Binds the result activity's spinners, filter bottom-sheet cards, search controls and submit view
 * to fields of GeneralElectionResultMainActivity. It wires three debounced clicks: fabFilter to
 * toggleBottomSheet, ivSearch to click and cardViewSubmit to onDoneClick. Views bound only as
 * fields, such as fabDone and btnCheck, get no listener here. unbind() clears all eighteen fields,
 * then removes the three listeners, and it throws if called again.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GeneralElectionResultMainActivity_ViewBinding implements Unbinder {
  private GeneralElectionResultMainActivity target;

  /**
   * Each clicked view is also held here so that unbind can still remove its listener after the
   * activity's field has been cleared.
   */
  private View fabFilterView;

  private View ivSearchView;

  private View cardViewSubmitView;

  public GeneralElectionResultMainActivity_ViewBinding(final GeneralElectionResultMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
    // The id spinnerState is bound to the field mSpinnerState, and the quoted text names that
    // field in any lookup error.
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    // A single lookup serves both the field and the listener, and castView throws if the view is
    // not a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
    fabFilterView = view;
    // The listener captures the final target parameter, not this.target, so the view keeps the
    // activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBottomSheet();
      }
    });
    target.fabDone = Utils.findRequiredViewAsType(source, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
    target.cardElectionType = Utils.findRequiredViewAsType(source, R.id.cardElectionType, "field 'cardElectionType'", CardView.class);
    target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardViewSelectionTitleBye = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitleBye, "field 'cardViewSelectionTitleBye'", CardView.class);
    target.card_search = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'card_search'", CardView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The id edit_search is bound to the field edtSearchCandidtae.
    target.edtSearchCandidtae = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtSearchCandidtae'", EditText.class);
    target.electionText = Utils.findRequiredViewAsType(source, R.id.electionText, "field 'electionText'", TextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewSubmit, "field 'cardViewSubmit' and method 'onDoneClick'");
    // cardViewSubmit is bound as a TextView, so the cast fails if the layout gives that id to any
    // other kind of view.
    target.cardViewSubmit = Utils.castView(view, R.id.cardViewSubmit, "field 'cardViewSubmit'", TextView.class);
    cardViewSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    target.stateFilter = Utils.findRequiredViewAsType(source, R.id.stateFilter, "field 'stateFilter'", LinearLayout.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GeneralElectionResultMainActivity target = this.target;
    // A repeated unbind finds target cleared and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerElectionType = null;
    target.mSpinnerState = null;
    target.mSpinnerConstituency = null;
    target.fabFilter = null;
    target.fabDone = null;
    target.layoutBottomSheet = null;
    target.cardElectionType = null;
    target.cardViewSelectionTitle = null;
    target.cardViewSelectionTitleBye = null;
    target.card_search = null;
    target.tvSelectionTitle = null;
    target.ivSearch = null;
    target.edtSearchCandidtae = null;
    target.electionText = null;
    target.selectText = null;
    target.cardViewSubmit = null;
    target.stateFilter = null;
    target.btnCheck = null;

    // The listeners are removed because the views can outlive this binding, and each anonymous
    // listener still holds the activity.
    fabFilterView.setOnClickListener(null);
    fabFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    cardViewSubmitView.setOnClickListener(null);
    cardViewSubmitView = null;
  }
}
