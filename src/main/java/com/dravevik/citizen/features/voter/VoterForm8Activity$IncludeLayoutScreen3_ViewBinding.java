/*
 * Attaches the place and date inputs and the confirmation check box of the third
 * VoterForm8Activity screen to its IncludeLayoutScreen3 holder. unbind nulls all three and may be
 * called only once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8Activity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private VoterForm8Activity.IncludeLayoutScreen3 target;

  public VoterForm8Activity$IncludeLayoutScreen3_ViewBinding(VoterForm8Activity.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view has another type, so edtDate and
    // checkBoxConfirmation stay unassigned when edtPlace fails.
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterForm8Activity.IncludeLayoutScreen3 target = this.target;
    // A second call throws because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlace = null;
    target.edtDate = null;
    target.checkBoxConfirmation = null;
  }
}
