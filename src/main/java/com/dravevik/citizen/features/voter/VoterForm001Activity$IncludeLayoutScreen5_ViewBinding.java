/*
 * Fills the IncludeLayoutScreen5 holder with a confirmation check box and the place and date
 * EditTexts from one source view, and resets them to null in unbind.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen5;

public class VoterForm001Activity$IncludeLayoutScreen5_ViewBinding implements Unbinder {
  private IncludeLayoutScreen5 target;

  public VoterForm001Activity$IncludeLayoutScreen5_ViewBinding(IncludeLayoutScreen5 target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is missing or is of another class.
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so calling unbind twice throws.
    IncludeLayoutScreen5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxConfirmation = null;
    target.edtPlace = null;
    target.edtDate = null;
  }
}
