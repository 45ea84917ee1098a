/*
 * Connects the declaration screen's holder to its place field, date field and confirmation
 * checkbox inside the screen root. unbind clears them once and throws on a second call.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8aActivity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private VoterForm8aActivity.IncludeLayoutScreen3 target;

  public VoterForm8aActivity$IncludeLayoutScreen3_ViewBinding(
      VoterForm8aActivity.IncludeLayoutScreen3 target, View source) {
    this.target = target;

    // The activity fills edtDate with the current date right after binding, so this lookup must
    // already have run by then.
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoterForm8aActivity.IncludeLayoutScreen3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlace = null;
    target.edtDate = null;
    target.checkBoxConfirmation = null;
  }
}
