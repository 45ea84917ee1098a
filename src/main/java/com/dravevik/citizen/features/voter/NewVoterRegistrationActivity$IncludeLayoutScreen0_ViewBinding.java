/*
 * Binds four views of one registration screen into the fields of an IncludeLayoutScreen0 holder
 * and later detaches them. The constructor looks each view up under a given root and stores it in
 * the holder, and unbind clears those fields; unbind may run only once per binder.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen0_ViewBinding implements Unbinder {
  private NewVoterRegistrationActivity.IncludeLayoutScreen0 target;

  public NewVoterRegistrationActivity$IncludeLayoutScreen0_ViewBinding(NewVoterRegistrationActivity.IncludeLayoutScreen0 target,
      View source) {
    this.target = target;

    // Lookup is scoped to source, and the screen-2 binder uses these same spinner ids, so they
    // resolve to this screen's spinners only when source is this screen's root.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.tvFirstScreenDeclaration = Utils.findRequiredViewAsType(source, R.id.tvFirstScreenDeclaration, "field 'tvFirstScreenDeclaration'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity.IncludeLayoutScreen0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.tvFirstScreenDeclaration = null;
  }
}
