/*
 * Connects two EditText fields and a confirmation CheckBox to a
 * VoterForm8ActivityNew.IncludeLayoutScreen3 holder, and clears them again on unbind.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8ActivityNew$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private VoterForm8ActivityNew.IncludeLayoutScreen3 target;

  public VoterForm8ActivityNew$IncludeLayoutScreen3_ViewBinding(VoterForm8ActivityNew.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException, and any fields
    // assigned before it stay set.
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterForm8ActivityNew.IncludeLayoutScreen3 target = this.target;
    // Thrown when unbind runs a second time, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlace = null;
    target.edtDate = null;
    target.checkBoxConfirmation = null;
  }
}
