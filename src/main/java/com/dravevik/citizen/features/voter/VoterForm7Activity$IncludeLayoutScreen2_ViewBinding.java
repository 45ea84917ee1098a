/*
 * Wires the second form screen's reason spinner, place and date inputs, and declaration checkbox
 * to views under a source view, and clears them on unbind. As with the first screen's binding,
 * unbind works once; a later call throws because the stored target is already null.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm7Activity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private VoterForm7Activity.IncludeLayoutScreen2 target;

  public VoterForm7Activity$IncludeLayoutScreen2_ViewBinding(
      VoterForm7Activity.IncludeLayoutScreen2 target, View source) {
    this.target = target;

    target.spinnerReasonForObjection = Utils.findRequiredViewAsType(source, R.id.spinnerReasonForObjection, "field 'spinnerReasonForObjection'", AppCompatSpinner.class);
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterForm7Activity.IncludeLayoutScreen2 target = this.target;
    // The null target marks a binding already cleared, so double unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReasonForObjection = null;
    target.edtPlace = null;
    target.edtDate = null;
    target.checkBoxConfirmation = null;
  }
}
