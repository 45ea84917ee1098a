/*
 * Wires a GeneralElectionResultMainActivity to its layout. The constructor finds each required
 * view in the source view by id, casts it to the field's type and stores it on the activity. It
 * also attaches debounced click listeners that forward taps on the filter button, the search icon
 * and the submit view to the activity's toggleBottomSheet, click and onDoneClick methods. The
 * three clickable views are also kept here, so unbind can detach their listeners after it clears
 * the activity's fields. unbind works only once; a second call throws IllegalStateException.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.EditText;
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
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private GeneralElectionResultMainActivity target;

  /**
   * Separate from target.fabFilter because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View viewFabFilter;

  private View viewIvSearch;

  private View viewCardViewSubmit;

  /**
   * Every id looked up here must exist in source with a compatible type, otherwise the lookup
   * fails; the quoted description names the field and method in that failure.
   */
  public GeneralElectionResultMainActivity_ViewBinding(final GeneralElectionResultMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    // Fetched as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
    viewFabFilter = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not toggle
    // the bottom sheet twice.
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
    target.card_search = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'card_search'", CardView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, so the activity's click method can branch on its id.
        target.click(v);
      }
    });
    target.edtSearchCandidtae = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtSearchCandidtae'", EditText.class);
    target.electionText = Utils.findRequiredViewAsType(source, R.id.electionText, "field 'electionText'", TextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewSubmit, "field 'cardViewSubmit' and method 'onDoneClick'");
    target.cardViewSubmit = Utils.castView(view, R.id.cardViewSubmit, "field 'cardViewSubmit'", TextView.class);
    viewCardViewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    target.stateFilter = Utils.findRequiredViewAsType(source, R.id.stateFilter, "field 'stateFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralElectionResultMainActivity target = this.target;
    // target is nulled right after this check, so any later call fails here instead of nulling
    // fields twice.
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
    target.card_search = null;
    target.tvSelectionTitle = null;
    target.ivSearch = null;
    target.edtSearchCandidtae = null;
    target.electionText = null;
    target.selectText = null;
    target.cardViewSubmit = null;
    target.stateFilter = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // the fields being cleared.
    viewFabFilter.setOnClickListener(null);
    viewFabFilter = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewCardViewSubmit.setOnClickListener(null);
    viewCardViewSubmit = null;
  }
}
