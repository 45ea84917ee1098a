/*
 * Fills the widget fields of IncludeLayoutScreen2 from the screen2 view and clears them later. The
 * constructor finds each field by its resource id in source, and the view must exist and have the
 * declared type; the quoted field name only goes into the error raised when a lookup fails. unbind
 * sets every field it filled back to null and drops the target, so those fields can only be used
 * again after a new bind.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class CommonSearchProgram$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private CommonSearchProgram.IncludeLayoutScreen2 target;

  public CommonSearchProgram$IncludeLayoutScreen2_ViewBinding(
      CommonSearchProgram.IncludeLayoutScreen2 target, View source) {
    // The target is kept only so that unbind can reach the same holder; every lookup below reads
    // from source, not from the target.
    this.target = target;

    target.epicVisbility = Utils.findRequiredViewAsType(source,
        R.id.epicVisbility, "field 'epicVisbility'", LinearLayout.class);
    target.cardViewElectoralSearch = Utils.findRequiredViewAsType(source,
        R.id.cardViewElectoralSearch, "field 'cardViewElectoralSearch'", LinearLayout.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source,
        R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
    target.fetchDetails = Utils.findRequiredViewAsType(source,
        R.id.fetchDetails, "field 'fetchDetails'", LinearLayout.class);
    target.recordFound = Utils.findRequiredViewAsType(source,
        R.id.recordFound, "field 'recordFound'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source,
        R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFatherHusbandName = Utils.findRequiredViewAsType(source,
        R.id.edtFatherHusbandName, "field 'edtFatherHusbandName'", EditText.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source,
        R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source,
        R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source,
        R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.edtAge = Utils.findRequiredViewAsType(source,
        R.id.edtAge, "field 'edtAge'", EditText.class);
    target.spinnerState = Utils.findRequiredViewAsType(source,
        R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    // spinnerState1 is bound separately from spinnerState. The activity uses the first for EPIC
    // fetches and the second for name searches, so the layout must contain both ids.
    target.spinnerState1 = Utils.findRequiredViewAsType(source,
        R.id.spinnerState1, "field 'spinnerState1'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source,
        R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source,
        R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.epicFetchDetails = Utils.findRequiredViewAsType(source,
        R.id.epicFetchDetails, "field 'epicFetchDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonSearchProgram.IncludeLayoutScreen2 target = this.target;
    // Calling unbind twice throws here rather than doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match those set in the constructor one for one, so a field added
    // there must also be cleared here.
    target.epicVisbility = null;
    target.cardViewElectoralSearch = null;
    target.edtEpicNo = null;
    target.fetchDetails = null;
    target.recordFound = null;
    target.edtName = null;
    target.edtFatherHusbandName = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.edtAge = null;
    target.spinnerState = null;
    target.spinnerState1 = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.epicFetchDetails = null;
  }
}
